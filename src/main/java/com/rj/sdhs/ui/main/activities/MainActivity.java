/*
 * Hosts the four-tab main screen and the check for a forced update. initialize starts the update
 * check and links a bottom indicator bar to a pager that cannot be swiped. Every tab tap passes a
 * login gate that keeps tabs 2 and 3 from users who are not logged in, and onResume applies that
 * gate again. A success result can open a mandatory update dialog; its update action asks for
 * storage permission, and grantedPermissions then starts the download. Back must be pressed twice
 * within two seconds to close every activity.
 */
package com.rj.sdhs.ui.main.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForPermissions;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.DownloadUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityMainBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.main.adapter.MainIndicatorAdapter;
import com.rj.sdhs.ui.main.model.VersionUpdate;
import com.rj.sdhs.ui.userinfo.presenter.impl.AppConfigPresenter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

public class MainActivity extends BaseActivity<AppConfigPresenter, ActivityMainBinding> implements IndicatorViewPager.OnIndicatorPageChangeListener, IPresenter, PermissionDelegate.PermissionCallbackListener {

    /**
     * 退出应用使用
     */
    private long exitTime = 0;

    public boolean isRefresh;
    public boolean isRefreshForHome;
    private MainIndicatorAdapter mIndicatorAdapter;
    private IndicatorViewPager mIndicatorViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        //检查app是否有更新
        mPresenter.appCheckUpdate();

        StatusBarUtil.setColor(this, CompatUtil.getColor(this, R.color.da0023), 0);

        // layoutBottom is the indicator and layoutContent the pager. The adapter gives both of
        // them the content for each tab.
        mIndicatorViewPager = new IndicatorViewPager(binding.layoutBottom, binding.layoutContent);
        mIndicatorAdapter = new MainIndicatorAdapter(getApplicationContext(), getSupportFragmentManager());
        mIndicatorViewPager.setAdapter(mIndicatorAdapter);
        mIndicatorViewPager.setOnIndicatorPageChangeListener(this);
        // For tabs 2 and 3 without a login, the bar goes back to the previous tab and the login
        // screen opens with the tapped tab as main_position. Other taps switch tabs straight away.
        binding.layoutBottom.setOnItemSelectListener((selectItemView, select, preSelect) -> {
            // This is set before the login check, so it holds the tapped tab even when the gate
            // rejects it.
            selectedPosition = select;
            if ((select == 2 || select == 3) && !ConstantsForUser.checkLogin()) {
                setCurrentFragment(preSelect);
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "from_main");
                bundle.putInt("main_position", select);
                IntentUtil.startActivityWithBundle(this, LoginActivity.class, bundle, false);
            } else {
                setCurrentFragment(select);
            }
        });
        // With swiping off, every page change comes through the tap listener and its login gate.
        // Four offscreen pages keep the fragments of the neighbouring tabs alive.
        binding.layoutContent.setCanScroll(false);
        binding.layoutContent.setOffscreenPageLimit(4);
        setViewVisible(binding.divide1);
        setCurrentFragment(0);


    }

    int selectedPosition = 0;

    /**
     * Moves the pager and the bottom bar together so they stay in step. The null check covers only
     * the pager.
     */
    public void setCurrentFragment(int position) {
        if (binding.layoutContent != null)
            binding.layoutContent.setCurrentItem(position);
        binding.layoutBottom.setCurrentItem(position);
    }

    public int getCurrentFragment() {
        return binding.layoutBottom.getCurrentItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The gate runs again on each resume because the login state may change while this screen
        // is hidden.
        if ((getCurrentFragment() == 2 || getCurrentFragment() == 3) && !ConstantsForUser.checkLogin()) {
            setCurrentFragment(0);
        }
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        // Shows only the divider under the new tab. Any position outside 0 to 3 leaves the
        // dividers as they are.
        switch (currentItem) {
            case 0:
                setViewVisible(binding.divide1);
                break;
            case 1:
                setViewVisible(binding.divide2);
                break;
            case 2:
                setViewVisible(binding.divide3);
                break;
            case 3:
                setViewVisible(binding.divide4);
                break;
        }
    }

    /**
     * All four dividers are hidden first, so only the given view ends up visible.
     */
    private void setViewVisible(View view) {
        binding.divide1.setVisibility(View.INVISIBLE);
        binding.divide2.setVisibility(View.INVISIBLE);
        binding.divide3.setVisibility(View.INVISIBLE);
        binding.divide4.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * A new adapter instance is set so the tab content is built again, and then the screen returns
     * to tab 0 with its divider.
     */
    public void refresh() {
        mIndicatorAdapter = new MainIndicatorAdapter(getApplicationContext(), getSupportFragmentManager());
        mIndicatorViewPager.setAdapter(mIndicatorAdapter);
        setCurrentFragment(0);
        setViewVisible(binding.divide1);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms closes the app; for example, a press 1500 ms after the
        // toast closes this activity and every activity tracked by AppManager. A press 2500 ms
        // after the toast only shows the toast again and starts a new window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序!", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            AppManager.getInstance().finishAll();
        }
    }


    @Override
    public void success(int type, Object object) {
        // The only request made in this file is the update check, so the result is cast to
        // VersionUpdate without a type check.
        VersionUpdate versionUpdate = VersionUpdate.class.cast(object);
        // The dialog appears only when renew is 1 and the installed version code differs from
        // edition, whether higher or lower. Cancelling the dialog closes the whole app.
        if (versionUpdate.renew == 1 && AppUtil.getVersionCode(this) != versionUpdate.edition) {
            DialogUtils.createCheckVersionForceDialog(getSupportFragmentManager(), new CustomizedDialog.OnUpdateVersionListener() {
                @Override
                public void onCancel() {
                    finish();
                    AppManager.getInstance().finishAll();
                }

                @Override
                public void onUpdateVersion() {
                    // The download waits for storage permission. The delegate reports back through
                    // grantedPermissions.
                    getPermissionDelegate(MainActivity.this).requestPermissions(getString(R.string.PERMISSION_STORAGE),
                            ConstantsForPermissions.EXTERNAL_STORAGE_PERMISSIONS);

                }
            }).show();
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void grantedPermissions() {
        // The package URL is the sdhs.host system property, or a fixed default host when the
        // property is not set, followed by the path of the update file.
        DownloadUtils.startUpdate(this, System.getProperty("sdhs.host", "http://203.0.113.10") + "/Uploads/Edition/edition.apk");
    }

    @Override
    public void grantedEachPermission(Permission permission) {

    }
}
