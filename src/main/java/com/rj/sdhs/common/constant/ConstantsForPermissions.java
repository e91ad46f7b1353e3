package com.rj.sdhs.common.constant;

import android.Manifest;

/**
 * 需要一起申请的权限组
 */
public class ConstantsForPermissions {

    /**
     * 拍照、选图：相机和存储
     */
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 下载安装包：存储
     */
    public static final String[] EXTERNAL_STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
}
