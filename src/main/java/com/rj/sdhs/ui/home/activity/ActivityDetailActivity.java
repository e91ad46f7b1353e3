/*
 * Shows one event's details, looked up by the "id" intent extra, and lets the user sign up, cancel
 * and share it. initialize wires the views and asks the presenter for activityInfo, and the
 * presenter answers through success with a type code. The activityInfo result fills the toolbar,
 * the info block, the HTML body, the picture list and the seat counts, and it sets how the sign-up
 * button behaves. signAdd and signDel results swap the button between its two flows, change the
 * local sign-up count by one and notify an open ForeseeActivity. A successful share ends in
 * isFirstShare.
 */
package com.rj.sdhs.ui.home.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityDetailActivityBinding;
import com.rj.sdhs.ui.home.adapter.PictureAdapter;
import com.rj.sdhs.ui.home.model.ActivityDetail;
import com.rj.sdhs.ui.home.presenter.IHomePresenter;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.HomePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.userinfo.activities.ForeseeActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;

/**
 * <p>描述：活动详情</p>
 */
public class ActivityDetailActivity extends BaseActivity<HomePresenter, ActivityDetailActivityBinding> implements IPresenter, ShareUtil.ShareSuccessCallListener {


    private PictureAdapter mPictureAdapter;
    /**
     * Sign-up count kept as a decimal string: it is printed by handTvSignUp and parsed to add or
     * subtract one after each sign-up result.
     */
    private String number = "0";
    private String totalSeat = "0";
    /**
     * Stays null until the first activityInfo success; the share button checks for this.
     */
    private ActivityDetail mActivityDetail;
    /**
     * Is -1 when the intent has no "id" extra, and is still sent to activityInfo in that case.
     */
    private int mId;
    /**
     * Kept in a field so success can later set the title and the right-hand share icon.
     */
    private CommonToolbar mCommonToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_activity;
    }

    @Override
    protected CommonToolbar setToolbar() {
        mCommonToolbar = new CommonToolbar.Builder()
                .build(this);
        return mCommonToolbar;

    }

    @Override
    protected void initialize() {
        binding.ivReturnTop.setOnClickListener(view -> binding.mScrollView.fullScroll(View.FOCUS_UP));

        mId = getIntent().getIntExtra("id", -1);
        mPresenter.activityInfo(mId);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets the enclosing mScrollView do all the scrolling, which
        // ivReturnTop relies on to jump back to the top.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.layoutHead.tvHead.setText("活动详情");
        binding.layoutHead.tvMore.setVisibility(View.GONE);

        // This paint draws the item divider, so each picture row is separated by a band 40 pixels
        // thick in the transparentmy color.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.transparentmy));
        paint.setStrokeWidth(40);

        binding.recyclerView.addItemDecoration(new
                HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());

        // Starts empty; the pictures arrive in success once activityInfo returns.
        mPictureAdapter = new PictureAdapter(R.layout.item_show_picture, new ArrayList<>());
        binding.recyclerView.setAdapter(mPictureAdapter);

        // Login is checked first, so a logged-out user goes to LoginActivity. A logged-in user
        // gets no response until the details have loaded.
        binding.btnShare.setOnClickListener(view -> {
            if (!ConstantsForUser.checkLogin()) {
                IntentUtil.startActivity(ActivityDetailActivity.this, LoginActivity.class, false);
            } else if (mActivityDetail != null) {
                ShareUtil.share(ActivityDetailActivity.this, "分享活动详情到",
                        mActivityDetail.share_title, mActivityDetail.share_describe, mActivityDetail.thumb, mActivityDetail.share_url, this);
            }
        });
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IHomePresenter.activityInfo://活动
                mActivityDetail = ActivityDetail.class.cast(object);
                // From here on mActivityDetail is non-null, so both share entry points can read
                // its share fields.
                mCommonToolbar.setToolbarTitle(mActivityDetail.title);

                // Unlike btnShare, this toolbar icon shares without a login check.
                mCommonToolbar.showImageRight(R.mipmap.mine_share_icon, view -> {
                    ShareUtil.share(ActivityDetailActivity.this, "分享活动详情到",
                            mActivityDetail.share_title, mActivityDetail.share_describe, mActivityDetail.thumb, mActivityDetail.share_url, this);
                });


                GlideUtil.show(this, ResponseUtils.getImageUrlPath(mActivityDetail.thumb), binding.ivPicture);
                handTvInfo(mActivityDetail);
                // CR and LF are each turned into a <br /> so the line breaks survive
                // Html.fromHtml. A CRLF pair therefore becomes two breaks.
                String details = mActivityDetail.details.replace("\r", "<br />").replace("\n", "<br />").
                        replace(" ", " ");
                binding.tvContent.setText(Html.fromHtml(details));

                mPictureAdapter.addData(mActivityDetail.images);
                // Seat and count are stored before handTvSignUp renders them; later sign-up
                // results update only number.
                totalSeat = mActivityDetail.seat;
                number = mActivityDetail.sign_num;
                handTvSignUp(number);

                // sign-up closes 12 hours before the start time
                if ((Long.parseLong(mActivityDetail.start_time) - 12 * 60 * 60) < BaseApp.mTime) {
                    // The button gets the disabled look and stops taking clicks, but its label
                    // still shows whether this user is signed up.
                    binding.btnSignUp.setBackgroundResource(R.drawable.drawable_disable_click);
                    binding.btnSignUp.setTextColor(CompatUtil.getColor(this, R.color.ffffff));
                    binding.btnSignUp.setClickable(false);
                    if (mActivityDetail.sign_me == 1) {
                        binding.btnSignUp.setText("取消报名");
                    } else {
                        binding.btnSignUp.setText("我要报名");
                    }
                } else {
                    if (mActivityDetail.sign_me == 1) {
                        binding.btnSignUp.setText("取消报名");
                        // Cancelling needs confirmation: the dialog is dismissed first, then
                        // signDel is sent with the id as a string.
                        binding.btnSignUp.setOnClickListener(v ->
                                DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否确认取消报名", "取消", "确认", new CustomizedDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogFragment fragment) {
                                        fragment.dismiss();
                                        mPresenter.signDel(mId + "");
                                    }

                                }).show());
                    } else {
                        // Signing up sends signAdd at once, with no confirmation dialog.
                        binding.btnSignUp.setOnClickListener(v -> mPresenter.signAdd(mId + ""));
                    }
                }
                break;
            // After a sign-up succeeds, the count rises by one, for example "5" becomes "6", and
            // the button switches to the cancel flow.
            case ITribePresenter.signAdd:
                ToastUtil.s("报名成功");
                number = (Integer.parseInt(number) + 1) + "";

                binding.btnSignUp.setText("取消报名");
                binding.btnSignUp.setOnClickListener(v ->
                        DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否确认取消报名", "取消", "确认", new CustomizedDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogFragment fragment) {
                                fragment.dismiss();
                                mPresenter.signDel(mId + "");
                            }

                        }).show());

                handTvSignUp(number);
                // If a ForeseeActivity is open, its list row at the intent's "position" extra
                // (default 0) is told the new state: 1 after signing up, 0 after cancelling.
                Activity activity = AppManager.getInstance().find(ForeseeActivity.class);
                if (activity != null) {
                    ForeseeActivity foreseeActivity = (ForeseeActivity) activity;
                    foreseeActivity.notifyTribeFragment(getIntent().getIntExtra("position", 0), 1);
                }
                break;
            case ITribePresenter.signDel:
                ToastUtil.s("已取消报名");
                // Restores the red enabled background and the sign-up label and click action,
                // which reverses the signAdd branch.
                binding.btnSignUp.setBackgroundResource(R.drawable.drawable_red_r44);
                binding.btnSignUp.setText("我要报名");

                binding.btnSignUp.setOnClickListener(v -> mPresenter.signAdd(mId + ""));

                // The count drops by one, for example "6" becomes "5".
                number = (Integer.parseInt(number) - 1) + "";
                handTvSignUp(number);

                activity = AppManager.getInstance().find(ForeseeActivity.class);
                if (activity != null) {
                    ForeseeActivity foreseeActivity = (ForeseeActivity) activity;
                    foreseeActivity.notifyTribeFragment(getIntent().getIntExtra("position", 0), 0);
                }
                break;
        }
    }

    /**
     * Failures for all three request types are ignored, so the screen keeps its last state.
     */
    @Override
    public void fail(int type, Object object) {

    }

    /**
     * Builds one line from six colored pieces at size 14: the total seats and the sign-up count in
     * da0023, the labels in g646464. The parameter hides the number field.
     */
    private void handTvSignUp(String number) {
        TextViewUtil.ColorfulText colorfulText_1 = TextViewUtil.getColorfulText("总席位", R.color.g646464, 14);
        TextViewUtil.ColorfulText colorfulText_2 = TextViewUtil.getColorfulText(totalSeat, R.color.da0023, 14);
        TextViewUtil.ColorfulText colorfulText_3 = TextViewUtil.getColorfulText("人 ", R.color.g646464, 14);
        TextViewUtil.ColorfulText colorfulText_4 = TextViewUtil.getColorfulText(" 已有", R.color.g646464, 14);
        TextViewUtil.ColorfulText colorfulText_5 = TextViewUtil.getColorfulText(number, R.color.da0023, 14);
        TextViewUtil.ColorfulText colorfulText_6 = TextViewUtil.getColorfulText("人报名", R.color.g646464, 14);
        TextViewUtil.setColorfulTextView(binding.tvSignUpCount, colorfulText_1,
                colorfulText_2, colorfulText_3, colorfulText_4, colorfulText_5, colorfulText_6);
    }

    /**
     * Builds label and value pairs, each piece ending in a newline, for organizer, title, start
     * time and address. The start time is formatted as yyyy-MM-dd HH:mm with a "(开始)" suffix.
     */
    private void handTvInfo(ActivityDetail mActivityDetail) {
        TextViewUtil.ColorfulText colorfulText_1;
        colorfulText_1 = TextViewUtil.getColorfulText("组织名称: \n", R.color.g919191, 14);
        TextViewUtil.ColorfulText colorfulText_2 = TextViewUtil.getColorfulText(mActivityDetail.name + "\n", R.color.g323232, 15);
        TextViewUtil.ColorfulText colorfulText_3 = TextViewUtil.getColorfulText("活动名称: \n", R.color.g919191, 14);
        TextViewUtil.ColorfulText colorfulText_4 = TextViewUtil.getColorfulText(mActivityDetail.title + "\n", R.color.g323232, 15);
        TextViewUtil.ColorfulText colorfulText_5 = TextViewUtil.getColorfulText("活动时间: \n", R.color.g919191, 14);
        TextViewUtil.ColorfulText colorfulText_6 = TextViewUtil.getColorfulText(ResponseUtils.stampToDate(mActivityDetail.start_time, "yyyy-MM-dd HH:mm") + " (开始)\n", R.color.da0023, 15);
        TextViewUtil.ColorfulText colorfulText_8 = TextViewUtil.getColorfulText("活动地点: \n", R.color.g919191, 14);
        TextViewUtil.ColorfulText colorfulText_9 = TextViewUtil.getColorfulText(mActivityDetail.address + "\n", R.color.g323232, 15);
        TextViewUtil.setColorfulTextView(binding.tvInfo,
                colorfulText_1, colorfulText_2, colorfulText_3,
                colorfulText_4, colorfulText_5, colorfulText_6,
                colorfulText_8, colorfulText_9);
    }

    /**
     * ShareUtil calls this after a share succeeds, whichever of the two share buttons started it.
     */
    @Override
    public void shareSuccessCall() {
        mPresenter.isFirstShare();
    }
}
