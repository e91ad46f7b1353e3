/*
 * Declares a screen that only inflates activity_achievement_new with no toolbar. initialize sets
 * nothing up, so the fragment map stays empty.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityAchievementNewBinding;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class AchievementActivityNew extends BaseActivity<RxPresenter, ActivityAchievementNewBinding> {

    private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement_new;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    /**
     * Leaves the layout as inflated, with nothing bound to its views.
     */
    @Override
    protected void initialize() {
    }
}
