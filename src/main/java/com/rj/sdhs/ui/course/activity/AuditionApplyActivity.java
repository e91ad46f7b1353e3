package com.rj.sdhs.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.databinding.ActivityAuditionApplyBinding;
import com.rj.sdhs.ui.course.presenter.impl.AuditionApplyPresenter;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 旁听申请
 */
public class AuditionApplyActivity extends BaseActivity<AuditionApplyPresenter, ActivityAuditionApplyBinding> implements IPresenter {
    /**
     * Job options, null until the presenter's classify result arrives; a null value makes the next
     * job-row click fetch instead of opening the picker.
     */
    private List<Classify> mJobList;
    /**
     * Teacher options as delivered by the presenter, with a synthetic "无" entry inserted at index
     * 0 once loaded.
     */
    private List<Classify> mTeacherList;

    /**
     * Used as both the request code and the expected result code in onActivityResult, so a
     * returning screen must reply with this same value.
     */
    public static int CODE = 1000;

    /**
     * Id sent with the audit request; set together with tvTeacher's text, either from the picker
     * or from an activity result.
     */
    private String teacherid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audition_apply;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.audition_apply)
                .build(this);
    }

    private void chooseTeacher() {
        // Only the first wheel is used, so options1 indexes mTeacherList directly and the shown
        // name and teacherid come from the same element.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String tx = mTeacherList.get(options1).getPickerViewText();
            binding.tvTeacher.setText(tx);
            teacherid = mTeacherList.get(options1).id;
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(mTeacherList);//一级选择器
        pvOptions.show();
    }

    private void chooseJob() {
        // Unlike the teacher picker, only the display text is kept; submit reads it back from
        // tvJob.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String tx = mJobList.get(options1).getPickerViewText();
            binding.tvJob.setText(tx);
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(mJobList);//一级选择器
        pvOptions.show();
    }

    @Override
    protected void initialize() {
        binding.rlDate.setOnClickListener(v -> {
            chooseDate();
        });
        binding.rlTeacher.setOnClickListener(v -> {
            // Lazy load: the first click only requests the list, and success() opens the picker
            // when it arrives; later clicks reuse the cached list.
            if (mTeacherList == null) {
                mPresenter.getAllTeachers();
            } else {
                chooseTeacher();
            }
        });
        binding.rlJob.setOnClickListener(v -> {
            if (mJobList == null) {
                // Same lazy pattern as the teacher row, with the presenter called with argument 9.
                mPresenter.getClassify(9);
            } else {
                chooseJob();
            }
        });
        binding.btnSubmit.setOnClickListener(v -> {
            // Checks run in order and stop at the first empty field with its own toast; the date
            // and both recommender fields are not checked, so they may be sent empty.
            if (TextUtils.isEmpty(binding.etApplyName.getText().toString())) {
                ToastUtil.s("请填写姓名");
            } else if (TextUtils.isEmpty(binding.etApplyCompany.getText().toString())) {
                ToastUtil.s("请填写企业名");
            } else if (TextUtils.isEmpty(binding.tvJob.getText().toString())) {
                ToastUtil.s("请选择职务");
            } else if (TextUtils.isEmpty(binding.etApplyPhone.getText().toString())) {
                ToastUtil.s("请填写手机号码");
            } else if (TextUtils.isEmpty(binding.tvTeacher.getText().toString())) {
                ToastUtil.s("请选择招生老师");
            } else {
                // cat_id and id come from the launching intent; teacherid is "0" when the "无"
                // entry was chosen.
                mPresenter.doAudit(getIntent().getStringExtra("cat_id"),getIntent().getStringExtra("id"),binding.tvDate.getText().toString(), binding.etApplyName.getText().toString(), binding.etApplyCompany.getText().toString(), binding.tvJob.getText().toString(), binding.etApplyPhone.getText().toString(), binding.etApplyRecommendName.getText().toString(), binding.etApplyRecommendPhone.getText().toString(), teacherid);
            }
        });
    }

    private void chooseDate() {
        // The type flags enable only the first three wheels, so the user picks a day without a
        // time.
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
            // Formats as zero-padded year-month-day, the string later sent as the audit date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = simpleDateFormat.format(date);
            binding.tvDate.setText(format);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    @Override
    public void success(int type, Object object) {
        // The presenter's callback type tells the three responses apart: teacher list, job list,
        // or anything else.
        if (type == 70000000) {
            // teacher list loaded
            mTeacherList = (List<Classify>) object;
            Classify classify = new Classify();
            classify.id = "0";
            classify.name = "无";
            // Putting "无" first lets the user pick no teacher, which still fills tvTeacher and so
            // passes submit validation, sending id "0".
            mTeacherList.add(0, classify);
            chooseTeacher();
        } else if (type == 50000000) {
            // job classification loaded
            mJobList = (List<Classify>) object;
            chooseJob();
        } else {
            // Every other type is handled as a finished submission: show the server message,
            // refresh the detail screen, then close.
            ToastUtil.s(BaseApp.msg);
            // A cat_id of "1" selects ProjectDetailActivity as the screen to look up; any other
            // value selects SeminarCourseDetailActivity.
            if (TextUtils.equals(getIntent().getStringExtra("cat_id"), "1")) {
                Activity activity = AppManager.getInstance().find(ProjectDetailActivity.class);
                if (activity != null) {
                    ProjectDetailActivity projectDetailActivity = (ProjectDetailActivity) activity;
                }
            } else {
                // find may return null when that screen is not in the stack, so refresh is skipped
                // rather than failing.
                Activity activity = AppManager.getInstance().find(SeminarCourseDetailActivity.class);
                if (activity != null) {
                    SeminarCourseDetailActivity seminarCourseDetailActivity = (SeminarCourseDetailActivity) activity;
                    seminarCourseDetailActivity.refresh();
                }
            }
            // Closes only after the refresh call, so the detail screen shows updated data once
            // this one is gone.
            finish();
        }
    }

    @Override
    public void fail(int type, Object object) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal CODE and data must be present before the extra is read.
        if (requestCode == CODE && resultCode == CODE && data != null) {
            Classify classify = (Classify) data.getSerializableExtra("result");
            // The Serializable extra "result" is cast to Classify, and its id and name update the
            // same state the teacher picker sets.
            teacherid = classify.id;
            binding.tvTeacher.setText(classify.name);
        }
    }
}
