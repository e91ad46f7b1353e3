/*
 * Wraps the remote course calls for a view: each public method asks RetrofitManager for a service,
 * builds one request from its arguments, composes it with a NetworkTransformerHelper made from the
 * inherited mView, and subscribes. A result is handed to mView.success with the ICoursePresenter
 * constant that matches the method, so one view callback can tell the requests apart. Any error
 * goes to mView.showError instead. The class keeps no state of its own, so calls do not depend on
 * one another or on their order.
 */
package com.rj.sdhs.ui.course.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.course.model.CurrInfo;
import com.rj.sdhs.ui.course.model.ScheduleCurrInfo;
import com.rj.sdhs.ui.course.model.SemInfo;
import com.rj.sdhs.ui.course.model.SeminarCourse;
import com.rj.sdhs.ui.course.presenter.ICoursePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * mView comes from ToolPresenter and must be set before any method here runs, because every
 * request passes it to the transformer and to both consumers.
 */
public class CoursePresenter extends ToolPresenter implements ICoursePresenter {
    @Override
    public void currList(int id, int page, int pageSize) {
        // The raw List type means the view receives an untyped list and must cast its elements
        // itself.
        Observable<List> observable = RetrofitManager.getCourseService()
                .currList(id, page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView));
        Consumer<List> consumer = list -> mView.success(ICoursePresenter.currList, list);
        Consumer<Throwable> throwableConsumer = mView::showError;
        // The Disposable returned by subscribe is not kept, so nothing here can cancel a request
        // once it has been made.
        observable.subscribe(consumer, throwableConsumer);
    }

    @Override
    public void currInfo(String id) {
        Observable<CurrInfo> currInfoObservable = RetrofitManager.getCourseService()
                .currInfo(id)
                .compose(new NetworkTransformerHelper<CurrInfo>(mView));
        Consumer<CurrInfo> consumer = currInfo -> mView.success(ICoursePresenter.currInfo, currInfo);
        Consumer<Throwable> throwableConsumer = mView::showError;
        currInfoObservable.subscribe(consumer, throwableConsumer);

    }

    @Override
    public void semList(String id, String keyWord, int page, int pageSize) {
        Observable<SeminarCourse> observable = RetrofitManager.getCourseService()
                .semList(id, keyWord, page, pageSize)
                .compose(new NetworkTransformerHelper<SeminarCourse>(mView));
        // The parameter named list holds the single SeminarCourse object that the request returns,
        // not a java.util.List.
        Consumer<SeminarCourse> consumer = list -> mView.success(ICoursePresenter.semList, list);
        Consumer<Throwable> throwableConsumer = mView::showError;
        observable.subscribe(consumer, throwableConsumer);
    }

    @Override
    public void semInfo(String id) {
        Observable<SemInfo> observable = RetrofitManager.getCourseService()
                .semInfo(id)
                .compose(new NetworkTransformerHelper<SemInfo>(mView));
        Consumer<SemInfo> consumer = semInfo -> mView.success(ICoursePresenter.semInfo, semInfo);
        Consumer<Throwable> throwableConsumer = mView::showError;
        observable.subscribe(consumer, throwableConsumer);
    }

    @Override
    public void seminarCollectAdd(String seminarId) {
        // The add request goes through the course service, while the matching delete below goes
        // through the user collection service.
        Observable<Object> observable = RetrofitManager.getCourseService()
                .seminarCollectAdd(seminarId)
                .compose(new NetworkTransformerHelper<Object>(mView));
        Consumer<Object> consumer = result -> mView.success(ICoursePresenter.seminarCollectAdd, result);
        Consumer<Throwable> throwableConsumer = mView::showError;
        observable.subscribe(consumer, throwableConsumer);
    }

    @Override
    public void curCollectDel(String id) {
        Observable<Object> observable = RetrofitManager.getUserCollectionService()
                .curCollectDel("2", id)
                .compose(new NetworkTransformerHelper<Object>(mView));
        Consumer<Object> consumer = result -> mView.success(ICoursePresenter.curCollectDel, result);
        Consumer<Throwable> throwableConsumer = mView::showError;
        observable.subscribe(consumer, throwableConsumer);
    }

    /**
     * 预告课程详情
     *
     * @param subId 课程id
     */
    @Override
    public void trailerCurrInfo(String subId) {
        Observable<ScheduleCurrInfo> currInfoObservable = RetrofitManager.getCourseService()
                .trailerCurrInfo(subId)
                .compose(new NetworkTransformerHelper<ScheduleCurrInfo>(mView));
        // The trailerCurrInfo tag lets the view tell this result apart from a currInfo result.
        Consumer<ScheduleCurrInfo> consumer = scheduleCurrInfo -> mView.success(ICoursePresenter.trailerCurrInfo, scheduleCurrInfo);
        Consumer<Throwable> throwableConsumer = mView::showError;
        currInfoObservable.subscribe(consumer, throwableConsumer);
    }
}
