/*
 * Application class that starts third-party services in onCreate and holds process-wide static
 * state read by other screens. onCreate runs in a fixed order: MultiDex, the parent setup, the
 * local singleton and SharedPre, the Baidu map SDK, Umeng share and analytics, Easemob chat with
 * its profile provider, screen metrics, JPush, the global SmartRefresh header and footer builders,
 * and finally Bugly. getContext exposes the instance captured during that run, and isTourist
 * derives the guest flag from the login check.
 */
package com.rj.sdhs.common.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.HxHelper;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.ui.common.libzing.DisplayUtil;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.order.model.PayParam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.softgarden.baselibrary.BaseApplication;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

public class BaseApp extends BaseApplication {

    public static double mLatitude;
    public static double mLongitude;
    /**
     * Read by the base activity and fragments as the dialog text when an API call returns status
     * -1.
     */
    public static String msg;
    public static long mTime;
    public static PayParam mPayParam;

    /**
     * Starts true; isTourist can only switch it to false, never back.
     */
    public static boolean tourist = true;

    public static boolean isTourist() {
        // After one passing login check, the stored flag stays false on every later call.
        if(ConstantsForUser.checkLogin()){
            tourist = false;
        }
        return tourist;
    }

    /**
     * Assigned in initLocalConfig; getContext returns null before onCreate has run.
     */
    private static BaseApp app;

    public BaseApp() {
        // Weixin keys are registered in the constructor, before attachBaseContext or onCreate run.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex once the base context is attached, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        // Runs first so getContext and SharedPre are ready before the init steps below.
        initLocalConfig();

        SDKInitializer.initialize(this);

        initUM();

        initEase();
        initDisplayOpinion();

        initJPUSH();

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            // Each refresh layout gets a new ClassicsHeader built from its own context; the layout
            // argument is unused.
            return new ClassicsHeader(context);

        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            //指定为经典Footer，默认是 BallPulseFooter
            return new ClassicsFooter(context);
        });

        final String APP_ID = "YOUR_BUGLY_APP_ID";
        //参数二false表示不为debug模式，在bugly平台显示，true表示为debug，在平台调试模式显示
        Bugly.init(getApplicationContext(), APP_ID, false);


    }

    private void initJPUSH() {
        //初始化极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }

    private void initUM() {
        // Fetches the UMShareAPI bound to this app, then applies a config that requires
        // authorization when user info is fetched.
        UMShareAPI.get(this);

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        UMConfigure.init(this, 1, null);

    }

    private void initLocalConfig() {
        app = this;
        SharedPre.init(this, getPackageName());
    }

    private void initEase() {
        EMOptions options =new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // Lets the chat client log in automatically with a stored session.
        options.setAutoLogin(true);
        //初始化
        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(true);

        // EaseUI is set up after EMClient and receives the same options object.
        EaseUI.getInstance().init(this, options);

        // Starts the Easemob login with an empty callback, so nothing here reacts when it
        // completes.
        EaseUtil.loginEase(() -> {
        });

        // A failure while registering the profile provider is printed, and startup carries on.
        try {

            EaseUI.getInstance().setUserProfileProvider(username -> {
                EaseUser userInfo;
                // The current user's Easemob name gets a fresh EaseUser with the stored avatar
                // URL; any other name is returned from HxHelper's lookup.
                if (TextUtils.equals(ConstantsForUser.getEaseName(), username)) {
                    userInfo = new EaseUser(username);
                    userInfo.setAvatar(ConstantsForUser.getAvatarUrl());
                } else {
                    userInfo = HxHelper.getInstance().getUser(username);
                }
                return userInfo;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDisplayOpinion() {
        // Copies the screen metrics into DisplayUtil's static fields once at startup, so they do
        // not follow later rotation or configuration changes.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip= DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);
    }

    /**
     * Returns the instance stored during onCreate.
     */
    public static BaseApp getContext() {
        return app;
    }

}
