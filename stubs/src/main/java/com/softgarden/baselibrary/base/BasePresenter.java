// Stand-in for com.softgarden.baselibrary.base.BasePresenter: a presenter that a screen attaches to and detaches from.
package com.softgarden.baselibrary.base;

public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
