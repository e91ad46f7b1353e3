/*
 * Hosts three statistics pages (attendance, effect, honor) in a ViewPager, with a row of three
 * text tabs above it. Tab clicks and page swipes both end up in onClick. onClick recolours the
 * tabs, shows the one indicator view under the chosen tab and moves the pager, so tabs and pages
 * stay in step whichever the user touches.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.databinding.ActivityAchievementBinding;
import com.rj.sdhs.ui.common.adapter.FragmentNoTitleAdapter;
import com.rj.sdhs.ui.userinfo.fragment.AchievementForAttendFragmentNew;
import com.rj.sdhs.ui.userinfo.fragment.AchievementForEffectFragmentNew;
import com.rj.sdhs.ui.userinfo.fragment.AchievementForHonorFragmentNew;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class AchievementActivity extends BaseActivity<RxPresenter, ActivityAchievementBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Maps page index 0 to 2 to its fragment. It is filled once in initialize and handed to the
     * pager adapter.
     */
    private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        Bundle bundle = new Bundle();
        // Each fragment gets the same key_from argument with a different value, which tells it
        // which statistics it was opened for.
        bundle.putString("key_from", "form_attend");
        childFragments.put(0, AchievementForAttendFragmentNew.newInstance(bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putString("key_from", "form_effect");
        childFragments.put(1, AchievementForEffectFragmentNew.newInstance(bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putString("key_from", "form_honor");
        childFragments.put(2, AchievementForHonorFragmentNew.newInstance(bundle2));

        binding.viewPager.setAdapter(new FragmentNoTitleAdapter(getSupportFragmentManager(), childFragments));
        // A limit of 3 is at least the page count minus one, so all three fragments stay alive and
        // keep their state while the user swipes between them.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.tvAttend.setOnClickListener(this);
        binding.tvEffect.setOnClickListener(this);
        binding.tvHonor.setOnClickListener(this);
        // Selects the first tab before the page listener is attached. This first click sets the
        // colours, the indicator and page 0 without also going through onPageSelected.
        binding.tvAttend.performClick();
        binding.viewPager.addOnPageChangeListener(this);
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        // Each case updates the text colour, the indicator and the page together. An id outside
        // the three tabs matches no case and changes nothing.
        switch (v.getId()) {
            case R.id.tv_attend://出勤率统计
                setTvAttr(binding.tvAttend);
                binding.view1.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.GONE);
                binding.view3.setVisibility(View.GONE);
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.tv_effect://效果率统计
                setTvAttr(binding.tvEffect);
                binding.view1.setVisibility(View.GONE);
                binding.view2.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.GONE);
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.tv_honor://活动荣誉统计
                setTvAttr(binding.tvHonor);
                binding.view1.setVisibility(View.GONE);
                binding.view2.setVisibility(View.GONE);
                binding.view3.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(2);
                break;
        }

    }

    /**
     * Resets all three tabs to grey first and only then darkens the chosen one. Reversing the
     * order would leave every tab grey.
     */
    private void setTvAttr(TextView textView) {
        binding.tvAttend.setTextColor(CompatUtil.getColor(this, R.color.g999999));
        binding.tvEffect.setTextColor(CompatUtil.getColor(this, R.color.g999999));
        binding.tvHonor.setTextColor(CompatUtil.getColor(this, R.color.g999999));
        textView.setTextColor(CompatUtil.getColor(this, R.color.g323232));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Forwards a swipe to the matching tab click. That click's setCurrentItem then targets the
        // page already showing, which ViewPager does not report again, so the two listeners do not
        // loop. Example: a swipe to page 2 clicks tvHonor, which shows view3 and calls
        // setCurrentItem(2) on the current page.
        switch (position) {
            case 0:
                binding.tvAttend.performClick();
                break;
            case 1:
                binding.tvEffect.performClick();
                break;
            case 2:
                binding.tvHonor.performClick();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
