/*
 * Each method sends one request through a RetrofitManager service and applies a new
 * NetworkTransformerHelper bound to the inherited mView. It reports the result to mView.success,
 * tagged with the matching IUserInfoPresenter constant, so one view can tell which request
 * finished. Errors go to mView.showError, except in userMainInfo, which uses mView.fail. The
 * requests share no state and can be called in any order.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import android.graphics.BitmapFactory;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.userinfo.presenter.IUserInfoPresenter;
import com.softgarden.baselibrary.utils.BitmapUtil;

import java.io.File;

public class UserInfoPresenter extends ToolPresenter implements IUserInfoPresenter {
    @Override
    public void getUserInfo() {
        // The success tag is the constant of the same name, and the view must switch on it to pick
        // the right data type.
        RetrofitManager.getUserInfoService()
                .getUserInfo()//获取用户信息
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.getUserInfo, data), this.mView::showError);
    }

    @Override
    public void getUserAllInfo(String entry) {
        RetrofitManager.getUserInfoService()
                .getUserAllInfo(entry)//获取全部用户信息
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.getUserAllInfo, data), this.mView::showError);
    }

    @Override
    public void userMainInfo() {
        // Failures here are reported with mView.fail and the request tag rather than showError, so
        // the view can handle this failure on its own terms.
        RetrofitManager.getUserInfoService()
                .userMainInfo()//用户个人信息获取
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.userMainInfo, data), data -> mView.fail(IUserInfoPresenter.userMainInfo, data));

    }

    @Override
    public void setMore(String userName, String sex, String birthday, String education, String company, String job, String province, String city, String district, String invoice_type, String invoiceHeader, String industry, String sale, String staff, String development, String interestCourse, String enterpriseProblems, String provideResources, String dockingResources, String hobby) {
        // All twenty arguments are Strings passed by position, so swapping two of them still
        // compiles but sends values under the wrong fields. The order must match the service
        // method exactly.
        RetrofitManager.getUserInfoService()
                .setMore(userName, sex, birthday, education, company, job, province, city, district, invoice_type, invoiceHeader, industry, sale, staff, development, interestCourse, enterpriseProblems, provideResources, dockingResources, hobby)//完善基本信息
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.setMore, data), this.mView::showError);
    }

    @Override
    public void userSet(String userName, String sex, String birthday, String company, String job, String education) {
        // This uses the same positional rule as setMore, but education comes last here rather than
        // third.
        RetrofitManager.getUserInfoService()
                .userSet(userName, sex, birthday, company, job, education)//用户个人信息全部修改
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.userSet, data), this.mView::showError);
    }

    @Override
    public void uploadAvatar(File file) {
        // The file is decoded and Base64-encoded on the calling thread before the request starts,
        // and the 100 is the quality argument. BitmapFactory.decodeFile returns null for an
        // unreadable or non-image file, and that null is passed on to bitmaptoBase64 unchecked.
        String base64Icon = BitmapUtil.bitmaptoBase64(BitmapFactory.decodeFile(file.getAbsolutePath()), 100);
        //图片上传
        RetrofitManager.getUpLoadService()
                .imageUpLoad(base64Icon)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.uploadAvatar, data), this.mView::showError);
    }

    @Override
    public void userHeadSet(String head) {
        RetrofitManager.getUserInfoService()
                .userHeadSet(head)//用户个人头像修改
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.userHeadSet, data), this.mView::showError);
    }

    @Override
    public void systemSign() {
        RetrofitManager.getUserInfoService()
                .systemSign()//获取签到信息
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.systemSign, data), this.mView::showError);
    }

    @Override
    public void appConfig(String name) {
        // This reads from the settings service, not the user-info one, yet it still reports under
        // this interface's appConfig tag.
        RetrofitManager.getSetService()
                .appConfig(name)//APP配置信息
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(data -> mView.success(IUserInfoPresenter.appConfig, data), this.mView::showError);
    }
}
