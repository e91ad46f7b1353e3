/*
 * Shows the splash screen for four seconds and then opens either the guide screen or the main
 * screen, depending on the stored "isGoGuide" flag. At the same time it asks for coarse location
 * permission. Once permission is granted, a Baidu LocationClient is set up that reports a fix
 * every second and writes each latitude and longitude into BaseApp's static fields. The timer
 * subscription and the location client are kept in fields so onDestroy can dispose of and stop
 * them.
 */
package com.rj.sdhs.ui.login.activities;

import android.Manifest;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaeger.library.StatusBarUtil;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.databinding.ActivitySplashBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<RxPresenter, ActivitySplashBinding> implements PermissionDelegate.PermissionCallbackListener {
    /**
     * Stays null until a permission callback creates it, so it can still be null when the activity
     * is destroyed.
     */
    private LocationClient mLocationClient = null;

    /**
     * Holds the one-shot navigation timer; disposing it in onDestroy cancels the pending screen
     * change if the splash is left before four seconds pass.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {

        // Read once, before the timer starts; when the key is absent the default true sends a
        // fresh install to GuideActivity. Nothing here writes the flag back.
        boolean isGoGuide = SharedPre.getBoolean("isGoGuide", true);

        //图片沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        binding.splash.setSystemUiVisibility(View.INVISIBLE);//全屏，隐藏状态栏
        // The timer emits a single value after four seconds off the main thread, so observeOn
        // moves the screen change onto the UI thread. Navigation does not wait for the permission
        // result.
        mDisposable = Observable.timer(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    if (isGoGuide) {
                        IntentUtil.startActivity(this, GuideActivity.class, true);
                    } else {
                        IntentUtil.startActivity(this, MainActivity.class, true);
                    }

                });

        // The result comes back through grantedPermissions or grantedEachPermission below, which
        // start location updates.
        getPermissionDelegate(SplashActivity.this).requestPermissions("定位需要权限", Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
        // Guards the case where permission was never granted and no client exists.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        CompatUtil.clearBackground(binding.splash);
    }

    /**
     * Precondition: mLocationClient must already be assigned, because the options are applied to
     * it at the end.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度;
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        // With a 1000 ms span the client keeps sending fixes, each overwriting the stored
        // coordinates, until stop() in onDestroy.
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe
        // 里得到，结果类似于“在北京天安门附近”，默认为false
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getGetPoiList
        // 里得到，默认false
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，
        // 设置是否在stop的时候杀死这个进程，默认不杀死
        option.setEnableSimulateGps(false);//可选，设置是否允许模拟GPS结果
        // 5 * 60 * 1000 = 300,000 ms, i.e. five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，设置wifi缓存超时时间，单位ms
        mLocationClient.setLocOption(option);
    }

    @Override
    public void grantedPermissions() {
        // Uses the application context so the client does not hold a reference to this activity;
        // initLocation must follow this assignment.
        mLocationClient = new LocationClient(this.getApplicationContext()); // 声明LocationClient类
        initLocation();
        // Each fix replaces the shared BaseApp coordinates, which other code reads as the latest
        // position.
        mLocationClient.registerLocationListener((BDLocation bdLocation) -> {
            BaseApp.mLatitude = bdLocation.getLatitude();
            BaseApp.mLongitude = bdLocation.getLongitude();
        });   //注册监听函数
        // Started only after the options and the listener are in place, so the first fix is
        // delivered to the listener.
        mLocationClient.start();
    }

    @Override
    public void grantedEachPermission(Permission permission) {
        // Runs the same client setup as grantedPermissions, here triggered by the per-permission
        // callback.
        mLocationClient = new LocationClient(this.getApplicationContext()); // 声明LocationClient类
        initLocation();
        mLocationClient.registerLocationListener((BDLocation bdLocation) -> {
            BaseApp.mLatitude = bdLocation.getLatitude();
            BaseApp.mLongitude = bdLocation.getLongitude();
        });   //注册监听函数
        mLocationClient.start();
    }
}
