/*
 * Builds pager fragments with the same position-to-fragment mapping as PagerAdapter_channel:
 * Tab_channel, TabFragment2 and TabFragment_history for positions 0 to 2.
 */
package com.quadeDor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PagerAdapter_channel_history extends FragmentStatePagerAdapter {


    int mNumOfTabs;

    public PagerAdapter_channel_history(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    /**
     * FragmentStatePagerAdapter calls this whenever a page needs a fresh fragment, so each call
     * returns a new instance; positions above 2 return null.
     */
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new Tab_channel();

            case 1:
                return new TabFragment2();

            case 2:
                return new TabFragment_history();

            default:
                return null;
        }
    }


    @Override
    public int getCount() {

        return mNumOfTabs;


    }
}
