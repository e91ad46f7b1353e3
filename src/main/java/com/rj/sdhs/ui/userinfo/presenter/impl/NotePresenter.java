/*
 * Wraps each note operation as a single network call. Each method asks RetrofitManager for the
 * note or upload service, composes the request with a NetworkTransformerHelper bound to the
 * inherited mView, and subscribes. A result reaches mView.success tagged with the matching
 * INotePresenter constant, so one view can tell the replies apart. Any error goes to
 * mView.showError. The calls do not wait on one another, so replies may arrive in any order.
 */
package com.rj.sdhs.ui.userinfo.presenter.impl;

import android.graphics.BitmapFactory;
import android.util.Pair;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;
import com.rj.sdhs.ui.userinfo.model.Note;
import com.rj.sdhs.ui.userinfo.presenter.INotePresenter;
import com.softgarden.baselibrary.utils.BitmapUtil;

import java.io.File;
import java.util.List;

public class NotePresenter extends ToolPresenter implements INotePresenter {

    @Override
    public void myCurList(int page, int pageSize) {
        // The helper's response type is left to inference here, while the other methods name
        // theirs explicitly.
        RetrofitManager.getNoteService().myCurList(page, pageSize)
                .compose(new NetworkTransformerHelper<>(mView))
                .subscribe(response -> mView.success(INotePresenter.myCurList, response), mView::showError);
    }

    @Override
    public void myNoteList(int curriculumid, String catid, int page, int pageSize) {
        // The curriculum id is passed as an int, but the category id is passed as a String.
        RetrofitManager.getNoteService().myNoteList(curriculumid, catid, page, pageSize)
                .compose(new NetworkTransformerHelper<List<Note>>(mView))
                .subscribe(response -> mView.success(INotePresenter.myNoteList, response), mView::showError);
    }

    @Override
    public void noteDetail(int id) {
        RetrofitManager.getNoteService().noteDetail(id)
                .compose(new NetworkTransformerHelper<Note>(mView))
                .subscribe(response -> mView.success(INotePresenter.noteDetail, response), mView::showError);
    }

    @Override
    public void noteAdd(String catid, String id, String subid, int isShare, String title, String content, String images) {
        // All images are sent as one String argument, the same form noteEdit uses.
        RetrofitManager.getNoteService().noteAdd(catid, id, subid, isShare, title, content, images)
                .compose(new NetworkTransformerHelper<Object>(mView))
                .subscribe(response -> mView.success(INotePresenter.noteAdd, response), mView::showError);
    }

    @Override
    public void upLoad(File images) {
        // The file is decoded into a bitmap and sent as Base64 text, with 100 passed to the
        // conversion, rather than being uploaded as a file part.
        RetrofitManager.getUpLoadService().imageUpLoad(BitmapUtil.bitmaptoBase64(BitmapFactory.decodeFile(images.getAbsolutePath()), 100))
                .compose(new NetworkTransformerHelper<ImageUrl>(mView))
                // The picture's path goes back with its URL, so the view pairs them however the uploads finish.
                .subscribe(response -> mView.success(INotePresenter.upLoad, new Pair<>(images.getPath(), response)), mView::showError);
    }

    @Override
    public void noteDel(String id) {
        // Deletion answers with an untyped Object, so the view tells the outcome by its tag rather
        // than by the body's type.
        RetrofitManager.getNoteService().noteDel(id)
                .compose(new NetworkTransformerHelper<Object>(mView))
                .subscribe(response -> mView.success(INotePresenter.noteDel, response), mView::showError);
    }

    @Override
    public void noteEdit(String id, int isshare, String title, String content, String images) {
        RetrofitManager.getNoteService().noteEdit(id, isshare, title, content, images)
                .compose(new NetworkTransformerHelper<Object>(mView))
                .subscribe(response -> mView.success(INotePresenter.noteEdit, response), mView::showError);
    }
}
