/*
 * Presenter contract for a paged keyword search within a category.
 */
package com.rj.sdhs.ui.main.presenter;

public interface ISearchPresenter {
    void search(String keyWord, String category, int page, int pageSize);
}
