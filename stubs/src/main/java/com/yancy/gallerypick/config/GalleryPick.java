// Stand-in for GalleryPick: config.GalleryPick, opens a pick with the config that was set last.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.util.Log;

public class GalleryPick {

    private static GalleryPick instance;

    private GalleryConfig config;

    private GalleryPick() {
    }

    public static synchronized GalleryPick getInstance() {
        if (instance == null) {
            instance = new GalleryPick();
        }
        return instance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        this.config = config;
        return this;
    }

    /**
     * With isOpenCamera the camera takes a picture at once; otherwise a grid of the pictures on
     * the device opens.
     */
    public void open(Activity activity) {
        if (config == null || config.iHandlerCallBack == null) {
            Log.e("GalleryPick", "no config or no callback set");
            return;
        }
        GalleryPickDialog dialog = new GalleryPickDialog(activity, config);
        config.iHandlerCallBack.onStart();
        if (config.isOpenCamera) {
            dialog.takePhoto();
        } else {
            dialog.show();
        }
    }
}
