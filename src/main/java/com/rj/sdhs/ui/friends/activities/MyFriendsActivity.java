/*
 * Shows the user's friends in two fixed tabs, classmates and other friends, each backed by a
 * fragment in a ViewPager. initialize links the TabLayout to the pager. It then fills the title
 * array and the fragment map at matching indexes 0 and 1 and hands both to FragmentAdapter.
 */
package com.rj.sdhs.ui.friends.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityMyFriendsBinding;
import com.rj.sdhs.ui.common.adapter.FragmentAdapter;
import com.rj.sdhs.ui.friends.fragment.MyFriendsFragment;
import com.rj.sdhs.ui.friends.fragment.OtherFriendsFragment;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 我的好友
 */
public class MyFriendsActivity extends BaseActivity<RxPresenter, ActivityMyFriendsBinding> {

    private String[] childTitles = new String[2];// 存放fragment的标题
    /**
     * Keyed by tab position; the keys must match the indexes in childTitles so that each tab shows
     * its own title.
     */
    private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("我的好友")
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.layoutTab.setTabMode(TabLayout.MODE_FIXED); //模式
        binding.layoutTab.setupWithViewPager(binding.viewPager);

        childTitles[0] = "同班好友";
        childTitles[1] = "其他好友";

        childFragments.put(0, new MyFriendsFragment());
        childFragments.put(1, new OtherFriendsFragment());


        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), childFragments, childTitles));

    }

}
