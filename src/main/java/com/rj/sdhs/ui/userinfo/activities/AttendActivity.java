/*
 * Shows the activities the user attended on two fixed tabs, platform ("平台活动") and tribe ("部落活动"),
 * reusing the collection layout. Each tab is an AttendFragment told apart by its arguments:
 * "c_type" 1 or 2 and a "key_from" string. The titles and fragments are paired by array index and
 * handed together to CommonPageAdapter.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityCollectionBinding;
import com.rj.sdhs.ui.common.adapter.CommonPageAdapter;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.rj.sdhs.ui.userinfo.adapter.AttendAdapter;
import com.rj.sdhs.ui.userinfo.fragment.AttendFragment;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class AttendActivity extends BaseActivity<TribePresenter, ActivityCollectionBinding> {

    private AttendAdapter mAttendAdapter;
    private int page = 1;
    private int pageSize = 10;

    /**
     * Both arrays have exactly two slots; index 0 and index 1 pair each tab title with its
     * fragment.
     */
    private String[] childTitles = new String[2];
    private Fragment[] childFragments = new Fragment[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("参加的活动")
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // The tabs take their titles from the pager's adapter, which is set at the end of
        // initialize.
        binding.layoutTab.setupWithViewPager(binding.viewPager);


        childTitles[0] = "平台活动";
        childTitles[1] = "部落活动";

        Bundle bundle1 = new Bundle();
        // c_type 1 goes to the platform tab and 2 to the tribe tab; each fragment reads these from
        // its arguments bundle.
        bundle1.putInt("c_type", 1);
        bundle1.putString("key_from", "form_official");

        Bundle bundle2 = new Bundle();
        bundle2.putInt("c_type", 2);
        bundle2.putString("key_from", "form_tribe");


        childFragments[0] = AttendFragment.newInstance(bundle1);
        childFragments[1] = AttendFragment.newInstance(bundle2);

        CommonPageAdapter pageAdapter = new CommonPageAdapter(getSupportFragmentManager(), childFragments, childTitles);
        // CommonPageAdapter supplies both the pages and the tab titles from the arrays filled
        // above.
        binding.viewPager.setAdapter(pageAdapter);
    }
}
