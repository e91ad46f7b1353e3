/*
 * Binds each ClassBean to one row of a list, showing topic, teacher and date range plus a status
 * label and up to three action buttons. convert first fills the text fields, then chooses button
 * states in two stages: a class starting ten or more days after BaseApp.mTime gets every button
 * disabled, otherwise the string status picks the labels, colours and clickability. Taps are
 * forwarded to the ScheduleListener given at construction, along with the item or its id and the
 * row's current layout position. setData swaps the list contents and redraws every row.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
 * Rows are recycled, so every bind must set each view state it depends on; a state left untouched
 * by a branch keeps whatever an earlier item gave it.
 */
public class CourseAdapterBak1 extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    /**
     * Receives every button action from the rows. It is stored as given and called without a null
     * check, so it must be non-null by the time any enabled button is tapped.
     */
    private ScheduleListener mScheduleListener;

    /**
     * The layout id and the initial list go to BaseQuickAdapter unchanged; the listener is the
     * only state this class adds.
     */
    public CourseAdapterBak1(@LayoutRes int layoutResId, @Nullable List<ClassBean> data, ScheduleListener scheduleListener) {
        super(layoutResId, data);
        this.mScheduleListener = scheduleListener;
    }

    /**
     * Replaces the items in place instead of swapping the list reference, so the adapter keeps
     * using its own list. data must be non-null because addAll rejects null, and an empty list
     * simply clears every row.
     */
    public void setData(List<ClassBean> data) {
        if (mData != null) {
            mData.clear();
        }
        mData.addAll(data);
        // A full refresh is used because the old and new item counts are unrelated, so no per-item
        // change can be described.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassBean item) {

        // Start and end timestamps are both rendered with the same yyyy.MM.dd pattern and joined
        // by a hyphen, so a one-day class shows the same date twice.
        helper.setText(R.id.tv_course_name, "课题: " + item.topic)
                .setText(R.id.tv_teacher_name, "上课老师: " + item.teacher)
                .setText(R.id.tv_time, "上课时间: " + ResponseUtils.stampToDate(item.class_start_time, "yyyy.MM.dd") + "-" + ResponseUtils.stampToDate(item.class_end_time, "yyyy.MM.dd"));

        // view2 is fetched but not kept, and tv_3 is the share view, which is why its listener is
        // attached separately below.
        TextView tvStatus = helper.getView(R.id.tv_status);
        View view1 = helper.getView(R.id.view1);
        helper.getView(R.id.view2);
        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_2 = helper.getView(R.id.tv_2);
        TextView tv_3 = helper.getView(R.id.tv_share);
        // Both listeners are attached on every bind. Attaching a click listener makes a view
        // clickable, so the setClickable calls further down must come after this to decide whether
        // a tap reaches invite.
        helper.getView(R.id.tv_share).setOnClickListener(v -> mScheduleListener.invite(item));
        // The add-note button has no enabled or disabled handling in this method, so it forwards
        // every tap with the class id.
        helper.getView(R.id.tv_add_note).setOnClickListener(v -> mScheduleListener.addNote(item.id));
//        §上课状态，0：待上课；2：上课中；1：课程结束；4：学员缺课

        TextViewUtil.ColorfulText startText = TextViewUtil.getColorfulText("上课状态: ", R.color.g323232, 15);

        // Reset on every bind because the default branch hides tv_2 and a recycled row would
        // otherwise keep it hidden for a later item with a known status.
        tv_2.setVisibility(View.VISIBLE);
        // 距开课十天及以上，按钮均不可点击
        if (Long.parseLong(item.class_start_time) - BaseApp.mTime >= 10 * 24 * 60 * 60) {
            tv_1.setText("预报名");
            tv_2.setText("学员请假");
            tv_3.setText("邀请好友");
            view1.setVisibility(View.VISIBLE);
            tv_1.setVisibility(View.VISIBLE);
            TextViewUtil.setColorfulTextView(tvStatus, startText, TextViewUtil.getColorfulText("未上", R.color.da0023, 15));

            // Each of the three buttons gets the same disabled background and white text, so all
            // three look and behave alike until the class is within ten days.
            tv_1.setClickable(false);
            tv_1.setBackgroundResource(R.drawable.drawable_disable_click);
            tv_1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));

            tv_2.setClickable(false);
            tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));

            tv_3.setClickable(false);
            tv_3.setBackgroundResource(R.drawable.drawable_disable_click);
            tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
        } else {
            // Status is compared as a string. Any value other than 0, 1, 2 or 4 falls to default
            // and shows no status text and no buttons.
            switch (item.status) {
                // Covers classes not yet started but inside the ten-day window. Sign-up and leave
                // stay tappable according to is_sign and is_leave.
                case "0":
                    // The same have_invite test opens each of the four status cases: only a value
                    // of exactly 1 enables the share button.
                    if (item.have_invite == 1) {
                        tv_3.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tv_3.setClickable(true);
                    } else {
                        tv_3.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        tv_3.setClickable(false);
                    }
                    view1.setVisibility(View.VISIBLE);
                    tv_1.setVisibility(View.VISIBLE);
                    TextViewUtil.ColorfulText textViewUtil0 = TextViewUtil.getColorfulText("未上", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, startText, textViewUtil0);
                    // Only is_sign equal to 1 counts as signed up. Any other value, including 0,
                    // shows the enabled sign-up button.
                    if (item.is_sign == 1) {
                        //   预报名
                        tv_1.setText("已报名上课");
                        tv_1.setClickable(false);
                        tv_1.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    } else {
                        tv_1.setText("预报名");
                        tv_1.setClickable(true);
                        tv_1.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_1.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        // The position is read inside the lambda, so it is the row's position when
                        // tapped, not when bound, and it stays correct after items above it move.
                        tv_1.setOnClickListener(v -> mScheduleListener.signUp(item.id, helper.getLayoutPosition()));
                    }

                    // is_leave equal to 1 switches tv_2 to the cancel action, with its own
                    // grey-text style; any other value offers leave.
                    if (item.is_leave == 1) {
                        tv_2.setText("取消请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_attend_cancel);
                        tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.g616161));
                        tv_2.setOnClickListener(v -> mScheduleListener.unLeave(item.id, helper.getLayoutPosition()));
                    } else {
                        tv_2.setText("学员请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tv_2.setOnClickListener(v -> mScheduleListener.leave(item.id, helper.getLayoutPosition()));
                    }
                    break;
                // A finished class hides tv_1 and its divider, so only tv_2 (retraining) and the
                // share button remain.
                case "1":
                    if (item.have_invite == 1) {

                        tv_3.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tv_3.setClickable(true);
                    } else {
                        tv_3.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        tv_3.setClickable(false);
                    }
                    TextViewUtil.ColorfulText textViewUtil1 = TextViewUtil.getColorfulText("完成", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, startText, textViewUtil1);
                    view1.setVisibility(View.GONE);
                    tv_1.setVisibility(View.GONE);
                    // Retraining is tappable only when is_refresher is not 0 and refresher_num is
                    // not 1. For example, is_refresher 1 with refresher_num 0 gives the red,
                    // clickable button, while is_refresher 0 disables it whatever refresher_num
                    // is.
                    if (item.is_refresher == 0) {
                        if (item.refresher_num == 1) {
                            // refresher_num equal to 1 shows the booked label, disabled, in both
                            // outer branches.
                            tv_2.setText("已预约复训");
                            tv_2.setClickable(false);
                            tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        } else {
                            tv_2.setText("复训");
                            tv_2.setClickable(false);
                            tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        }
                    } else {
                        if (item.refresher_num == 1) {
                            tv_2.setText("已预约复训");
                            tv_2.setClickable(false);
                            tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        } else {
                            tv_2.setClickable(true);
                            tv_2.setText("复训");
                            tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                            // The whole item is passed here, unlike leave and sign-up, which
                            // receive only the id.
                            tv_2.setOnClickListener(v -> mScheduleListener.refresherTraining(item, helper.getLayoutPosition()));
                        }
                    }
                    break;
                // A class in progress sets sign-up and leave exactly as status 0 does, then
                // overrides both below.
                case "2":
                    if (item.have_invite == 1) {

                        tv_3.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tv_3.setClickable(true);
                    } else {
                        tv_3.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        tv_3.setClickable(false);
                    }
                    TextViewUtil.ColorfulText textViewUtil2 = TextViewUtil.getColorfulText("上课中", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, startText, textViewUtil2);
                    view1.setVisibility(View.VISIBLE);
                    tv_1.setVisibility(View.VISIBLE);
                    // These label choices still apply, since the closing block changes only
                    // clickability and styling, not the text.
                    if (item.is_sign == 1) {
                        //   预报名
                        tv_1.setText("已报名上课");
                        tv_1.setClickable(false);
                        tv_1.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    } else {
                        tv_1.setText("预报名");
                        tv_1.setClickable(true);
                        tv_1.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_1.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tv_1.setOnClickListener(v -> mScheduleListener.signUp(item.id, helper.getLayoutPosition()));
                    }

                    if (item.is_leave == 1) {
                        tv_2.setText("取消请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_attend_cancel);
                        tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.g616161));
                        tv_2.setOnClickListener(v -> mScheduleListener.unLeave(item.id, helper.getLayoutPosition()));
                    } else {
                        tv_2.setText("学员请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tv_2.setOnClickListener(v -> mScheduleListener.leave(item.id, helper.getLayoutPosition()));
                    }
                    // Runs after the listeners above, so setClickable(false) wins and both buttons
                    // end up disabled in every in-progress row, whatever is_sign and is_leave are.
                    tv_1.setClickable(false);
                    tv_1.setBackgroundResource(R.drawable.drawable_disable_click);
                    tv_1.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));

                    tv_2.setClickable(false);
                    tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                    tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                    break;
                // Absence mirrors the finished case, using the make-up fields instead of the
                // retraining fields.
                case "4":
                    if (item.have_invite == 1) {

                        tv_3.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                        tv_3.setClickable(true);
                    } else {
                        tv_3.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_3.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        tv_3.setClickable(false);
                    }
                    TextViewUtil.ColorfulText textViewUtil4 = TextViewUtil.getColorfulText("缺课", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus, startText, textViewUtil4);
                    view1.setVisibility(View.GONE);
                    tv_1.setVisibility(View.GONE);
                    // Make-up is tappable only when is_makeup is not 0 and makeup_num is not 1.
                    // For example, is_makeup 1 with makeup_num 1 shows the booked label disabled.
                    if (item.is_makeup == 0) {
                        if (item.makeup_num == 1) {
                            tv_2.setText("已预约补课");
                            tv_2.setClickable(false);
                            tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        } else {
                            tv_2.setText("补课");
                            tv_2.setClickable(false);
                            tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        }
                    } else {
                        if (item.makeup_num == 1) {
                            tv_2.setText("已预约补课");
                            tv_2.setClickable(false);
                            tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.ffffff));
                        } else {
                            tv_2.setText("补课");
                            tv_2.setClickable(true);
                            tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                            tv_2.setTextColor(CompatUtil.getColor(mContext, R.color.da0023));
                            // As with retraining, the whole item is forwarded together with the
                            // position read at tap time.
                            tv_2.setOnClickListener(v -> mScheduleListener.makeup(item, helper.getLayoutPosition()));
                        }
                    }
                    break;
                // Hides tv_1 and tv_2 and their divider but does not touch tv_3, so the share
                // button keeps the clickable state its listener gave it above.
                default:
                    tvStatus.setText("");
                    view1.setVisibility(View.GONE);
                    tv_1.setVisibility(View.GONE);
                    tv_2.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
