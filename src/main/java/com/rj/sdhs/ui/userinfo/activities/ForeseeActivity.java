/*
 * Hosts the user's three preview tabs (courses, official activities, tribe activities) in a
 * ViewPager driven by a FragmentAdapter. The official and tribe fragments are also kept in fields
 * so that notifyOfficialFragment and notifyTribeFragment can forward a position and sign_me value
 * to them. Both methods need initialize to have run first, since the fields are null until then.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.databinding.ActivityCourseForeseeBinding;
import com.rj.sdhs.ui.common.adapter.FragmentAdapter;
import com.rj.sdhs.ui.userinfo.fragment.ForeseeCourseFragment;
import com.rj.sdhs.ui.userinfo.fragment.ForeseeOfficialFragment;
import com.rj.sdhs.ui.userinfo.fragment.ForeseeTribeFragment;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 我的预告
 */

public class ForeseeActivity
        extends BaseActivity<RxPresenter, ActivityCourseForeseeBinding> {

    /**
     * Index i of these titles labels the fragment stored under key i in childFragments, keys 0 to
     * 2.
     */
    private String[] childTitles = new String[3];
    private ForeseeOfficialFragment mOfficialFragment;
    private ForeseeTribeFragment mTribeFragment;
    private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_foresee;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.mine_foresee).build(this);
    }

    @Override
    protected void initialize() {
        binding.layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // The tabs take their titles from the pager adapter that is set further down.
        binding.layoutTab.setupWithViewPager(binding.viewPager);

        childTitles[0] = StringFormat.formatForRes(R.string.mine_foresee_course);
        childTitles[1] = "官方活动预告";
        childTitles[2] = "部落活动预告";

        mOfficialFragment = new ForeseeOfficialFragment();
        mTribeFragment = new ForeseeTribeFragment();
        childFragments.put(0, new ForeseeCourseFragment());
        childFragments.put(1, mOfficialFragment);
        childFragments.put(2, mTribeFragment);
        FragmentAdapter mPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), childFragments, childTitles);
        binding.viewPager.setAdapter(mPagerAdapter);
        // With only three pages, a limit of 3 keeps every tab's fragment alive while switching
        // between tabs.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Forwards the update to the official-activities tab; called from outside this class.
     */
    public void notifyOfficialFragment(int position, int sign_me) {
        mOfficialFragment.notifyChange(position, sign_me);
    }

    public void notifyTribeFragment(int position, int sign_me) {
        mTribeFragment.notifyChange(position, sign_me);
    }
}
