/*
 * Lets the user write a note with a title, content, a share switch and up to nine pictures, then
 * saves it through NotePresenter. Pictures go through a chain of callbacks: onAddClick requests
 * the camera permission, grantedPermissions opens a camera/album dialog, openCameraCallBack starts
 * the picker, and callBack uploads the chosen file. success handles two results. An upload appends
 * the picture to the grid. A saved note flags the open note lists for refresh and closes this
 * screen. Saving sends the cat_id, id and sub_id intent extras along with the comma-joined
 * uploaded URLs.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForPermissions;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.PictureSelectorUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityAddNoteBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.userinfo.adapter.NotePictureAdapter;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;
import com.rj.sdhs.ui.userinfo.presenter.INotePresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.NotePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddNoteActivity extends BaseActivity<NotePresenter, ActivityAddNoteBinding> implements IPresenter, NotePictureAdapter.OnItemListener, PermissionDelegate.PermissionCallbackListener, CustomizedDialog.DialogBottomListener, PictureSelectorUtil.SelectPictureCallBackListener {

    private NotePictureAdapter mNotePictureAdapter;
    /**
     * Share flag sent with the note: 1 shares it, 0 does not. It always matches isClick, true for
     * 1.
     */
    private int isShare = 1;
    private boolean isClick = true;
    /**
     * Server URLs returned by uploads. They are joined into the saved note's image field.
     */
    private List<String> imagesList = new ArrayList<>();
    /**
     * Local paths of the same pictures, in the same order, used for display.
     */
    private List<String> showImageList = new ArrayList<>();
    /**
     * The list handed to the adapter: the local paths plus a trailing "first" entry that stands
     * for the add tile.
     */
    private List<String> tempList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("我的笔记")
                .showTextRight("保存", v -> saveNote())
                .build(this);
    }

    private void saveNote() {
        // The check uses trimmed text, so a whitespace-only title or content is rejected.
        if (TextUtils.isEmpty(binding.etTitle.getText().toString().trim())) {
            ToastUtil.s("笔记标题为空!!!");
            return;
        }
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
            ToastUtil.s("笔记内容为空!!!");
            return;
        }
        mPresenter.noteAdd(getIntent().getStringExtra("cat_id"),
                getIntent().getStringExtra("id"),
                getIntent().getStringExtra("sub_id"),
                isShare, binding.etTitle.getText().toString().trim(),
                binding.etContent.getText().toString().trim(), getImageUrlPath());
    }

    /**
     * Builds the list with a leading comma and then drops it. Example: ["a","b"] gives ",a,b",
     * then "a,b". No pictures gives "" and is sent as is.
     */
    private String getImageUrlPath() {
        String temp = "";
        for (String image : imagesList) {
            temp = temp + "," + image;
        }
        if (!TextUtils.isEmpty(temp))
            temp = temp.substring(1);
        return temp;
    }

    @Override
    protected void initialize() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        //列表适配
        mNotePictureAdapter = new NotePictureAdapter(R.layout.item_note_picture, new ArrayList<>(), this);
        binding.recyclerView.setAdapter(mNotePictureAdapter);
        List<String> list = new ArrayList<>();
        // Starts the grid with only the "first" entry, so the add tile is the one item shown.
        list.add("first");
        mNotePictureAdapter.addData(list);
        binding.tvShare.setOnClickListener(v -> {
            // Each tap flips the flag and the icon together, so the first tap switches sharing
            // off.
            isClick = !isClick;
            if (isClick) {
                TextViewUtil.setDrawable(binding.tvShare, R.mipmap.mine_share_note, 0);
                isShare = 1;
            } else {
                TextViewUtil.setDrawable(binding.tvShare, R.mipmap.mine_no_share_note, 0);
                isShare = 0;
            }
        });
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case INotePresenter.noteAdd:
                // find returns null when that screen is not open. Otherwise its isRefresh flag is
                // set before this screen finishes.
                Activity activity = AppManager.getInstance().find(NoteListActivity.class);
                if (activity != null) {
                    ((NoteListActivity) activity).isRefresh = true;
                }
                Activity activity2 = AppManager.getInstance().find(NotesActivity.class);
                if (activity2 != null) {
                    ((NotesActivity) activity2).isRefresh = true;
                }
                ToastUtil.s(BaseApp.msg);
                finish();
                break;
            case INotePresenter.upLoad:
                // Type 5 is an upload result with its picture's path. The URL and the path are
                // appended together so both lists keep matching indexes.
                Pair<String, ImageUrl> upload = (Pair<String, ImageUrl>) object;
                imagesList.add(upload.second.url);
                showImageList.add(upload.first);
                tempList.clear();
                tempList.addAll(showImageList);
                // The add tile is only kept below nine pictures. Example: 8 paths plus "first"
                // make 9 items, while 9 paths make 9 items with no tile.
                if (tempList.size() < 9)
                    tempList.add("first");
                mNotePictureAdapter.setData(tempList);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void onAddClick() {
        // The dialog is only opened from grantedPermissions, which this request leads to once the
        // permission is granted.
        getPermissionDelegate(this).requestPermissions(StringFormat.formatForRes(R.string.PERMISSION_CAMERA), ConstantsForPermissions.CAMERA_PERMISSIONS);
    }

    @Override
    public void onDeleteClick(int position) {
        // position must refer to a picture, not the "first" entry, because it indexes both picture
        // lists. Removing from both keeps their indexes matched.
        imagesList.remove(position);
        showImageList.remove(position);
        // Rebuilt as after an upload; below 9 pictures the add tile comes back.
        tempList.clear();
        tempList.addAll(showImageList);
        tempList.add("first");
        mNotePictureAdapter.setData(tempList);
    }

    @Override
    public void onSeeClick(int position) {

    }

    @Override
    public void grantedPermissions() {
        DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "拍照", "相册", true, this).show();
    }

    @Override
    public void grantedEachPermission(Permission permission) {

    }

    @Override
    public void select(String value) {

    }

    @Override
    public void openCameraCallBack(int type) {
        // Type 1 opens the camera. Any other value opens the album.
        if (type == 1) { //拍照
            PictureSelectorUtil.openCamera(this, false, this);
        } else {
            PictureSelectorUtil.selectPicture(this, false, this);
        }
    }

    @Override
    public void callBack(List<String> pathList) {
        // Only the first selected path is uploaded. Its result arrives in success as an upLoad
        // result.
        mPresenter.upLoad(new File(pathList.get(0)));
    }
}
