/*
 * Forwards each login and account request from the view to the login service from RetrofitManager,
 * composes the stream with a NetworkTransformerHelper built around the same view, and reports the
 * result back to that view. Every method follows one path: service call, then transformer, then a
 * success callback tagged with the matching ILoginPresenter constant. Errors go to showError,
 * except in getPhoneCode, which routes them through fail with its tag. The methods share no state
 * beyond the inherited mView.
 */
package com.rj.sdhs.ui.login.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.login.model.CheckCode;
import com.rj.sdhs.ui.login.model.Login;
import com.rj.sdhs.ui.login.model.LoginSocialite;
import com.rj.sdhs.ui.login.model.QueryUser;
import com.rj.sdhs.ui.login.model.Register;
import com.rj.sdhs.ui.login.model.VerifyCode;
import com.rj.sdhs.ui.login.presenter.ILoginPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

// The first argument of success/fail is the request tag the view dispatches on.
public class LoginPresenter extends RxPresenter<IPresenter> implements ILoginPresenter {
    @Override
    public void queryUser(String phone) {
        RetrofitManager.getLoginService().queryUser(phone)
                .compose(new NetworkTransformerHelper<QueryUser>(mView))
                .subscribe(queryUser -> mView.success(ILoginPresenter.queryUser, queryUser), mView::showError);
    }

    @Override
    public void register(String phone, String password, String code, double mx, double my, String type, String openid) {
        // Unlike login, mx and my are passed here as doubles, so callers must supply numbers
        // rather than strings.
        RetrofitManager.getLoginService().register(phone, password, code, mx, my, type, openid)
                .compose(new NetworkTransformerHelper<Register>(mView))
                .subscribe(register -> mView.success(ILoginPresenter.register, register), mView::showError);
    }

    @Override
    public void login(String phone, String password, String mx, String my) {
        RetrofitManager.getLoginService().login(phone, password, mx, my)
                .compose(new NetworkTransformerHelper<Login>(mView))
                .subscribe(login -> mView.success(ILoginPresenter.login, login), mView::showError);
    }

    @Override
    public void getPhoneCode(String phone, String type, String entry) {
        // Errors reach fail with the getPhoneCode tag instead of showError, so the view can tell a
        // failed code request apart from the other calls.
        RetrofitManager.getLoginService().getPhoneCode(phone, type, entry)
                .compose(new NetworkTransformerHelper<VerifyCode>(mView))
                .subscribe(verifyCode -> mView.success(ILoginPresenter.getPhoneCode, verifyCode)
                        , throwable -> mView.fail(ILoginPresenter.getPhoneCode, throwable));
    }

    @Override
    public void resetPwd(String phone, String password, String code) {
        // The response is typed as Object, so the view gets the payload under the resetPwd tag
        // with no model class applied.
        RetrofitManager.getLoginService().resetPwd(phone, password, code)
                .compose(new NetworkTransformerHelper<Object>(mView))
                .subscribe(o -> mView.success(ILoginPresenter.resetPwd, o), mView::showError);
    }

    @Override
    public void changePhone(String phone, String newPhone, String code, String newCode) {
        // Both the current and new numbers carry their own codes, and the untyped result goes to
        // the view under changePhone.
        RetrofitManager.getLoginService().changePhone(phone, newPhone, code, newCode)
                .compose(new NetworkTransformerHelper<Object>(mView))
                .subscribe(o -> mView.success(ILoginPresenter.changePhone, o), mView::showError);
    }

    @Override
    public void loginSocialite(String type, String access_token, String mx, String my, String openid, String uid) {
        // The LoginSocialite result is tagged loginSocialite, distinct from the plain login tag.
        RetrofitManager.getLoginService().loginSocialite(type, access_token, mx, my, openid, uid)
                .compose(new NetworkTransformerHelper<LoginSocialite>(mView))
                .subscribe(loginSocialite -> mView.success(ILoginPresenter.loginSocialite, loginSocialite), mView::showError);
    }

    @Override
    public void checkCode(String phone, String code, String entry, String mx, String my, String openid, String type) {
        // A CheckCode result is tagged checkCode, and any error goes to showError.
        RetrofitManager.getLoginService().checkCode(phone, code, entry, mx, my, openid, type)
                .compose(new NetworkTransformerHelper<CheckCode>(mView))
                .subscribe(checkCode -> mView.success(ILoginPresenter.checkCode, checkCode), mView::showError);
    }

}
