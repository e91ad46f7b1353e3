/*
 * Shows the user's collections on three tabs (courses, chances, questions), each its own fragment
 * created with a "key_from" argument. The toolbar's right text toggles the public isEdit flag. The
 * first tap relabels it "delete", and the second tap calls delete() on the fragment of the current
 * page and relabels it "edit". Every tap tells all three fragments to refresh. onPageSelected
 * keeps mCurrent in step with the pager so the delete goes to the visible tab.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.databinding.ActivityCollectionBinding;
import com.rj.sdhs.ui.common.adapter.CommonPageAdapter;
import com.rj.sdhs.ui.userinfo.fragment.CollectionForChanceFragment;
import com.rj.sdhs.ui.userinfo.fragment.CollectionForCourseFragment;
import com.rj.sdhs.ui.userinfo.fragment.CollectionForProblemFragment;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class CollectionActivity extends BaseActivity<RxPresenter, ActivityCollectionBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Edit mode flag, flipped by the toolbar text before the fragments are told to refresh.
     */
    public boolean isEdit = false;
    /**
     * Index of the selected page, 0 to 2, in the same order as childFragments. It starts at 0 and
     * is updated only by onPageSelected.
     */
    private int mCurrent;
    private CollectionForCourseFragment mCourseFragment;
    private CollectionForChanceFragment mChanceFragment;
    private CollectionForProblemFragment mAskFragment;

    private String[] childTitles = new String[3];
    private Fragment[] childFragments = new Fragment[3];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected CommonToolbar setToolbar() {
        CommonToolbar commonToolbar = new CommonToolbar.Builder()
                .setTitle(R.string.mine_collection)
                .build(this);

        TextView textView = commonToolbar.getRightTextView();
        textView.setVisibility(View.VISIBLE);
        textView.setText(StringFormat.formatForRes(R.string.edit));
        textView.setOnClickListener(view -> {
            // Trace: the flag starts false, the first tap makes it true and shows "delete", and
            // the next tap makes it false, shows "edit" and deletes on the current page.
            isEdit = !isEdit;
            if (isEdit) {
                textView.setText(StringFormat.formatForRes(R.string.delete));
            } else {
                textView.setText(StringFormat.formatForRes(R.string.edit));
                // Pager positions map to fragments in the order they were put into childFragments
                // in initialize.
                switch (mCurrent) {
                    case 0 :
                        mCourseFragment.delete();
                        break;
                    case 1 :
                        mChanceFragment.delete();
                        break;
                    case 2 :
                        mAskFragment.delete();
                        break;
                }
            }
            // All three fragments are notified, not only the current one, so each redraws for the
            // new edit state.
            mCourseFragment.notifyDataSetChanged();
            mChanceFragment.notifyDataSetChanged();
            mAskFragment.notifyDataSetChanged();
        });
        return commonToolbar;
    }

    @Override
    protected void initialize() {
        binding.layoutTab.setTabMode(TabLayout.MODE_FIXED);
        binding.layoutTab.setupWithViewPager(binding.viewPager);

        childTitles[0] = StringFormat.formatForRes(R.string.mine_collection_course);
        childTitles[1] = StringFormat.formatForRes(R.string.mine_collection_chance);
        childTitles[2] = StringFormat.formatForRes(R.string.mine_collection_ask);

        Bundle bundle1 = new Bundle();
        bundle1.putString("key_from", "from_collection_course");

        Bundle bundle2 = new Bundle();
        bundle2.putString("key_from", "from_collection_chance");

        Bundle bundle3 = new Bundle();
        bundle3.putString("key_from", "from_collection_ask");

        // The fragments are also kept in typed fields because the toolbar handler calls delete()
        // and notifyDataSetChanged() on them directly.
        mCourseFragment = CollectionForCourseFragment.newInstance(bundle1);
        mChanceFragment = CollectionForChanceFragment.newInstance(bundle2);
        mAskFragment = CollectionForProblemFragment.newInstance(bundle3);

        childFragments[0] = mCourseFragment;
        childFragments[1] = mChanceFragment;
        childFragments[2] = mAskFragment;

        // A limit of 3 keeps the fragments of all three pages alive rather than destroying the one
        // two pages away, so the toolbar calls reach live fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new CommonPageAdapter(getSupportFragmentManager(), childFragments, childTitles));
        // Registering this listener is what keeps mCurrent updated; without it delete would always
        // go to the first tab.
        binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Only page selection matters here, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
