/*
 * Turns local image files into Base64 strings and sends them to the upload service, one file or a
 * batch at a time. Each request passes through NetworkTransformerHelper bound to the view. The
 * result reaches the view's success callback, tagged with the matching IUploadPresenter key, and
 * failures go to showError.
 */
package com.rj.sdhs.ui.common.presenter.impl;

import android.graphics.BitmapFactory;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.IUploadPresenter;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;
import com.softgarden.baselibrary.utils.BitmapUtil;

import java.io.File;
import java.util.List;

/***圖片上傳***/

public class UploadPresenter extends ToolPresenter implements IUploadPresenter {

    @Override
    public void uploadOne(File file) {
        //圖片轉Base64
        String image = BitmapUtil.bitmaptoBase64(BitmapFactory.decodeFile(file.getAbsolutePath()), 100);

        RetrofitManager.getUpLoadService().imageUpLoad(image)
                .compose(new NetworkTransformerHelper<ImageUrl>(mView))
                .subscribe(imageUrl -> mView.success(IUploadPresenter.uploadOne, imageUrl),
                        mView::showError);

    }

    @Override
    public void uploadMore(List<File> list) {
        // The array keeps list order, so image i of the list is sent at index i.
        String[] images = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i);
            //圖片轉Base64
            String image = BitmapUtil.bitmaptoBase64(BitmapFactory.decodeFile(file.getAbsolutePath()), 100);
            images[i] = image;
        }


        RetrofitManager.getUpLoadService().imageMultiUpLoad(images)
                .compose(new NetworkTransformerHelper<List<ImageUrl>>(mView))
                .subscribe(imageUrl -> mView.success(IUploadPresenter.uploadMore, imageUrl),
                        mView::showError);
    }
}
