/*
 * Turns a stream of server envelopes into a stream of their data. The request runs on an io thread
 * and results arrive on the main thread. Each envelope is unwrapped there, and a status other than
 * 1 becomes an ApiException error. When asked, it shows the view's loading indicator on subscribe
 * and hides it once the stream completes, fails or is disposed.
 */
package com.rj.sdhs.common.network;

import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.network.api.ApiException;
import com.softgarden.baselibrary.base.BaseDisplay;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求统一处理：io 线程请求、主线程回调，拆开 BaseBean，
 * 失败状态转成 ApiException，每次回复都记下 BaseApp.msg 和 BaseApp.mTime
 */
public class NetworkTransformerHelper<T> implements ObservableTransformer<BaseBean<T>, T> {

    /**
     * 成功状态
     */
    private static final int STATUS_OK = 1;

    private final BaseDisplay mView;
    private final boolean showLoading;

    public NetworkTransformerHelper(BaseDisplay view) {
        this(view, false);
    }

    public NetworkTransformerHelper(BaseDisplay view, boolean showLoading) {
        this.mView = view;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        Observable<BaseBean<T>> observable = upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Loading is shown only when the flag is set and a view exists; the one-argument
        // constructor never shows it.
        if (showLoading && mView != null) {
            observable = observable
                    .doOnSubscribe(disposable -> mView.showLoading())
                    .doFinally(mView::hideLoading);
        }
        return observable.map(this::unwrap);
    }

    @SuppressWarnings("unchecked")
    private T unwrap(BaseBean<T> bean) {
        // The message is recorded before the status check, so a failing reply's text also ends up
        // in BaseApp.msg; mTime keeps its previous value when the reply has no positive time.
        BaseApp.msg = bean.message;
        if (bean.time > 0) {
            BaseApp.mTime = bean.time;
        }
        if (bean.status != STATUS_OK) {
            throw new ApiException(bean.status, bean.message);
        }
        // RxJava 2 不能发送 null：没有 data 时发一个空列表，Object 和 List 的回调都能接收
        return bean.data != null ? bean.data : (T) new ArrayList<>();
    }
}
