package com.rj.sdhs.ui.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

/**
 * ViewPager pages from a sparse array of fragments; page i is the fragment under key i and its
 * tab title is titles[i].
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private SparseArrayCompat<Fragment> mFragments;
    private String[] mTitles;

    public FragmentAdapter(FragmentManager fm, SparseArrayCompat<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
