/*
 * Sends the publish-resource requests (edit-release data, adding a resource, listing the user's
 * own resources, deleting, praising and cancelling a praise, and uploading an image) through the
 * friends and upload Retrofit services. Every method follows the same path: build the service
 * call, compose it with a NetworkTransformerHelper wrapped around the inherited mView, then hand
 * the result to mView.success with a request tag or pass the error to mView::showError. The tags
 * come from IPublishResourcesPresenter, except for the upload, so one view callback can tell the
 * replies apart.
 */
package com.rj.sdhs.ui.friends.presenter.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.friends.presenter.IPublishResourcesPresenter;
import com.softgarden.baselibrary.utils.BitmapUtil;

import java.io.File;

public class PublishResourcesPresenter extends ToolPresenter implements IPublishResourcesPresenter {

    @Override
    public void editRelease() {
        RetrofitManager
                .getFriendsService()
                .editRelease()
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(editRelease -> mView.success(IPublishResourcesPresenter.editRelease, editRelease), mView::showError);
    }

    /**
     * The ten strings go to the service call in this same order with no checks here, so callers
     * must keep the parameter order; images arrives as a single string.
     */
    @Override
    public void resAdd(String title,
                       String category,
                       String hlash_point,
                       String details,
                       String images,
                       String industryId,
                       String seat,
                       String see_industry,
                       String see_seat,
                       String see_job) {
        RetrofitManager
                .getFriendsService()
                .resAdd(title,
                        category,
                        hlash_point,
                        details,
                        images,
                        industryId,
                        seat,
                        see_industry,
                        see_seat,
                        see_job)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IPublishResourcesPresenter.resAdd, o), mView::showError);
    }

    @Override
    public void myResList(int page, int pageSize) {
        RetrofitManager
                .getFriendsService()
                .myResList(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IPublishResourcesPresenter.myResList, o), mView::showError);
    }

    @Override
    public void delRes(String id) {
        RetrofitManager
                .getFriendsService()
                .delRes(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IPublishResourcesPresenter.delRes, o), mView::showError);

    }

    @Override
    public void praisesResAdd(String resourcesId) {
        RetrofitManager
                .getFriendsService()
                .praisesResAdd(resourcesId)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IPublishResourcesPresenter.praisesResAdd, o), mView::showError);
    }

    @Override
    public void praisesCancel(String id) {
        RetrofitManager
                .getFriendsService()
                .praisesCancel(id)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(o -> mView.success(IPublishResourcesPresenter.praisesCancel, o), mView::showError);
    }

    /**
     * Unlike the other requests, this one is tagged with the literal 10000000 rather than an
     * interface constant, so the view must match that number.
     */
    public void uploadOne(File file) {
        // Decoding and Base64 encoding run synchronously on the calling thread before the request
        // is built, outside the network transformer.
        Bitmap bitmaps = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The image is Base64-encoded at quality 100 and sent as one string parameter.
        String bitmaptoBase64 = BitmapUtil.bitmaptoBase64(bitmaps, 100);
        RetrofitManager
                .getUpLoadService()
                .imageUpLoad(bitmaptoBase64)
                .compose(new NetworkTransformerHelper<>(mView))
                // The picture's path goes back with its URL, so the view pairs them however the uploads finish.
                .subscribe(r -> mView.success(10000000, new Pair<>(file.getPath(), r)), mView::showError);
    }
}
