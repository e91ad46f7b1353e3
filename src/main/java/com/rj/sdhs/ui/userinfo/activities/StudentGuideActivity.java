/*
 * Shows the student guide as a vertical list. initialize asks the presenter for guide entries and
 * attaches an adapter that starts empty. success later adds the returned entries to that adapter.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityStudentGuideBinding;
import com.rj.sdhs.ui.userinfo.adapter.StudentGuideAdapter;
import com.rj.sdhs.ui.userinfo.model.AppGuide;
import com.rj.sdhs.ui.userinfo.presenter.impl.StudentGuidePresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class StudentGuideActivity extends BaseActivity<StudentGuidePresenter, ActivityStudentGuideBinding> implements IPresenter {


    private StudentGuideAdapter mStudentGuideAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_guide;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.mine_setting_guide).build(this);
    }

    @Override
    protected void initialize() {
        mPresenter.appGuide();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; entries arrive only through success.
        mStudentGuideAdapter = new StudentGuideAdapter(R.layout.item_student_guide, new ArrayList<>());
        binding.recyclerView.setAdapter(mStudentGuideAdapter);
    }

    @Override
    public void success(int type, Object object) {
        // The result is cast to a List without checking its element type, so the entries are
        // assumed to be AppGuide items.
        List<AppGuide> guideList = List.class.cast(object);
        // Results are appended to the existing rows rather than replacing them, so a second
        // success call would add its entries again after the first.
        mStudentGuideAdapter.addData(guideList);
        mStudentGuideAdapter.notifyDataSetChanged();
    }

    /**
     * A failed fetch leaves the list empty with no message.
     */
    @Override
    public void fail(int type, Object object) {

    }
}
