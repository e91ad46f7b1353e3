/*
 * Lets the user fill in and submit a new activity for the tribe passed in the "bean" extra.
 * Tapping the cover or the camera label sets isThumb and opens a bottom dialog. The dialog's
 * choice goes through openCameraCallBack to a camera permission request, and grantedPermissions
 * then opens the camera or the picker, passing 16 and 9 to the picker for the cover. Picked paths
 * are queued and uploaded one at a time through the presenter, and each result in success either
 * sets the cover or adds a detail picture. Submit checks the fields in order, stops at the first
 * gap with a toast, and sends the cover URL and the comma-joined detail URLs to activityAdd.
 */
package com.rj.sdhs.ui.home.activity;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForPermissions;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.PictureSelectorUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityLaunchEditBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.common.listener.ChooseTimeListener;
import com.rj.sdhs.ui.common.util.ChooseTimeUtil;
import com.rj.sdhs.ui.home.adapter.LaunchPictureAdapter;
import com.rj.sdhs.ui.home.model.TribeName;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.home.presenter.impl.TribePresenter;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:发起活动
 */

public class LaunchEditActivity extends BaseActivity<TribePresenter, ActivityLaunchEditBinding> implements IPresenter,
        View.OnClickListener, PermissionDelegate.PermissionCallbackListener, CustomizedDialog.DialogBottomListener, PictureSelectorUtil.SelectPictureCallBackListener {

    /**
     * Holds the local paths of detail pictures whose uploads succeeded, kept in step with
     * imageList, which holds their returned URLs.
     */
    private LaunchPictureAdapter mLaunchPictureAdapter;
    /**
     * Tribe the activity is created for. Its name is shown as soon as the screen starts, so the
     * "bean" extra is required, and its id is sent on submit.
     */
    private TribeName mTribeName;
    /**
     * Result of the cover upload. It stays null until a cover upload succeeds, and submit refuses
     * to go on while it is null.
     */
    private ImageUrl mThumbImageBean;
    /**
     * Local path of the cover being uploaded, shown in ivThumb once its upload returns.
     */
    private String mThumbPath;
    /**
     * Local path of the detail picture being uploaded. It joins the adapter only once its upload returns.
     */
    private String tempPath;
    /**
     * Picked paths waiting for upload, oldest first, with whether each one is the cover.
     */
    private final List<String> mUploadPaths = new ArrayList<>();
    /**
     * Always the same length as mUploadPaths, because entries are added and removed in pairs.
     */
    private final List<Boolean> mUploadIsThumb = new ArrayList<>();
    /**
     * Cover source chosen in the dialog: 1 opens the camera, 2 opens the picker, 0 opens nothing.
     */
    private int mType = 0;
    /**
     * URLs of uploaded detail pictures in upload order, joined by getImagePath on submit.
     */
    private List<ImageUrl> imageList = new ArrayList<>();

    /**
     * Same as mType, but for detail pictures. openCameraCallBack zeroes both and then sets only
     * one, so grantedPermissions opens at most one picker.
     */
    private int mTypeForDetail = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_edit;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("活动编辑")
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.ivThumb.setOnClickListener(this);
        binding.tvCamera.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        mTribeName = (TribeName) getIntent().getSerializableExtra("bean");
        binding.tvOrganizationTitle.setText(mTribeName.name);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.ffffff));
        paint.setStrokeWidth(30);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(LaunchEditActivity.this)
                .paint(paint)
                .build());

        mLaunchPictureAdapter = new LaunchPictureAdapter(R.layout.item_launch_picture, new ArrayList<String>());
        binding.recyclerView.setAdapter(mLaunchPictureAdapter);

        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_thumb:
                // Marks the next pick as the cover. The tv_camera branch below clears the flag for
                // detail pictures.
                isThumb = true;
                DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "拍照", "相册", true, this).show();
                break;
            case R.id.btn_submit:
                if (mThumbImageBean == null) {
                    ToastUtil.s("您还没有上传封面");
                    break;
                }
                if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
                    ToastUtil.s("请填写活动名称");
                    break;
                }
                if (TextUtils.isEmpty(binding.tvStartTime.getText().toString())) {
                    ToastUtil.s("请选择活动开始时间");
                    break;
                }
                if (TextUtils.isEmpty(binding.tvEndTime.getText().toString())) {
                    ToastUtil.s("请选择活动结束时间");
                    break;
                }

                if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
                    ToastUtil.s("请填写活动地点");
                    break;
                }
                if (TextUtils.isEmpty(binding.etPersonNum.getText().toString())) {
                    ToastUtil.s("请填写活动席位");
                    break;
                }
                // The seat count must be a whole number above 0.
                int personNum;
                // Input such as "abc" fails to parse and becomes 0, so it is rejected just like
                // "0" or "-3".
                try {
                    personNum = Integer.parseInt(binding.etPersonNum.getText().toString());
                } catch (NumberFormatException e) {
                    personNum = 0;
                }
                if (personNum <= 0) {
                    ToastUtil.s("活动席位必须大于0");
                    break;
                }
                if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                    ToastUtil.s("请填写活动内容");
                    break;
                }
                // The adapter grows only when a detail upload succeeds, so this requires at least
                // one uploaded detail picture.
                if (mLaunchPictureAdapter.getData().isEmpty()) {
                    ToastUtil.s("请上传活动详情图片");
                    break;
                }

                // Title, address and content are trimmed, but the seat count is sent exactly as
                // typed.
                mPresenter.activityAdd(mTribeName.id,
                        binding.etTitle.getText().toString().trim(),
                        binding.tvStartTime.getText().toString(),
                        binding.tvEndTime.getText().toString(),
                        binding.etPersonNum.getText().toString(),
                        binding.etAddress.getText().toString().trim(),
                        mThumbImageBean.url,
                        getImagePath(),
                        binding.etContent.getText().toString().trim());
                break;
            case R.id.tv_start_time:
                ChooseTimeUtil.chooseForDetail(this, new ChooseTimeListener() {
                    @Override
                    public void chooseCall(String timeStr) {
                        binding.tvStartTime.setText(timeStr);
                    }
                });
                break;
            case R.id.tv_end_time:
                ChooseTimeUtil.chooseForDetail(this, new ChooseTimeListener() {
                    @Override
                    public void chooseCall(String timeStr) {
                        binding.tvEndTime.setText(timeStr);
                    }
                });
                break;
            case R.id.tv_camera:
                isThumb = false;
                DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "拍照", "相册", true, this).show();
                break;
        }
    }

    private String getImagePath() {
        // URLs a and b build ",a,b", and dropping the first comma gives "a,b". With no pictures
        // the result is an empty string.
        String paths = "";
        for (ImageUrl imageUrl : imageList) {
            paths += "," + imageUrl.url;
        }
        if (!TextUtils.isEmpty(paths)) {
            paths = paths.substring(1);
        }
        return paths;
    }

    @Override
    public void grantedPermissions() {
        if (mType == 1) {
            PictureSelectorUtil.openCamera(this, this);
        } else if (mType == 2) {
            PictureSelectorUtil.selectPicture(16, 9, this, this);
        }

        if (mTypeForDetail == 1) {
            PictureSelectorUtil.openCamera(this, this);
        } else if (mTypeForDetail == 2) {
            PictureSelectorUtil.selectPicture(this, this);
        }
    }

    @Override
    public void grantedEachPermission(Permission permission) {

    }

    @Override
    public void select(String value) {
    }

    /**
     * Whether the next picked picture is the cover. It is read when a pick comes back and stored
     * per path in mUploadIsThumb, so later taps do not change uploads already queued.
     */
    private boolean isThumb;

    @Override
    public void openCameraCallBack(int type) {
        // Resetting both types first stops a choice from an earlier pick from opening a second
        // picker.
        mType = 0;
        mTypeForDetail = 0;
        if (isThumb) {
            this.mType = type;
        } else {
            this.mTypeForDetail = type;
        }
        getPermissionDelegate(this).requestPermissions(StringFormat.formatForRes(R.string.PERMISSION_CAMERA), ConstantsForPermissions.CAMERA_PERMISSIONS);
    }

    @Override
    public void callBack(List<String> pathList) {
        // Only the first selected path is used. Uploads run one at a time, in pick order.
        mUploadPaths.add(pathList.get(0));
        mUploadIsThumb.add(isThumb);
        // An upload starts here only if the queue was empty before this add. Otherwise the running
        // upload's success or error starts the next one.
        if (mUploadPaths.size() == 1) {
            startNextUpload();
        }
    }

    private void startNextUpload() {
        if (mUploadPaths.isEmpty()) {
            return;
        }
        // The head stays in the queue while it uploads, and success or showError removes it.
        String path = mUploadPaths.get(0);
        if (mUploadIsThumb.get(0)) {
            // The path is saved so success can show it, or add it to the list, once the upload
            // returns.
            mThumbPath = path;
        } else {
            tempPath = path;
        }
        mPresenter.uploadOne(new File(path));
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case 10000:
                // The result belongs to the oldest pending upload, since only one runs at a time.
                boolean uploadIsThumb = mUploadIsThumb.isEmpty() ? isThumb : mUploadIsThumb.get(0);
                if (uploadIsThumb) {
                    mThumbImageBean = ImageUrl.class.cast(object);
                    GlideUtil.show(this, mThumbPath, binding.ivThumb);
                } else {
                    imageList.add(ImageUrl.class.cast(object));
                    mLaunchPictureAdapter.addData(tempPath);
                    Log.v("imagePath", mLaunchPictureAdapter.getData().toString());
                }
                // The finished head is dropped only after its result has been applied, and then
                // the next queued pick starts.
                if (!mUploadPaths.isEmpty()) {
                    mUploadPaths.remove(0);
                    mUploadIsThumb.remove(0);
                }
                startNextUpload();
                break;
            case ITribePresenter.activityAdd:
                // After a successful submit the screen closes.
                ToastUtil.s("提交成功");
                finish();
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // A failed upload gives way to the next picked picture.
        if (!mUploadPaths.isEmpty()) {
            mUploadPaths.remove(0);
            mUploadIsThumb.remove(0);
            startNextUpload();
        }
    }
}
