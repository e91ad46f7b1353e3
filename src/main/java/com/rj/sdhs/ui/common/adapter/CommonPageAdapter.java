/*
 * Serves a fixed array of fragments to a ViewPager, with each tab title read from a second array
 * at the same position.
 */
package com.rj.sdhs.ui.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager pages from a fragment array; titles[i] is the tab title of fragments[i].
 */
public class CommonPageAdapter extends FragmentPagerAdapter {
    private Fragment[] mFragments;
    private String[] mTitles;

    public CommonPageAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from the fragment array alone, so titles needs at least as many
        // entries, or this throws for the later positions.
        return mTitles[position];
    }
}
