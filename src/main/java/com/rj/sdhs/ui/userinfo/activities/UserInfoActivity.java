/*
 * Shows the user's profile and lets each row be edited: the avatar through camera or gallery, sex
 * through a bottom dialog, name and company on a separate screen, and birthday, job and education
 * through wheel pickers. Each edit goes to the presenter, and results come back through success,
 * keyed by request type. A saved setting triggers getUserInfo, whose reply repaints every row.
 * Both classification lists arrive under result code 50000000, so the isJob, isJobWaiting and
 * isAutoShowEducation flags record which list a reply holds and what to open once it arrives.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForPermissions;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.PictureSelectorUtil;
import com.rj.sdhs.common.utils.ScreenUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityUserInfoBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;
import com.rj.sdhs.ui.userinfo.model.UserInfo;
import com.rj.sdhs.ui.userinfo.presenter.IUserInfoPresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.UserInfoPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter, ActivityUserInfoBinding> implements CustomizedDialog.DialogBottomListener, PermissionDelegate.PermissionCallbackListener, PictureSelectorUtil.SelectPictureCallBackListener, IPresenter {

    /**
     * 1 means the camera was chosen and 2 the gallery; grantedPermissions reads it once the
     * permission request returns.
     */
    private int mType = 0;
    /**
     * Built once from educationList on the first education tap, then reused for every later tap.
     */
    private OptionPicker mPicker;
    /**
     * Null until the first 50000000 result arrives while isJob is false.
     */
    private List<Classify> educationList;
    /**
     * Set when education was tapped before its list arrived, so the picker opens as soon as the
     * list lands.
     */
    private boolean isAutoShowEducation;
    /**
     * Local path of the picked image, kept so the upload result can show it at once.
     */
    private String mAvatarPath;
    /**
     * Null until the first job tap fetches it; later taps reuse the cached list.
     */
    private List<Classify> mJobList;
    /**
     * True while a job-list request is outstanding; it routes the next 50000000 result into
     * mJobList instead of educationList.
     */
    private boolean isJob;
    /**
     * Job was tapped before the education list arrived; the job request is held back until that
     * reply lands.
     */
    private boolean isJobWaiting;
    /**
     * Nothing in this class sets it to true; showUserInfo clears it after each successful load.
     */
    public boolean isRefresh=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_user_info)
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when isRefresh was set from outside this class.
        if (isRefresh)mPresenter.getUserInfo();
    }

    @Override
    protected void initialize() {
        // Requested at once, so the education list is normally present before the first job tap
        // needs it.
        mPresenter.getClassify(7);
        mPresenter.getUserInfo();
        // Same bottom dialog as the sex row, but with the flag true; the two labels are camera and
        // album.
        binding.rlAvatar.setOnClickListener(v ->
                {
                    DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "拍照", "相册", true, this).show();
                }
        );
        binding.rlSex.setOnClickListener(v ->
                {
                    DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "男", "女", false, this).show();
                }
        );
        // The name and company rows open the same screen; key_from tells it which field to edit,
        // and value carries the current text.
        binding.rlName.setOnClickListener(v ->
                {
                    Bundle bundle=new Bundle();
                    bundle.putString("key_from", "from_modify_name");
                    bundle.putString("value", binding.tvName.getText().toString());
                    IntentUtil.startActivityWithBundle(this, ModifyUserInfoActivity.class, bundle,false);
                }
        );
        binding.rlCompany.setOnClickListener(v ->
                {
                    Bundle bundle=new Bundle();
                    bundle.putString("key_from", "from_modify_company");
                    bundle.putString("value", binding.tvCompany.getText().toString());
                    IntentUtil.startActivityWithBundle(this, ModifyUserInfoActivity.class, bundle,false);
                }
        );
        // Three cases: a cached list opens the picker; a missing education list records the tap
        // and waits; otherwise isJob is set and code 9 is requested, and its reply opens the
        // picker.
        binding.rlJob.setOnClickListener(v ->
                {
                    if (mJobList == null) {
                        if (educationList == null) {
                            isJobWaiting = true;
                            return;
                        }
                        isJob = true;
                        mPresenter.getClassify(9);
                    } else {
                        chooseJob();
                    }


                }
        );
        binding.rlEducation.setOnClickListener(v -> chooseEducation()
        );
        binding.rlBirthday.setOnClickListener(v -> chooseBirthDay());
    }

    private void chooseBirthDay() {
        // Only the year, month and day wheels show; a pick becomes e.g. 1990-05-03 and is sent as
        // the third userSet argument.
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = simpleDateFormat.format(date);
            Log.v("format", format);
            mPresenter.userSet(null, null, format, null, null, null);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    @Override
    public void select(String value) {
        // Any value other than 男 maps to "2", so 男 sends "1" and 女 sends "2" as the second userSet
        // argument.
        String s = TextUtils.equals(value, "男") ? "1" : "2";
        mPresenter.userSet(null, s, null, null, null, null);
    }

    @Override
    public void openCameraCallBack(int type) {
        // Both branches request the same camera permission; only mType differs, and
        // grantedPermissions acts on it later.
        if (type == 1) {
            mType = 1;
            getPermissionDelegate(this)
                    .requestPermissions(StringFormat.formatForRes(R.string.PERMISSION_CAMERA),
                            ConstantsForPermissions.CAMERA_PERMISSIONS);
        } else {
            mType = 2;
            getPermissionDelegate(this)
                    .requestPermissions(StringFormat.formatForRes(R.string.PERMISSION_CAMERA),
                            ConstantsForPermissions.CAMERA_PERMISSIONS);
        }
    }

    @Override
    public void grantedPermissions() {
        // Any mType other than 1 opens the gallery.
        if (mType == 1)
            PictureSelectorUtil.openCamera(this, this);
        else PictureSelectorUtil.selectPicture(this, this);
    }

    @Override
    public void grantedEachPermission(Permission permission) {
    }


    @Override
    public void callBack(List<String> pathList) {
        // Only the first path is used, even if several are returned.
        Log.v("ImagUrl", pathList.get(0));
        mAvatarPath = pathList.get(0);
        // The upload reply reaches success as uploadAvatar, which saves the returned url as the
        // head image.
        mPresenter.uploadAvatar(new File(pathList.get(0)));
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IUserInfoPresenter.getUserInfo:
                showUserInfo(UserInfo.class.cast(object));
                break;
            case IUserInfoPresenter.userSet:
                // After any setting is saved, the whole profile is reloaded so every row shows the
                // stored values.
                mPresenter.getUserInfo();
                break;
            case IUserInfoPresenter.uploadAvatar:
                mPresenter.userHeadSet(ImageUrl.class.cast(object).url);
                // Shows the local file right away instead of waiting for a reload.
                GlideUtil.showAvatar(this, mAvatarPath, binding.ivAvatar);
                break;
            case 50000000:
                // isJob is the only thing that tells a job list from an education list here, since
                // both share this code.
                if (isJob) {
                    mJobList = (List<Classify>) object;
                    isJob = false;
                    chooseJob();
                } else {
                    educationList = (List<Classify>) object;
                    // The flag is cleared after the picker opens, so later education replies don't
                    // pop it up again.
                    if (isAutoShowEducation) {
                        chooseEducation();
                        isAutoShowEducation = false;
                    }
                    // The deferred job request is issued now that the education reply can no
                    // longer be confused with it.
                    if (isJobWaiting) {
                        isJobWaiting = false;
                        isJob = true;
                        mPresenter.getClassify(9);
                    }
                }
                break;
        }
    }

    /**
     * Only the first wheel is read. Its index selects from mJobList; the text is shown in tvJob
     * and saved as the fifth userSet argument.
     */
    private void chooseJob() {
        // options1 is the only index read; the text is written to tvJob straight away, before the
        // reload confirms it.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
        {
            String tx = mJobList.get(options1).getPickerViewText();
            binding.tvJob.setText(tx);
            mPresenter.userSet(null, null, null, null, tx, null);
        }).setTitleText("职务")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Labels come from each Classify's getPickerViewText.
        pvOptions.setPicker(mJobList);
        pvOptions.show();
    }

    private void showUserInfo(UserInfo userInfo) {
        // Clearing the flag stops onResume from reloading again until it is set once more.
        isRefresh=false;
        GlideUtil.showAvatar(this, userInfo.getHeadPath(), binding.ivAvatar);
        // Null fields show as empty text rather than the word null.
        binding.tvName.setText(userInfo.user_name == null ? "" : userInfo.user_name);
        binding.tvSex.setText(userInfo.getSex());
        binding.tvBirthday.setText(userInfo.birthday == null ? "" : userInfo.birthday);
        binding.tvCompany.setText(userInfo.company == null ? "" : userInfo.company);
        binding.tvJob.setText(userInfo.job == null ? "" : userInfo.job);
        binding.tvEducation.setText(userInfo.education == null ? "" : userInfo.education);
    }

    @Override
    public void fail(int type, Object object) {

    }

    private void chooseEducation() {
        // Because the picker is built only once, a later change to educationList never reaches it.
        if (mPicker == null) {
            if (educationList == null) {
                // With no list yet, this re-requests code 7 and flags the picker to open on
                // arrival; this tap shows nothing.
                mPresenter.getClassify(7);
                isAutoShowEducation = true;
                return;
            }
            List<String> list = new ArrayList<>();
            for (Classify classify : educationList) {
                list.add(classify.name);
            }

            mPicker = new OptionPicker(this, list);
            mPicker.setHeight(ScreenUtil.dp2px(this, 235));
            // Always starts at the first entry, not at the user's current education.
            mPicker.setSelectedIndex(0);
            mPicker.setSubmitTextColor(CompatUtil.getColor(this, R.color.g333333));
            mPicker.setCancelTextColor(CompatUtil.getColor(this, R.color.g666666));
            mPicker.setCancelTextSize(16);
            mPicker.setSubmitTextSize(16);
            mPicker.setTopBackgroundColor(CompatUtil.getColor(this, R.color.EDF0F5));
            mPicker.setTopHeight(45);
            mPicker.setCycleDisable(true);
            mPicker.setTextSize((int) ScreenUtil.px2dp(this, ScreenUtil.dp2px(this, 16)));
            WheelView.DividerConfig lineConfig = new WheelView.DividerConfig(0f);
            lineConfig.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
            mPicker.setDividerConfig(lineConfig);
            mPicker.setTextColor(CompatUtil.getColor(this, R.color.g333333));
            mPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // The picked text is the sixth userSet argument; tvEducation changes only when
                    // the reload after userSet arrives.
                    mPresenter.userSet(null, null, null, null, null, item);
                }
            });

        }
        mPicker.show();
    }

}
