/*
 * Serves as the settings screen. Most rows open another activity, while the update row asks the
 * presenter for the "EDITION" config, and the logout and clear-cache rows act only after a confirm
 * dialog. The update result comes back through success. success reads the config content as an
 * integer version and compares it with the installed version code. On a mismatch it offers an
 * update whose download begins in the permission callback. Logout wipes push, user and badge state
 * before switching to the login screen.
 */
package com.rj.sdhs.ui.userinfo.activities;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForPermissions;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.jpush.JPushHelper;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.DownloadUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivitySettingsBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.login.model.AppConfig;
import com.rj.sdhs.ui.userinfo.presenter.impl.AppConfigPresenter;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SettingsActivity extends BaseActivity<AppConfigPresenter, ActivitySettingsBinding> implements IPresenter, PermissionDelegate.PermissionCallbackListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.mine_setting).build(this);
    }

    @Override
    protected void initialize() {

        binding.tvSafe.setOnClickListener(view ->
                IntentUtil.startActivity(SettingsActivity.this, SafeActivity.class, false));

        binding.tvAdvice.setOnClickListener(view ->
                IntentUtil.startActivity(SettingsActivity.this, AdviceBackActivity.class, false));

        // 检测版本
        binding.tvCheckUpdate.setOnClickListener(view ->
                mPresenter.appConfig("EDITION"));


        binding.tvStudentGuide.setOnClickListener(view ->
                IntentUtil.startActivity(SettingsActivity.this, StudentGuideActivity.class, false));

        binding.tvAbout.setOnClickListener(view ->
                IntentUtil.startActivity(SettingsActivity.this, AboutWeActivity.class, false));

        // All state clearing happens inside the confirm callback, so cancelling the dialog leaves
        // the user signed in.
        binding.btnLogout.setOnClickListener(view ->
                DialogUtils.createSureCancelDialog(getSupportFragmentManager(),
                        "是否退出登录?",
                        "取消",
                        "确定",
                        dialog -> {
                            dialog.dismiss();
                            // The push alias is reset before push is stopped, and both happen
                            // before local user data is cleared.
                            JPushHelper.setJPushAlias(SettingsActivity.this, "");
                            JPushHelper.stopJpush(SettingsActivity.this, true);

                            ConstantsForUser.logout();
                            // The stored unread count and the launcher badge are both zeroed
                            // together so they stay consistent for the next login.
                            ConstantsForUser.saveUnReadMsgNum(0);
                            ShortcutBadger.applyCount(getActivity(), 0);
                            // The login screen opens only after every piece of local state above
                            // has been cleared.
                            IntentUtil.startActivity(SettingsActivity.this, LoginActivity.class, true);
                        }).show());

        // The cache size is read once here and is not re-queried later; only the clear action
        // below changes this label.
        binding.tvCache.setText(GlideUtil.getCacheSize());

        // 清除缓存
        binding.rlClearCache.setOnClickListener(v -> {
            DialogUtils.createSureCancelDialog(getSupportFragmentManager(),
                    "清除缓存",
                    "取消",
                    "确定",
                    dialog -> {
                        dialog.dismiss();
                        GlideUtil.clearImageAllCache();
                        // The label is set to a fixed "0" rather than calling getCacheSize again.
                        binding.tvCache.setText("0");
                    }).show();
        });

    }

    @Override
    public void grantedPermissions() {
        // The host comes from the "sdhs.host" system property, with a built-in default when it is
        // unset, and the fixed APK path is appended to it.
        DownloadUtils.startUpdate(SettingsActivity.this, System.getProperty("sdhs.host", "http://203.0.113.10") + "/Uploads/Edition/edition.apk");
    }

    /**
     * Per-permission results are ignored; only the all-granted callback above acts.
     */
    @Override
    public void grantedEachPermission(Permission permission) {

    }

    /**
     * The type argument is ignored. For example, content "12" with an installed version code of 11
     * shows the update dialog, while "11" shows the up-to-date dialog. Because the test is
     * inequality, a server version lower than the installed one also offers an update. Non-numeric
     * content, a null content or an object that is not an AppConfig ends in the catch block, and
     * no dialog is shown.
     */
    @Override
    public void success(int type, Object object) {
        int versionCode;
        try {
            versionCode = Integer.parseInt(AppConfig.class.cast(object).content);

            if (versionCode != AppUtil.getVersionCode(SettingsActivity.this)) {
                // the download starts in grantedPermissions once storage access is granted
                DialogUtils.createCheckHasVersionUpdateDialog(getSupportFragmentManager(), dialog -> {
                    getPermissionDelegate(this).requestPermissions(getString(R.string.PERMISSION_STORAGE),
                            ConstantsForPermissions.EXTERNAL_STORAGE_PERMISSIONS);
                }).show();
            } else {
                DialogUtils.createCheckVersionDialog(getSupportFragmentManager()).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures from the presenter produce no feedback on this screen.
     */
    @Override
    public void fail(int type, Object object) {

    }
}
