package com.quadeDor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Builds a new fragment for tab positions 0 to 2. getCount returns the caller's number, so any
 * position from 3 up gets null from getItem.
 */
public class PagerAdapter_channel extends FragmentStatePagerAdapter {


    int mNumOfTabs;

    public PagerAdapter_channel(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:

                Tab_channel tab1 = new Tab_channel();

                return tab1;

            case 1:
                TabFragment2 tab2 = new TabFragment2();

                return tab2;

            case 2:
                TabFragment_history tab3 = new TabFragment_history();

                return tab3;

            default:
                return null;
        }
    }


    @Override
    public int getCount() {

        return mNumOfTabs;


    }
}
