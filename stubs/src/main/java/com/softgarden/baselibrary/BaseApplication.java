// Stand-in for com.softgarden.baselibrary.BaseApplication: the application base that keeps the running instance.
package com.softgarden.baselibrary;

import android.app.Application;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
