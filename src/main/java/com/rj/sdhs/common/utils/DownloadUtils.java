/*
 * Queues the update package with the system DownloadManager, saving it as update.apk in the app's
 * external downloads folder. It then registers a one-off receiver that opens the file with the
 * package installer once that download completes.
 */
package com.rj.sdhs.common.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 用系统 DownloadManager 下载新版安装包，下载完成后打开安装
 */
public class DownloadUtils {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    public static void startUpdate(Context context, String apkUrl) {
        // The application context is used so that the receiver and the captured manager do not
        // hold on to the calling activity.
        Context appContext = context.getApplicationContext();
        DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            ToastUtil.s("下载失败");
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("下载新版本");
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        long downloadId = downloadManager.enqueue(request);
        ToastUtil.s("开始下载");

        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The completion broadcast fires for every download, so only the id returned by
                // enqueue is acted on; the receiver unregisters itself before handling it.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                ctx.unregisterReceiver(this);
                Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
                // A null URI means the manager has no finished file for this id, e.g. when the
                // download failed.
                if (apk == null) {
                    ToastUtil.s("下载失败");
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_MIME);
                // NEW_TASK is needed because ctx is not an activity, and the read grant lets the
                // installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ctx.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
