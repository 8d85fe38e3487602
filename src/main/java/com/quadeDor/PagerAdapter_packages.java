package com.quadeDor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Position 0 is Tab_packages, and positions 1 and 2 match the channel adapters. Any position from
 * 3 up gets null, though getCount returns the caller's number.
 */
public class PagerAdapter_packages extends FragmentStatePagerAdapter {


    int mNumOfTabs;

    public PagerAdapter_packages(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:

                Tab_packages tab1 = new Tab_packages();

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
