/*
 * Supplies pager fragments for up to three tabs. It differs from the channel adapters only at page
 * 0, which is Tab_packages instead of Tab_channel.
 */
package com.quadeDor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PagerAdapter_packages extends FragmentStatePagerAdapter {


    /**
     * Returned unchanged as the page count; it must not exceed 3, since getItem has fragments only
     * for positions 0 to 2.
     */
    int mNumOfTabs;

    public PagerAdapter_packages(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new Tab_packages();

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
