package com.rj.sdhs.ui.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

/**
 * ViewPager pages from a sparse array of fragments, without titles (the screen draws its own tabs).
 */
public class FragmentNoTitleAdapter extends FragmentPagerAdapter {
    private SparseArrayCompat<Fragment> mFragments;

    public FragmentNoTitleAdapter(FragmentManager fm, SparseArrayCompat<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
