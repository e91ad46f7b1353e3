/*
 * Asks for Android runtime permissions through RxPermissions and tells the listener the outcome
 * only after every answer has arrived: one call when all are granted, otherwise a toast and one
 * call per granted permission.
 */
package com.rj.sdhs.delegate;

import android.support.v4.app.FragmentActivity;

import com.softgarden.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class PermissionDelegate {

    private final FragmentActivity activity;
    private final PermissionCallbackListener listener;

    public PermissionDelegate(FragmentActivity activity, PermissionCallbackListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 全部允许时回调 grantedPermissions；只允许了一部分时，每个允许的权限回调一次 grantedEachPermission；
     * 有被拒绝的权限时提示 rationale
     */
    public void requestPermissions(String rationale, String... permissions) {
        // Local to each call, so overlapping requests keep separate lists; onNext fills it and
        // only onComplete reads it.
        List<Permission> granted = new ArrayList<>();
        new RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        granted.add(permission);
                    }
                }, Throwable::printStackTrace, () -> {
                    // requestEach emits one result per requested permission, so counts compare
                    // directly; asking for CAMERA and RECORD_AUDIO with only CAMERA allowed gives
                    // 1 of 2, so the toast shows and grantedEachPermission runs once.
                    if (granted.size() == permissions.length) {
                        listener.grantedPermissions();
                        return;
                    }
                    ToastUtil.s(rationale);
                    for (Permission permission : granted) {
                        listener.grantedEachPermission(permission);
                    }
                });
    }

    public interface PermissionCallbackListener {
        /**
         * 申请的权限全部允许
         */
        void grantedPermissions();

        /**
         * 只允许了一部分时，每个允许的权限
         */
        void grantedEachPermission(Permission permission);
    }
}
