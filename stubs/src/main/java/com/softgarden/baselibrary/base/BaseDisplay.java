// Stand-in for com.softgarden.baselibrary.base.BaseDisplay: what a screen shows for its presenter.
package com.softgarden.baselibrary.base;

public interface BaseDisplay {
    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
