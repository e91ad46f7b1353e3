/*
 * Binds a list of ClassBean records into schedule rows, showing topic, teacher, date range and a
 * status line. For each row it decides which of two action buttons appear, what they say and
 * whether they respond. Rows whose start time is far enough ahead of BaseApp.mTime get both
 * buttons shown but disabled; otherwise the status string picks the layout. Every tap goes to the
 * ScheduleListener given at construction with the item or its id, and sign-up, leave, retraining
 * and makeup taps also pass the row's layout position. setData replaces the list in place and
 * refreshes all rows.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.userinfo.listener.ScheduleListener;
import com.rj.sdhs.ui.userinfo.model.ClassBean;

import java.util.List;

/**
 * The row list lives in the base class's mData and the context in mContext. The base adapter calls
 * convert each time a row is bound or rebound.
 */
public class CourseAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    /**
     * Receives every button tap from every row. It is stored without a check, and each click
     * lambda calls it directly, so it must be non-null before any tap.
     */
    private ScheduleListener mScheduleListener;

    /**
     * Hands the layout resource and initial list to the base adapter, which inflates rows from the
     * layout and keeps the list as mData.
     */
    public CourseAdapter(@LayoutRes int layoutResId, @Nullable List<ClassBean> data, ScheduleListener scheduleListener) {
        super(layoutResId, data);
        mScheduleListener = scheduleListener;
    }

    /**
     * Replaces contents in place rather than swapping the list reference: mData is cleared, every
     * element of list is appended, and notifyDataSetChanged makes all visible rows rebind through
     * convert. An empty list leaves the adapter empty.
     */
    public void setData(List<ClassBean> list) {
        if (mData != null) {
            mData.clear();
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Row views are recycled, so each branch below sets the state of every view it leaves visible.
     * Any property left untouched would keep the value from whichever item the view last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
      // The date range is two separate stampToDate calls with pattern yyyy.MM.dd joined by a
      // hyphen. A class starting and ending on the same day shows the same date on both sides.
      helper.setText(R.id.tv_course_name, "课题: "+item.topic)
              .setText(R.id.tv_teacher_name, "上课老师: "+item.teacher)
              .setText(R.id.tv_time, "上课时间: "+ ResponseUtils.stampToDate(item.class_start_time,"yyyy.MM.dd") + "-" + ResponseUtils.stampToDate(item.class_end_time,"yyyy.MM.dd"));
        TextView tvStatus = helper.getView(R.id.tv_status);
        View view1 = helper.getView(R.id.view1);
        helper.getView(R.id.view2);
        TextView tvClickitem1 = helper.getView(R.id.tv_1);
        TextView tvClickitem2 = helper.getView(R.id.tv_2);
        // Share and add-note are rebound on every bind, so a recycled row reports the item it
        // currently shows. Share passes the whole item; add-note passes only its id.
        helper.getView(R.id.tv_share).setOnClickListener(v -> mScheduleListener.invite(item));
        helper.getView(R.id.tv_add_note).setOnClickListener(v -> mScheduleListener.addNote(item.id));
        // Shared prefix for the status line. Each branch pairs it with its own coloured status
        // word through setColorfulTextView, while the default branch clears the text instead.
        TextViewUtil.ColorfulText label = TextViewUtil.getColorfulText("上课状态: ", R.color.g323232, 15);
        // Class still far from its start: show both actions, but disabled
        if (Long.parseLong(item.class_start_time) - BaseApp.mTime >=864000) {
            tvClickitem1.setText("预报名");
            tvClickitem2.setText("学员请假");
            tvClickitem1.setVisibility(View.VISIBLE);
            tvClickitem2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            TextViewUtil.ColorfulText end = TextViewUtil.getColorfulText("未上", R.color.da0023, 15);
            TextViewUtil.setColorfulTextView(tvStatus, label, end);
            // No listener is set here. setClickable(false) stops a listener left on this view by
            // an earlier row from firing on touch.
            tvClickitem1.setClickable(false);
            tvClickitem1.setBackgroundResource(R.drawable.drawable_disable_click);
            tvClickitem1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
            tvClickitem2.setClickable(false);
            tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
        }else {
            // Status is matched as a string, and a null status would make the switch throw.
            // Statuses other than "0", "1", "2" and "4" show no status text and no buttons.
            Log.v("CourseAdapter",item.status);
            // Made visible before the switch because a recycled row may have been hidden by the
            // default branch, which hides it again.
            tvClickitem2.setVisibility(View.VISIBLE);
            switch (item.status) {
                case "0":
                    view1.setVisibility(View.VISIBLE);
                    tvClickitem1.setVisibility(View.VISIBLE);
                    TextViewUtil.ColorfulText end = TextViewUtil.getColorfulText("未上", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, label, end);
                    // An is_sign of 1 shows the first button as already signed up and inert. Any
                    // other value offers pre-registration, which calls signUp.
                    if (item.is_sign == 1) {
                        tvClickitem1.setText("已报名上课");
                        tvClickitem1.setClickable(false);
                        tvClickitem1.setBackgroundResource(R.drawable.drawable_disable_click);
                        tvClickitem1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    } else {
                        tvClickitem1.setText("预报名");
                        tvClickitem1.setClickable(true);
                        tvClickitem1.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tvClickitem1.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        // getLayoutPosition is read at tap time, not bind time, so the listener
                        // gets the row's current position even if rows shifted after binding.
                        tvClickitem1.setOnClickListener(v -> mScheduleListener.signUp(item.id, helper.getLayoutPosition()));
                    }
                    // is_leave switches the second button between cancelling leave (unLeave, grey
                    // on the cancel drawable) and requesting leave (leave, red outline).
                    if (item.is_leave == 1) {
                        tvClickitem2.setText("取消请假");
                        tvClickitem2.setClickable(true);
                        tvClickitem2.setBackgroundResource(R.drawable.drawable_attend_cancel);
                        tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.g616161));
                        tvClickitem2.setOnClickListener(v -> mScheduleListener.unLeave(item.id, helper.getLayoutPosition()));
                    } else {
                        tvClickitem2.setText("学员请假");
                        tvClickitem2.setClickable(true);
                        tvClickitem2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tvClickitem2.setOnClickListener(v -> mScheduleListener.leave(item.id, helper.getLayoutPosition()));
                    }
                    break;
                // Finished class: the first button and view1 are hidden, leaving only the
                // retraining button.
                case "1":
                    TextViewUtil.ColorfulText end_1 = TextViewUtil.getColorfulText("完成", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, label, end_1);
                    view1.setVisibility(View.GONE);
                    tvClickitem1.setVisibility(View.GONE);
                    // Retraining is enabled only when is_refresher is non-zero and refresher_num
                    // is not 1. Example: is_refresher 1 with refresher_num 0 enables it, and taps
                    // call refresherTraining. is_refresher 0 or refresher_num 1 leaves it
                    // disabled, labelled as booked when refresher_num is 1.
                    if (item.is_refresher == 0) {
                        if (item.refresher_num == 1) {
                            tvClickitem2.setText("已预约复训");
                            tvClickitem2.setClickable(false);
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        }else {
                            tvClickitem2.setText("复训");
                            tvClickitem2.setClickable(false);
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        }
                    } else {
                        if (item.refresher_num == 1) {
                            tvClickitem2.setText("已预约复训");
                            tvClickitem2.setClickable(false);
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        } else {
                            tvClickitem2.setClickable(true);
                            tvClickitem2.setText("复训");
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                            tvClickitem2.setOnClickListener(v -> mScheduleListener.refresherTraining(item, helper.getLayoutPosition()));
                        }
                    }
                    break;
                // In-class status builds the same buttons as case "0", but the block after the
                // is_leave choice disables both. Their labels still follow is_sign and is_leave,
                // but neither responds to taps.
                case "2":
                    TextViewUtil.ColorfulText end_2 = TextViewUtil.getColorfulText("上课中", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, label, end_2);
                    view1.setVisibility(View.VISIBLE);
                    tvClickitem1.setVisibility(View.VISIBLE);
                    if (item.is_sign == 1) {
                        tvClickitem1.setText("已报名上课");
                        tvClickitem1.setClickable(false);
                        tvClickitem1.setBackgroundResource(R.drawable.drawable_disable_click);
                        tvClickitem1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    } else {
                        tvClickitem1.setText("预报名");
                        tvClickitem1.setClickable(true);
                        tvClickitem1.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tvClickitem1.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tvClickitem1.setOnClickListener(v -> mScheduleListener.signUp(item.id, helper.getLayoutPosition()));
                    }
                    if (item.is_leave == 1) {
                        tvClickitem2.setText("取消请假");
                        tvClickitem2.setClickable(true);
                        tvClickitem2.setBackgroundResource(R.drawable.drawable_attend_cancel);
                        tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.g616161));
                        tvClickitem2.setOnClickListener(v -> mScheduleListener.unLeave(item.id, helper.getLayoutPosition()));
                    } else {
                        tvClickitem2.setText("学员请假");
                        tvClickitem2.setClickable(true);
                        tvClickitem2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tvClickitem2.setOnClickListener(v -> mScheduleListener.leave(item.id, helper.getLayoutPosition()));
                    }
                    // Runs last in this case and overrides the clickable state and styling chosen
                    // above. The listeners stay attached but stay inert because the views are not
                    // clickable.
                    tvClickitem1.setClickable(false);
                    tvClickitem1.setBackgroundResource(R.drawable.drawable_disable_click);
                    tvClickitem1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    tvClickitem2.setClickable(false);
                    tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
                    tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    break;
                // Absent class: mirrors case "1", using is_makeup and makeup_num in place of
                // is_refresher and refresher_num.
                case "4":
                    TextViewUtil.ColorfulText end_4 = TextViewUtil.getColorfulText("缺课", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, label, end_4);
                    view1.setVisibility(View.GONE);
                    tvClickitem1.setVisibility(View.GONE);
                    // Example: is_makeup 1 with makeup_num 0 enables the makeup button, and a tap
                    // calls makeup with the item and position. is_makeup 0 or makeup_num 1 keeps
                    // it disabled, labelled as booked when makeup_num is 1.
                    if (item.is_makeup == 0) {
                        if (item.makeup_num == 1) {
                            tvClickitem2.setText("已预约补课");
                            tvClickitem2.setClickable(false);
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        }else {
                            tvClickitem2.setText("补课");
                            tvClickitem2.setClickable(false);
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        }
                    }else {
                        if (item.makeup_num == 1) {
                            tvClickitem2.setText("已预约补课");
                            tvClickitem2.setClickable(false);
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        }else {
                            tvClickitem2.setText("补课");
                            tvClickitem2.setClickable(true);
                            tvClickitem2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                            tvClickitem2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                            tvClickitem2.setOnClickListener(v -> mScheduleListener.makeup(item,helper.getLayoutPosition()));
                        }
                    }
                    break;
                default:
                    // tvStatus is emptied rather than hidden, unlike view1 and the two buttons.
                    tvStatus.setText("");
                    view1.setVisibility(View.GONE);
                    tvClickitem1.setVisibility(View.GONE);
                    tvClickitem2.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
