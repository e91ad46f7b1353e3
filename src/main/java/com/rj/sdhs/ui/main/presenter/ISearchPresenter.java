package com.rj.sdhs.ui.main.presenter;

public interface ISearchPresenter {
    void search(String key, String type, int catid, int page);
}
