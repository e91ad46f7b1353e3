/*
 * Binds a list of class schedule rows, one `ClassBean` per row, and sends each button tap to a
 * `ScheduleListener` passed in at construction. `setData` swaps the whole backing list and redraws
 * it. `convert` is called by the base adapter for each visible row: it fills in the topic, teacher
 * and date range, then picks the status label and the state of two action buttons from
 * `item.status`. The two buttons are `tv_1` (sign up) and `tv_2` (leave, refresher or make-up),
 * with `view1` shown only when both buttons are visible.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.userinfo.listener.ScheduleListener;
import com.rj.sdhs.ui.userinfo.model.ClassBean;

import java.util.List;

public class CourseAdapterBak extends BaseQuickAdapter<ClassBean,BaseViewHolder> {
    /**
     * Receives every row action; the click lambdas call it with no null check, so construction
     * needs a non-null listener.
     */
    private ScheduleListener mScheduleListener;
    public CourseAdapterBak(@LayoutRes int layoutResId, @Nullable List<ClassBean> data,ScheduleListener listener) {
        super(layoutResId, data);
        mScheduleListener=listener;
    }
    /**
     * Clears the current items and copies in every element of `list`, then refreshes the whole
     * list rather than only the changed rows.
     */
    public void setData(List<ClassBean> list){
        if (mData!=null)mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        // Each date is formatted with the `yyyy.MM.dd` pattern and the two are joined by a hyphen,
        // giving a line such as "上课时间: 2020.01.01-2020.01.05".
        helper.setText(R.id.tv_course_name,"课题: "+item.topic)
              .setText(R.id.tv_teacher_name,"上课老师: "+item.teacher)
              .setText(R.id.tv_time,"上课时间: "+ResponseUtils.stampToDate(item.class_start_time,"yyyy.MM.dd")+"-"+ResponseUtils.stampToDate(item.class_end_time,"yyyy.MM.dd"));


        TextView tvStatus = helper.getView(R.id.tv_status);
        View view1 = helper.getView(R.id.view1);
        helper.getView(R.id.view2);
        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_2 = helper.getView(R.id.tv_2);

        // Share and add-note are wired on every bind, so a reused row view always calls back with
        // its current item rather than one bound earlier.
        helper.getView(R.id.tv_share).setOnClickListener(v -> mScheduleListener.invite(item));
        helper.getView(R.id.tv_add_note).setOnClickListener(v -> mScheduleListener.addNote(item.id));
        // On an empty status, or any value other than 0, 1, 2 or 4, the row shows no status text
        // and both buttons stay hidden.
        tvStatus.setText("");
        // Row views are reused for other items, so visibility is reset here first; otherwise a row
        // could keep buttons shown for an item with another status.
        view1.setVisibility(View.GONE);
        tv_1.setVisibility(View.GONE);
        tv_2.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.status)){
            //上课状态: 0未上1完成2上课中4缺课
            TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText("上课状态: ", R.color.g323232, 15);
            // A `String` switch compares with `equals`; the `isEmpty` check above keeps a null
            // status from reaching it.
            switch (item.status){
                case "0": //未上
                    TextViewUtil.ColorfulText colorfulText0 = TextViewUtil.getColorfulText("未上", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus,colorfulText,colorfulText0);
                    tv_2.setVisibility(View.VISIBLE);

                    view1.setVisibility(View.VISIBLE);
                    tv_1.setVisibility(View.VISIBLE);
                    //已报名不能再报名
                    if (item.is_sign==1){
                        tv_1.setText("已报名上课");
                        // Clickability is turned off after any earlier listener was set, so a
                        // listener left on a reused view cannot fire; calling `setOnClickListener`
                        // after this line would make the view clickable again.
                        tv_1.setClickable(false);
                        tv_1.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_1.setTextColor(CompatUtil.getColor(mContext,R.color.ffffff));
                    }else {//否则可以报名
                        tv_1.setText("学员报名");
                        tv_1.setClickable(true);
                        tv_1.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_1.setTextColor(CompatUtil.getColor(mContext,R.color.da0023));
                        // `getLayoutPosition()` sits inside the lambda, so the position is read
                        // when the tap happens, not when the row was bound.
                        tv_1.setOnClickListener(v -> mScheduleListener.signUp(item.id,helper.getLayoutPosition()));
                    }

                    //已经请假则取消请假
                    if (item.is_leave==1){
                        tv_2.setText("取消请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_attend_cancel);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.g616161));
                        tv_2.setOnClickListener(v -> mScheduleListener.unLeave(item.id,helper.getLayoutPosition()));
                    }else {//否则可以请假
                        tv_2.setText("学员请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.da0023));
                        tv_2.setOnClickListener(v -> mScheduleListener.leave(item.id,helper.getLayoutPosition()));
                    }
                    break;
                // A finished class shows only `tv_2` for refresher training; the sign-up button
                // and its divider stay hidden.
                case "1": //完成 次数满了则显示复训
                    TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText("完成", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus,colorfulText,colorfulText1);
                    tv_2.setVisibility(View.VISIBLE);

                    view1.setVisibility(View.GONE);
                    tv_1.setVisibility(View.GONE);
                    //次数满了,不可点击
                    if (item.refresher_num==3){
                        tv_2.setText("复训");
                        tv_2.setClickable(false);
                        tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.ffffff));
                    }else {
                        tv_2.setClickable(true);
                        tv_2.setText("复训("+item.refresher_num+")");
                        tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.da0023));
                        // Passes the whole item rather than only its id, together with the tapped
                        // position read at click time.
                        tv_2.setOnClickListener(v -> mScheduleListener.refresherTraining(item,helper.getLayoutPosition()));
                    }
                    break;
                // An ongoing class ("2") is set up exactly like a class not yet attended ("0"):
                // both buttons are shown, and their state comes from `is_sign` and `is_leave`.
                case "2": //上课中
                    TextViewUtil.ColorfulText colorfulText2 = TextViewUtil.getColorfulText("上课中", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus,colorfulText,colorfulText2);
                    tv_2.setVisibility(View.VISIBLE);

                    view1.setVisibility(View.VISIBLE);
                    tv_1.setVisibility(View.VISIBLE);
                    //已报名不能再报名
                    if (item.is_sign==1){
                        tv_1.setText("已报名上课");
                        tv_1.setClickable(false);
                        tv_1.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_1.setTextColor(CompatUtil.getColor(mContext,R.color.ffffff));
                    }else {//否则可以报名
                        tv_1.setText("学员报名");
                        tv_1.setClickable(true);
                        tv_1.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_1.setTextColor(CompatUtil.getColor(mContext,R.color.da0023));
                        tv_1.setOnClickListener(v -> mScheduleListener.signUp(item.id,helper.getLayoutPosition()));
                    }

                    //已经请假则取消请假
                    if (item.is_leave==1){
                        tv_2.setText("取消请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_attend_cancel);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.g616161));
                        tv_2.setOnClickListener(v -> mScheduleListener.unLeave(item.id,helper.getLayoutPosition()));
                    }else {//否则可以请假
                        tv_2.setText("学员请假");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.da0023));
                        tv_2.setOnClickListener(v -> mScheduleListener.leave(item.id,helper.getLayoutPosition()));
                    }
                    break;
                // An absence shows only `tv_2` for make-up lessons, following the same count-of-3
                // rule as the refresher case but using `makeup_num`.
                case "4": //缺课
                    TextViewUtil.ColorfulText colorfulText4 = TextViewUtil.getColorfulText("缺课", R.color.da0023, 15);
                    TextViewUtil.setColorfulTextView(tvStatus,colorfulText,colorfulText4);
                    tv_2.setVisibility(View.VISIBLE);

                    view1.setVisibility(View.GONE);
                    tv_1.setVisibility(View.GONE);
                    //次数满了,不可点击
                    if (item.makeup_num==3){
                        tv_2.setText("补课");
                        tv_2.setClickable(false);
                        tv_2.setBackgroundResource(R.drawable.drawable_disable_click);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.ffffff));
                    }else {
                        tv_2.setText("补课("+item.makeup_num+")");
                        tv_2.setClickable(true);
                        tv_2.setBackgroundResource(R.drawable.drawable_red_no_solid_r44);
                        tv_2.setTextColor(CompatUtil.getColor(mContext,R.color.da0023));
                        // The make-up callback also gets the whole item and the click-time
                        // position, so the listener can update that row.
                        tv_2.setOnClickListener(v -> mScheduleListener.makeup(item,helper.getLayoutPosition()));
                    }
                    break;
            }
        }
    }

}
