// Stand-in for GalleryPick: config.GalleryConfig and its Builder, the settings of one pick.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryConfig {

    ImageLoader imageLoader;
    IHandlerCallBack iHandlerCallBack;
    List<String> pathList = new ArrayList<>();
    String provider;
    boolean multiSelect;
    int maxSize = 9;
    boolean crop;
    float aspectRatioX = 1;
    float aspectRatioY = 1;
    int maxWidth = 500;
    int maxHeight = 500;
    boolean isShowCamera;
    boolean isOpenCamera;
    String filePath = "/Gallery/Pictures";

    private GalleryConfig() {
    }

    public static class Builder {

        private final GalleryConfig config = new GalleryConfig();

        public Builder imageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            config.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        /** the pictures chosen before; a multi pick starts with them ticked */
        public Builder pathList(List<String> pathList) {
            config.pathList = pathList == null ? new ArrayList<String>() : pathList;
            return this;
        }

        /** the FileProvider authority for the camera's file */
        public Builder provider(String provider) {
            config.provider = provider;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            config.multiSelect = multiSelect;
            config.maxSize = maxSize;
            return this;
        }

        public Builder maxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder crop(boolean crop) {
            config.crop = crop;
            return this;
        }

        /** crops to aspectRatioX:aspectRatioY, at most maxWidth x maxHeight pixels */
        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            config.crop = crop;
            config.aspectRatioX = aspectRatioX;
            config.aspectRatioY = aspectRatioY;
            config.maxWidth = maxWidth;
            config.maxHeight = maxHeight;
            return this;
        }

        /** a camera cell first in the grid */
        public Builder isShowCamera(boolean isShowCamera) {
            config.isShowCamera = isShowCamera;
            return this;
        }

        /** the camera at once, without the grid */
        public Builder isOpenCamera(boolean isOpenCamera) {
            config.isOpenCamera = isOpenCamera;
            return this;
        }

        /** the folder for photos and cropped pictures */
        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}
