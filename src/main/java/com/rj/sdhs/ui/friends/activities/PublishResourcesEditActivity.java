/*
 * Lets the user compose a resource post (title, content, highlight, own location, industry,
 * category, optional pictures and optional filter location and industry) and sends it through the
 * presenter. The category, job and region lists are fetched asynchronously, and every reply comes
 * back to success keyed by a type code. A tap that arrives before its data exists triggers a
 * request instead; for jobs and regions, the picker then opens when the reply lands. Industry
 * choices come back from a separate screen through onActivityResult under request codes 1107 and
 * 1108. Pictures go from permission to source dialog, camera or gallery, upload, then the adapter
 * and a URL list kept index-aligned with it.
 */
package com.rj.sdhs.ui.friends.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.AddressDataHandleUtil;
import com.rj.sdhs.common.utils.AddressHandleResult;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.PictureSelectorUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityPublishResourcesEditBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.common.activity.SelectIndustryActivityNew;
import com.rj.sdhs.ui.common.model.AllRegion;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;
import com.rj.sdhs.ui.friends.adapter.PublishPictureAdapter;
import com.rj.sdhs.ui.friends.presenter.IPublishResourcesPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.PublishResourcesPresenter;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.rj.sdhs.ui.userinfo.model.ImageUrl;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements the click, permission, bottom-sheet, picture-selection and picture-item
 * callbacks, so each helper it uses is given this as its listener.
 */
public class PublishResourcesEditActivity extends BaseActivity<PublishResourcesPresenter, ActivityPublishResourcesEditBinding> implements IPresenter,
        View.OnClickListener, PermissionDelegate.PermissionCallbackListener, CustomizedDialog.DialogBottomListener,
        PictureSelectorUtil.SelectPictureCallBackListener, PublishPictureAdapter.OnItemListener {
    /**
     * Id of the chosen resource category, set only by the category picker at the same time as
     * tvResources' text, so passing the tvResources check in handleParam means it has been set.
     */
    private String mCategory;
    /**
     * Null until the first job-list reply; tv_job uses null as the signal to fetch instead of
     * opening the picker.
     */
    private List<Classify> mJobList;
    /**
     * Comma-joined ids from the filter-industry screen (code 1108); it starts as "" so publishing
     * without a filter sends an empty string.
     */
    private String mParamId = "";
    private ArrayList<Classify> optionResource = new ArrayList<>();
    /**
     * Pending-picker flags, set when a location field is tapped before region data exists; the
     * region reply opens the matching picker and clears the flag.
     */
    private boolean isShowMySeat = false;
    private boolean isShowSeeSeat = false;
    private boolean isAll;
    /**
     * Uploaded picture URLs, at the same indexes as the picture paths in the adapter.
     */
    private List<ImageUrl> mImageUrlList = new ArrayList<>();
    private PublishPictureAdapter mPublishPictureAdapter;
    /**
     * Comma-joined ids from the own-industry screen (code 1107); null until a selection comes
     * back.
     */
    private String myIndustry;
    /**
     * The first is built from the raw region list for the own-location picker; the second is built
     * after the "全部" entries are inserted, for the filter picker.
     */
    private AddressHandleResult mAddressHandleResult, mAddressHandleResultAll;
    /**
     * Own-location id as "province,city,district"; mSelectSeatId holds one to three ids for the
     * filter location.
     */
    private String mSeatId;
    private String mSelectSeatId;
    private ArrayList<AllRegion> allRegionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_resources_edit;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("发布资源")
                .showTextRight("发布", v -> handleParam())
                .build(this);
    }

    /**
     * Checks the required fields in a fixed order and toasts only the first missing one; the
     * filter location, filter industry, job and pictures are optional.
     */
    private void handleParam() {
        if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtil.s("请填写标题");
        } else if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtil.s("请填写内容");
        } else if (TextUtils.isEmpty(binding.etFlash.getText().toString())) {
            ToastUtil.s("请填写闪光点");
        } else if (TextUtils.isEmpty(binding.tvSeat.getText().toString())) {
            ToastUtil.s("请选择所在地");
        } else if (TextUtils.isEmpty(binding.tvIndustry.getText().toString())) {
            ToastUtil.s("请选择所在行业");
        } else if (TextUtils.isEmpty(binding.tvResources.getText().toString())) {
            ToastUtil.s("请选择资源类别");
        } else {
            String images = "";
            // Each URL is prefixed with a comma, so URLs u1 and u2 give ",u1,u2", which becomes
            // "u1,u2" below.
            for (ImageUrl imageUrl : mImageUrlList) {
                images += "," + imageUrl.url;
            }
            // With no pictures the string stays "" and the substring is skipped, since it needs at
            // least one character.
            if (!TextUtils.isEmpty(images)) {
                images = images.substring(1);
            }
            // For the job, the label text is sent rather than an id, because chooseJob stores only
            // the text.
            mPresenter.resAdd(binding.etTitle.getText().toString().trim(), mCategory, binding.etFlash.getText().toString().trim(), binding.etContent.getText().toString().trim(), images, myIndustry, mSeatId, mParamId, mSelectSeatId, binding.tvJob.getText().toString());
        }
    }

    @Override
    protected void initialize() {
        // Region and category data are requested up front so their pickers usually open on the
        // first tap.
        mPresenter.allRegion();
        mPresenter.getResCat();
        binding.tvIndustry.setOnClickListener(this);
        binding.tvSelectIndustry.setOnClickListener(this);
        binding.tvSeat.setOnClickListener(this);
        binding.tvSelectSeat.setOnClickListener(this);
        binding.ivPicture.setOnClickListener(this);
        binding.tvResources.setOnClickListener(this);
        binding.tvJob.setOnClickListener(this);

        // Four-column grid; the adapter starts empty and is filled only by upload replies in
        // success.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        binding.rvPicture.setLayoutManager(linearLayoutManager);
        mPublishPictureAdapter = new PublishPictureAdapter(R.layout.item_note_picture, new ArrayList<>(), this);
        binding.rvPicture.setAdapter(mPublishPictureAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_picture:
                // Camera permission comes first; the granted callbacks then show the photo-source
                // sheet.
                getPermissionDelegate(this).requestPermissions(
                        StringFormat.formatForRes(R.string.PERMISSION_CAMERA), Manifest.permission.CAMERA);
                break;
            case R.id.tv_resources:
                selectResource();
                break;
            case R.id.tv_job:
                // The first tap fetches classify list 9, and reply 50000000 opens the picker
                // itself, so no second tap is needed.
                if (mJobList == null)
                    mPresenter.getClassify(9);
                else chooseJob();
                break;
            case R.id.tv_industry: {
                Bundle bundle = new Bundle();
                // Both industry fields open the same screen with the same extra; only the request
                // code (1107 or 1108) decides which label and id field onActivityResult fills.
                bundle.putString("key_from", "form_resources");
                IntentUtil.startActivityWithBundleForResult(this, SelectIndustryActivityNew.class, bundle, 1107, false);
            }
            break;
            case R.id.tv_select_industry: {
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "form_resources");
                IntentUtil.startActivityWithBundleForResult(this, SelectIndustryActivityNew.class, bundle, 1108, false);
            }
            break;
            case R.id.tv_seat:
                isAll = false;
                // One region reply builds both picker data sets, so a missing one means
                // refetching; the flag makes the reply open this picker.
                if (mAddressHandleResult == null || mAddressHandleResultAll == null) {
                    mPresenter.allRegion();
                    isShowMySeat = true;
                } else {
                    selectAddress(0);
                }
                break;
            case R.id.tv_select_seat:
                isAll = true;
                if (mAddressHandleResult == null || mAddressHandleResultAll == null) {
                    mPresenter.allRegion();
                    isShowSeeSeat = true;
                } else {
                    selectAddress(1);
                }
                break;
            default:
        }
    }

    private void selectResource() {
        // With no categories yet, the tap only refetches; reply 40000000 does not open the picker,
        // so the user must tap again.
        if (optionResource.isEmpty()) {
            mPresenter.getResCat();
            return;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = optionResource.get(options1).getPickerViewText();
            binding.tvResources.setText(tx);
            mCategory = optionResource.get(options1).id;
        })
                .setTitleText("资源类别")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(optionResource);//一级选择器
        pvOptions.show();
    }

    /**
     * 选择地址
     *
     * @param type 选择地址类型 0-我的地址 1-筛选地址
     */
    private void selectAddress(int type) {
        if (type == 0) {
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String values1 = mAddressHandleResult.options1Items.get(options1).getPickerViewText();
                String values2 = mAddressHandleResult.options2Items.get(options1).get(options2);
                String values3 = mAddressHandleResult.options3Items.get(options1).get(options2).get(options3);
                String tx;
                if (TextUtils.equals(values1, values2)) {
                    tx = values1 + "," + values3;
                } else {
                    tx = values1 + "," + values2 + "," + values3;
                }
                binding.tvSeat.setText(tx);
                // the region data now starts with an inserted "全部" entry on each level, hence the +1
                mSeatId = mAddressHandleResult.options1Items.get(options1).id
                        + "," + mAddressHandleResult.options1Items.get(options1).data.get(options2 + 1).id
                        + "," + mAddressHandleResult.options1Items.get(options1).data.get(options2 + 1).data.get(options3 + 1).id;
                Log.v("fuck", mSeatId);
            })
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(mAddressHandleResult.options1Items, mAddressHandleResult.options2Items, mAddressHandleResult.options3Items);
            pvOptions.show();
        } else {
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String values1 = mAddressHandleResultAll.options1Items.get(options1).getPickerViewText();
                String values2 = mAddressHandleResultAll.options2Items.get(options1).get(options2);
                String values3 = mAddressHandleResultAll.options3Items.get(options1).get(options2).get(options3);
                String tx;
                if (TextUtils.equals(values1, values2)) {
                    tx = values1 + "," + values3;
                } else {
                    // A blank district name adds no trailing comma, so "X", "Z", "" shows "X,Z".
                    tx = values1 + "," + values2 + (TextUtils.isEmpty(values3) ? "" : "," + values3);
                }
                binding.tvSelectSeat.setText(tx);
                // The id grows level by level: the province id alone, then the city id if that
                // entry's id is non-empty, then the district id if the next check passes; ids 11,
                // 1101 and 110101 give "11", "11,1101" or "11,1101,110101".
                mSelectSeatId = mAddressHandleResultAll.options1Items.get(options1).id;
                if (!TextUtils.isEmpty(mAddressHandleResultAll.options1Items.get(options1).data.get(options2).id)) {
                    mSelectSeatId = mAddressHandleResultAll.options1Items.get(options1).id + "," + mAddressHandleResultAll.options1Items.get(options1).data.get(options2).id;
                    if (!TextUtils.isEmpty(mAddressHandleResult.options1Items.get(options1).data.get(options2).data.get(options3).id)) {
                        mSelectSeatId = mAddressHandleResultAll.options1Items.get(options1).id + "," + mAddressHandleResultAll.options1Items.get(options1).data.get(options2).id + "," + mAddressHandleResultAll.options1Items.get(options1).data.get(options2).data.get(options3).id;
                    }
                }
                Log.v("fuck", mSelectSeatId);
            })
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(mAddressHandleResultAll.options1Items, mAddressHandleResultAll.options2Items, mAddressHandleResultAll.options3Items);
            pvOptions.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1107 and 1108 both read the "MUTINY_INDUSTRY" list, and other codes are ignored; a
        // null intent leaves the earlier selection untouched.
        switch (requestCode) {
            case 1107:
                if (null != data) {
                    ArrayList<IndustryOrProblemType> selectIndustryList = (ArrayList<IndustryOrProblemType>) data.getSerializableExtra("MUTINY_INDUSTRY");
                    String text = "";
                    myIndustry = "";
                    // Names and ids are joined in step: A (id 3) and B (id 7) give the label "A,B"
                    // and the ids "3,7" once the leading commas are cut.
                    for (IndustryOrProblemType industryOrProblemType : selectIndustryList) {
                        text += ("," + industryOrProblemType.name);
                        myIndustry += ("," + industryOrProblemType.id);
                    }
                    // The length check keeps substring(1) from running on an empty selection.
                    if (text.length() > 0) {
                        binding.tvIndustry.setText(text.substring(1));
                        myIndustry = myIndustry.substring(1);
                    }
                }
                break;
            case 1108:
                if (null != data) {
                    // Same joining as code 1107, but the result goes to the filter label and
                    // mParamId.
                    ArrayList<IndustryOrProblemType> selectIndustryList = (ArrayList<IndustryOrProblemType>) data.getSerializableExtra("MUTINY_INDUSTRY");
                    String text = "";
                    mParamId = "";
                    for (IndustryOrProblemType industryOrProblemType : selectIndustryList) {
                        text += ("," + industryOrProblemType.name);
                        mParamId += ("," + industryOrProblemType.id);
                    }
                    if (text.length() > 0) {
                        binding.tvSelectIndustry.setText(text.substring(1));
                        mParamId = mParamId.substring(1);
                    }
                }
                break;
        }
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case 40000000:
                // Categories are only stored here; tapping the category field before they arrive
                // requests them again instead of opening a picker.
                optionResource = (ArrayList<Classify>) object;
                break;
            case 50000000:
                // The list is cached, so later taps open the picker directly without a refetch.
                mJobList = (List<Classify>) object;
                chooseJob();
                break;
            case 100000000:
                allRegionList = (ArrayList<AllRegion>) object;
                // The own-location data is built before the insertions below.
                mAddressHandleResult = AddressDataHandleUtil.addressHandleResult(allRegionList);
                // This local is the same object as the field, so the loop also changes the list,
                // and its AllRegion objects, that mAddressHandleResult was built from.
                ArrayList<AllRegion> allRegionList = (ArrayList<AllRegion>) object;
                // prepend an "全部" entry to every city and district level
                for (AllRegion allRegion : allRegionList) {
                    AllRegion.City city = new AllRegion.City();
                    city.name = "全部";
                    city.data = new ArrayList<>();
                    // Every real city gets a "全部" district at index 0; the new "全部" city is added
                    // after this loop with an empty district list.
                    for (AllRegion.City slot : allRegion.data) {
                        AllRegion.City.DataBean dataBean = new AllRegion.City.DataBean();
                        dataBean.name = "全部";
                        slot.data.add(0, dataBean);
                    }
                    allRegion.data.add(0, city);
                }
                mAddressHandleResultAll = AddressDataHandleUtil.addressHandleResult(allRegionList);
                // Opening the pickers here completes taps made before the data arrived; if both
                // flags are set, both pickers open.
                if (isShowMySeat) {
                    selectAddress(0);
                    isShowMySeat = false;
                }
                if (isShowSeeSeat) {
                    selectAddress(1);
                    isShowSeeSeat = false;
                }
                break;
            case 10000000:
                // Each finished upload appends its picture and its URL together, so each URL sits at
                // its picture's position, the index that onDeleteClick removes by.
                Pair<String, ImageUrl> upload = (Pair<String, ImageUrl>) object;
                mPublishPictureAdapter.addData(upload.first);
                mImageUrlList.add(upload.second);
                break;
            case IPublishResourcesPresenter.resAdd:
                // Shows the server message held in BaseApp.msg and closes the screen.
                ToastUtil.s(BaseApp.msg);
                finish();
                break;
        }
    }

    /**
     * Single-level picker over mJobList; only the display text is kept, and handleParam later
     * reads it back from tvJob.
     */
    private void chooseJob() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mJobList.get(options1).getPickerViewText();
            binding.tvJob.setText(tx);
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mJobList);
        pvOptions.show();
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void grantedPermissions() {
        // Both grant callbacks show the same camera-or-album sheet with this as listener, so the
        // choice arrives in openCameraCallBack.
        DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "拍照", "相册", true, this).show();
    }

    @Override
    public void grantedEachPermission(Permission permission) {
        DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "拍照", "相册", true, this).show();
    }

    @Override
    public void select(String value) {

    }

    @Override
    public void openCameraCallBack(int type) {
        // Type 1 opens the camera and any other value opens the gallery; both report their paths
        // to callBack.
        if (type == 1) {
            PictureSelectorUtil.openCamera(this, this);
        } else {
            PictureSelectorUtil.selectPicture(this, this);
        }
    }

    @Override
    public void callBack(List<String> pathList) {
        //上传图片; the picture shows once its upload succeeds
        mPresenter.uploadOne(new File(pathList.get(0)));
    }

    @Override
    public void onDeleteClick(int position) {
        // The same index is removed from both the adapter's paths and the URL list, so the two
        // stay aligned and a deleted picture's URL is not published; notifyDataSetChanged redraws
        // the whole grid.
        mPublishPictureAdapter.getData().remove(position);
        mPublishPictureAdapter.notifyDataSetChanged();
        mImageUrlList.remove(position);
    }
}
