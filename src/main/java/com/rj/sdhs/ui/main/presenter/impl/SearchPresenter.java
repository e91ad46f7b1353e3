/*
 * Runs a paged keyword search within a category and passes the response body to the view, or the
 * error to showError.
 */
package com.rj.sdhs.ui.main.presenter.impl;

import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.main.presenter.ISearchPresenter;
import com.softgarden.baselibrary.base.RxPresenter;

public class SearchPresenter extends RxPresenter<IPresenter> implements ISearchPresenter {

    @Override
    public void search(String keyWord, String category, int page, int pageSize) {
        RetrofitManager.getHomeService().search(keyWord, category, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(body -> mView.success(0, body), mView::showError);
    }
}
