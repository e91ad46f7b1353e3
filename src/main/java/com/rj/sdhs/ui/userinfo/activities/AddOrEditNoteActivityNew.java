/*
 * Edits an existing note received as the "note" intent extra: it fills in the title and content,
 * keeps a share flag that the share label toggles, and shows the note's pictures in a four-column
 * grid. While there are fewer than 9 pictures, the grid ends with an add cell, marked by the
 * string "first". Adding a picture runs through onAddClick, then a camera permission request, then
 * grantedPermissions, then a bottom dialog, then openCameraCallBack, then callBack, then an
 * upload, and finally success(upLoad). imagesList holds the host-relative URLs that are sent, and
 * showImageList holds what the grid displays; both keep the same order. Saving joins imagesList
 * with commas and calls noteEdit, and success(noteEdit) finishes the screen.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForPermissions;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideImageLoader;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.PictureSelectorUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityAddNoteBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.common.activity.SeeBigPictureForListActivity;
import com.rj.sdhs.ui.userinfo.adapter.NotePictureAdapter;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;
import com.rj.sdhs.ui.userinfo.model.Note;
import com.rj.sdhs.ui.userinfo.presenter.INotePresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.NotePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddOrEditNoteActivityNew extends BaseActivity<NotePresenter, ActivityAddNoteBinding> implements IPresenter, PermissionDelegate.PermissionCallbackListener, NotePictureAdapter.OnItemListener, CustomizedDialog.DialogBottomListener, PictureSelectorUtil.SelectPictureCallBackListener  {

    /**
     * Note being edited, read from the intent in initialize; its id is what save sends. When the
     * extra is absent it stays null and no grid adapter is created.
     */
    private Note mNote;
    private NotePictureAdapter mNotePictureAdapter;
    /**
     * Share flag sent with the save: 1 shows the shared drawable, 0 the not-shared one. It starts
     * from mNote.isshare and flips on each tap of tvShare.
     */
    private int isShare = 1;
    // 选择的图片
    private ArrayList<String> mPictures = new ArrayList<>();
    // 上传图片的网址
    private List<String> imagesList = new ArrayList<>();
    /**
     * Display strings for the grid (full URLs from the note, or local paths of uploads), kept
     * index-aligned with imagesList so one position removes from both.
     */
    private List<String> showImageList = new ArrayList<>();
    /**
     * Scratch list rebuilt from showImageList plus the add cell and handed to the adapter after
     * each upload or delete.
     */
    private List<String> tempList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_notes)
                .showTextRight(R.string.save, v ->{
                    // 保存
                    String temp = "";
                    // Each entry is prefixed with a comma and the leading one is dropped, e.g.
                    // ["a","b"] gives ",a,b" and then "a,b"; with no pictures an empty string is
                    // sent.
                    for (String str : imagesList) {
                        temp = temp + "," +str;
                    }
                    if (!TextUtils.isEmpty(temp)) {
                        temp = temp.substring(1);
                    }
                    // The title is trimmed but the content is sent exactly as typed.
                    mPresenter.noteEdit(mNote.id, isShare, binding.etTitle.getText().toString().trim(),binding.etContent.getText().toString(), temp);
                })
                .build(this);
    }

    @Override
    protected void initialize() {

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);

        // getSerializableExtra returns null when no "note" extra was put, and everything below is
        // skipped in that case.
        mNote = (Note) getIntent().getSerializableExtra("note");

        if (mNote!= null) {
            binding.etTitle.setText(mNote.title);
            binding.etContent.setText(mNote.content);

            // Integer.parseInt throws NumberFormatException if isshare is not an integer string.
            isShare = Integer.parseInt(mNote.isshare);
            if (isShare == 1) {
                TextViewUtil.setDrawable(binding.tvShare, R.mipmap.mine_share_note, 0);
            } else {
                TextViewUtil.setDrawable(binding.tvShare, R.mipmap.mine_no_share_note, 0);
            }

            // This local list, not the tempList field, seeds the adapter's first data; the field
            // is only filled later by success and onDeleteClick.
            List<String> tempList = new ArrayList<>();
            tempList.addAll(mNote.getImages());
            // The add cell is appended only under 9 pictures, e.g. 3 pictures give 4 cells and 9
            // give 9 cells with no add cell, so the add cell is always last.
            if (mNote.getImages().size() < 9) {
                tempList.add("first");
            }

            showImageList.addAll(mNote.getImages());

            for (String url : mNote.getImages()) {
                // Stores each URL with the host prefix removed (the host comes from the
                // "sdhs.host" system property or its default), the same relative form the upload
                // returns.
                imagesList.add(url.replace(System.getProperty("sdhs.host", "http://203.0.113.10"), ""));
            }

            // The adapter reports taps back through OnItemListener to onAddClick, onDeleteClick
            // and onSeeClick below.
            mNotePictureAdapter = new NotePictureAdapter(R.layout.item_note_picture, tempList, this);
            binding.recyclerView.setAdapter(mNotePictureAdapter);
            binding.tvShare.setOnClickListener(v -> {
                isShare = isShare == 1 ? 0 : 1;
                TextViewUtil.setDrawable(binding.tvShare, isShare == 1 ? R.mipmap.mine_share_note : R.mipmap.mine_no_share_note, 0);
            });
        }

    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            // An upload finished. The returned url goes into imagesList and its picture's path into
            // showImageList. The grid is then rebuilt from showImageList with the add slot
            // re-appended if under 9.
            case INotePresenter.upLoad :
                Pair<String, ImageUrl> upload = (Pair<String, ImageUrl>) object;
                imagesList.add(upload.second.url);

                showImageList.add(upload.first);
                tempList.clear();
                tempList.addAll(showImageList);
                if (tempList.size() < 9) {
                    tempList.add("first");
                }
                mNotePictureAdapter.setData(tempList);
                break;
            // Save succeeded: if NoteListActivity is still tracked by AppManager, its isRefresh
            // flag is set before this screen closes.
            case INotePresenter.noteEdit :
                ToastUtil.s("修改成功");
                Activity activity = AppManager.getInstance().find(NoteListActivity.class);
                if (activity != null) {
                    ((NoteListActivity) activity).isRefresh = true;
                }
                finish();
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void grantedPermissions() {
        // Bottom dialog offering camera ("拍照") or album ("相册"); the choice comes back to
        // openCameraCallBack because this activity is the listener.
        DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "拍照", "相册", true, this).show();
    }

    @Override
    public void grantedEachPermission(Permission permission) {

    }

    private void initImagePicker() {
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i(TAG, "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i(TAG, "onSuccess: 返回数据");
                for (String s : photoList) {
                    Log.i(TAG, s);
                }
                // 这个已经选择了的图片
                mPictures.clear();
                mPictures = (ArrayList<String>) photoList;
                List<String> data = new ArrayList<String>();
                data.addAll(mNotePictureAdapter.getData());

                if (data.contains("first")) {
                    data.remove("first");
                }
                data.addAll(mPictures);

                if (data.size() < 9) {
                    data.add("first");
                }

                for (int i = mNotePictureAdapter.getData().size(); i > 0; i--) {
                    mNotePictureAdapter.getData().remove(i-1);
                }
                mNotePictureAdapter.addData(data);

                List<File> files = new ArrayList<>();
                for (String filePath : photoList) {
                    if (!TextUtils.equals("first", filePath)) {
                        File file = new File(filePath);
                        files.add(file);
                    }
                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel: 取消");
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onFinish: 结束");
            }

            @Override
            public void onError() {
                Log.i(TAG, "onError: 出错");
            }
        };

        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                .pathList(mPictures)              // 记录已选的图片
                .multiSelect(true,9)       // 是否多选   默认：false
                .provider("com.rj.sdhs.filepath")   // provider (必填)
                .maxSize(9)   // 最大选择数量
                .crop(false)                        // 开启剪裁功能，不需要传 false , 默认：关闭
                .crop(false, 1, 1, 500, 500)    // 默认 1:1 ，可自己配置 默认：关闭
                .isShowCamera(true)             // 是否现实相机按钮  默认：false
                .filePath(
                        getApplicationContext().getFilesDir().getAbsolutePath()
                                + "/pictures")    // 图片存放路径
                .build();
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    @Override
    public void onAddClick() {
        // The result of the request arrives at grantedPermissions through
        // PermissionCallbackListener, and only then is the picture source dialog shown.
        getPermissionDelegate(this)
                .requestPermissions(StringFormat.formatForRes(R.string.PERMISSION_CAMERA)
                        , ConstantsForPermissions.CAMERA_PERMISSIONS);
    }

    @Override
    public void onDeleteClick(int position) {
        // Removing the same position from both lists keeps the uploaded URLs and the displayed
        // pictures aligned.
        imagesList.remove(position);
        showImageList.remove(position);
        tempList.clear();
        tempList.addAll(showImageList);
        tempList.add("first");
        // The grid is rebuilt from the remaining pictures with the add cell at the end.
        mNotePictureAdapter.setData(tempList);
    }

    @Override
    public void onSeeClick(int position) {
        // The add cell is dropped. Because it is always the last cell, the tapped position still
        // indexes the right picture in this list.
        ArrayList<String> data = new ArrayList<String>();
        for (String url : mNotePictureAdapter.getData()) {
            if (!TextUtils.equals(url, "first")) {
                data.add(url);
            }
        }

        Bundle bundle = new Bundle();
        // The viewer gets the picture list under "result" and the starting index under "id".
        bundle.putSerializable("result", data);
        bundle.putInt("id", position);
        IntentUtil.startActivityWithBundle(this, SeeBigPictureForListActivity.class, bundle, false);
    }

    @Override
    public void select(String value) {
    }

    @Override
    public void openCameraCallBack(int type) {
        // Type 1 opens the camera and any other type opens the picture selector; both report the
        // chosen paths to callBack.
        if (type == 1) {
            PictureSelectorUtil.openCamera(this, this);
        } else {
            PictureSelectorUtil.selectPicture(this, this);
        }
    }

    @Override
    public void callBack(List<String> pathList) {
        // Only the first returned path is uploaded; success() gets it back with the upload's URL.
        mPresenter.upLoad(new File(pathList.get(0)));
    }
}
