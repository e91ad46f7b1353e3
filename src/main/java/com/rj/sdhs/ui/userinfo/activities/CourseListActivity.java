/*
 * Shows the user's purchased schedules in a three-column grid, with the courses of the selected
 * schedule listed below, and turns course actions into presenter requests. initialize builds both
 * lists and calls mPresenter.schedule(). success then fills the lists and marks the first schedule
 * selected, and tapping a schedule swaps the course list. Each course action sets one flag and
 * mPosition, then calls mPresenter.leave with a code from 1 to 5. The leave reply updates that
 * course in place, and showError clears the flags.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityCourseListBinding;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.userinfo.adapter.ClassAdapter;
import com.rj.sdhs.ui.userinfo.adapter.CourseAdapter;
import com.rj.sdhs.ui.userinfo.listener.ScheduleListener;
import com.rj.sdhs.ui.userinfo.model.ClassBean;
import com.rj.sdhs.ui.userinfo.model.Schedule;
import com.rj.sdhs.ui.userinfo.presenter.ISchedulePresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.SchedulePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseListActivity extends BaseActivity<SchedulePresenter, ActivityCourseListBinding> implements IPresenter, BaseQuickAdapter.OnItemClickListener, ScheduleListener, ShareUtil.ShareSuccessCallListener {
    private ClassAdapter mClassAdapter;
    private CourseAdapter mCourseAdapter;
    private String mId;
    /**
     * Pending-action flags: one is set just before mPresenter.leave and cleared when the leave
     * reply or an error arrives, so success knows which field of the course at mPosition to
     * change.
     */
    private boolean signUp;
    private boolean leave;
    private boolean unLeave;
    private boolean makeup;
    private boolean refresherTraining;
    /**
     * Index in mCourseAdapter of the course whose action is in flight; success updates and redraws
     * only that row.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // Shares the schedule marked isSelect, or the last one if several are marked. With none
        // marked, the fresh Schedule is used, and nothing is shared unless share_url is non-null.
        return new CommonToolbar.Builder().setTitle(R.string.mine_course_list).showImageRight(R.mipmap.mine_share_icon, v -> {
            List<Schedule> data = mClassAdapter.getData();
            Schedule shareSchedule = new Schedule();
            for (Schedule schedule : data) {
                if (schedule.isSelect) {
                    shareSchedule = schedule;
                }
            }

            if (shareSchedule.share_url != null) {
                // Passing this as the callback lets shareSuccessCall run after a successful share.
                ShareUtil.share(this, "分享我的课程表到", shareSchedule.share_title, shareSchedule.share_describe, "", shareSchedule.share_url, this);
            }
        }).build(this);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initialize() {
        binding.rvClass.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvClass.setNestedScrollingEnabled(false);

        //设置分割线
        Paint paint1 = new Paint();
        // The schedule grid uses a white divider with stroke width 30; the course list below uses
        // an eeeeee divider with stroke width 40.
        paint1.setStrokeWidth(30);
        paint1.setColor(CompatUtil.getColor(this, R.color.ffffff));
        binding.rvClass.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint1).build());

        mClassAdapter = new ClassAdapter(R.layout.item_class, new ArrayList<>());
        binding.rvClass.setAdapter(mClassAdapter);
        mClassAdapter.setOnItemClickListener(this);

        Paint paint = new Paint();
        paint.setStrokeWidth(40);
        paint.setColor(CompatUtil.getColor(this, R.color.eeeeee));

        mCourseAdapter = new CourseAdapter(R.layout.item_course, new ArrayList<>(), this);
        binding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCourse.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        binding.rvCourse.setAdapter(mCourseAdapter);

        // Loads the schedules; the reply reaches success with type ISchedulePresenter.schedule.
        mPresenter.schedule();

        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the course detail, sending semid as both id and sem_id and the course's own id
            // as sub_id.
            ClassBean classBean = mCourseAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", classBean.semid);
            bundle.putString("sub_id", classBean.id);
            bundle.putString("sem_id", classBean.semid);
            bundle.putString("name", classBean.topic);//topic
            IntentUtil.startActivityWithBundle(this, SeminarCourseDetailActivity.class, bundle, false);
        });
    }

    /**
     * Makes the tapped schedule the only selected one, replaces the course list with its classX
     * courses and keeps its curid in mId. The course adapter is cleared and notified before
     * addData, so no rows from the previous schedule remain.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (Schedule schedule : mClassAdapter.getData()) {
            schedule.isSelect = false;
        }

        Schedule schedule = mClassAdapter.getData().get(position);
        schedule.isSelect = true;
        mCourseAdapter.getData().clear();
        mCourseAdapter.notifyDataSetChanged();
        mCourseAdapter.addData(schedule.classX);
        mClassAdapter.notifyDataSetChanged();
        mId = schedule.curid;
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case ISchedulePresenter.schedule:
                List<Schedule> scheduleList = (List<Schedule>) object;
                // A null or empty list means nothing was bought: the attend-class view is hidden,
                // a toast is shown and both lists stay empty.
                if (scheduleList == null || scheduleList.isEmpty()) {
                    binding.tvAttendClass.setVisibility(View.GONE);
                    ToastUtil.s("您还未购买项目课程");
                    return;
                }
                // The first schedule starts selected, as onItemClick would leave it for position
                // 0, so the grid highlight and the course list agree.
                scheduleList.get(0).isSelect = true;
                mId = scheduleList.get(0).curid;

                mClassAdapter.addData(scheduleList);
                mCourseAdapter.addData(scheduleList.get(0).classX);
                break;
            // Reply to any mPresenter.leave call; whichever flag is set decides the change.
            // Sign-up sets is_sign to 1, leave sets is_leave to 1 and unLeave sets it back to 0,
            // while refresher and make-up set their counts to 1. The flag is then cleared and row
            // mPosition is redrawn.
            case ISchedulePresenter.leave:
                ToastUtil.s(BaseApp.msg);
                if (signUp) {
                    ClassBean classBean = mCourseAdapter.getData().get(mPosition);
                    classBean.is_sign = 1;
                    signUp = false;
                }
                if (leave) {
                    ClassBean classBean = mCourseAdapter.getData().get(mPosition);
                    classBean.is_leave = 1;
                    leave = false;
                }
                if (unLeave) {
                    ClassBean classBean = mCourseAdapter.getData().get(mPosition);
                    classBean.is_leave = 0;
                    unLeave = false;
                }
                if (refresherTraining) {
                    ClassBean classBean = mCourseAdapter.getData().get(mPosition);
                    classBean.refresher_num = 1;
                    refresherTraining = false;
                }
                if (makeup) {
                    ClassBean classBean = mCourseAdapter.getData().get(mPosition);
                    classBean.makeup_num = 1;
                    makeup = false;
                }
                mCourseAdapter.notifyItemChanged(mPosition);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        // A failed request clears every pending flag, so a later leave reply cannot apply a stale
        // change.
        super.showError(throwable);
        signUp = false;
        leave = false;
        unLeave = false;
        refresherTraining = false;
        makeup = false;
    }

    /**
     * Action code 1. signUp, leave (code 2) and unLeave (code 3) send the request at once, with no
     * dialog.
     */
    @Override
    public void signUp(String id, int position) {
        signUp = true;
        mPosition = position;
        mPresenter.leave(id, 1);
    }

    @Override
    public void leave(String id, int position) {
        leave = true;
        mPosition = position;
        mPresenter.leave(id, 2);
    }

    @Override
    public void unLeave(String id, int position) {
        unLeave = true;
        mPosition = position;
        mPresenter.leave(id, 3);
    }

    @Override
    public void refresherTraining(ClassBean classBean, int position) {
        // Refresher (code 4) and make-up (code 5) first show a dialog with the topic, the
        // new_plane address and its start_time as yyyy-MM-dd HH:mm. The flag and the request with
        // classBean.id are set only when the dialog's callback runs.
        DialogUtils.createScheduleDialog(getSupportFragmentManager(), classBean.topic, classBean.new_plane.address,
                ResponseUtils.stampToDate(classBean.new_plane.start_time, "yyyy-MM-dd HH:mm")
                , () -> {
                    refresherTraining = true;
                    mPosition = position;
                    mPresenter.leave(classBean.id, 4);
                }).show();
    }

    @Override
    public void makeup(ClassBean classBean, int position) {
        DialogUtils.createScheduleDialog(getSupportFragmentManager(), classBean.topic, classBean.new_plane.address,
                ResponseUtils.stampToDate(classBean.new_plane.start_time, "yyyy-MM-dd HH:mm")
                , () -> {
                    makeup = true;
                    mPosition = position;
                    mPresenter.leave(classBean.id, 5);
                }).show();
    }

    @Override
    public void invite(ClassBean classBean) {
        // Shares the course's invite link; as with the schedule share, success reaches
        // shareSuccessCall.
        ShareUtil.share(this, "分享我的课程到", classBean.invite_title, classBean.invite_describe, "", classBean.invite_url, this);
    }

    @Override
    public void addNote(String id) {
        Bundle bundle = new Bundle();
        // Opens AddNoteActivity with an empty id, cat_id "1" and the course id as sub_id.
        bundle.putString("id", "");
        bundle.putString("cat_id", "1");
        bundle.putString("sub_id", id);
        IntentUtil.startActivityWithBundle(this, AddNoteActivity.class, bundle, false);
    }

    @Override
    public void shareSuccessCall() {
        // Each successful share, of a schedule or of a course invite, is reported to the
        // presenter.
        mPresenter.isFirstShare();
    }
}
