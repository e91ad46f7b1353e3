/*
 * Runs the first page of a sign-up profile form. It loads the user's stored details into rows and
 * lets each row be edited through a picker, a bottom dialog or a child screen. On the next button
 * it checks the required fields and forwards them to ImproveSignUpActivity. Three presenter
 * requests (profile, the classification list fetched with 7, and the region tree) answer through
 * success, keyed by a type code. Classification answers carry no tag, so the flags isJob,
 * isAutoShow and isJobWaiting record which list was asked for and whether a picker must open when
 * it arrives.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityImproveSignUpFirstBinding;
import com.rj.sdhs.ui.common.model.AllRegion;
import com.rj.sdhs.ui.common.util.ChooseTimeUtil;
import com.rj.sdhs.ui.userinfo.adapter.ImproveSignUpForClassAdapter;
import com.rj.sdhs.ui.userinfo.model.BundleParamForImprove;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.rj.sdhs.ui.userinfo.model.UserAllInfo;
import com.rj.sdhs.ui.userinfo.presenter.IUserInfoPresenter;
import com.rj.sdhs.ui.userinfo.presenter.impl.UserInfoPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's callback through success and fail, as the bottom dialog's listener
 * through select, and as the click handler for every row, so all user input and network answers
 * meet in this one object.
 */
public class ImproveSignUpFirstActivity extends BaseActivity<UserInfoPresenter, ActivityImproveSignUpFirstBinding> implements IPresenter, View.OnClickListener, CustomizedDialog.DialogBottomListener {


    /**
     * Set when the education picker was wanted before its list arrived; success opens the picker
     * once the list comes and then clears it.
     */
    private boolean isAutoShow;
    /**
     * True while the pending classification request is the job list, so success stores the next
     * answer in mJobList instead of mEductionList.
     */
    private boolean isJob;
    /**
     * Set by a job-row tap that came before the education list; success starts the job request
     * only after education has been stored.
     */
    private boolean isJobWaiting;
    /**
     * Set when the address row was tapped before the region tree arrived, so success opens the
     * address picker once it is built.
     */
    private boolean isAutoShowForRegion;
    /**
     * Both lists stay null until their classification answers arrive, and null is what makes a tap
     * fetch them.
     */
    private List<Classify> mEductionList;
    private List<Classify> mJobList;
    /**
     * Parallel picker data built by initRegion: options1Items holds the provinces,
     * options2Items[i] the city names of province i, and options3Items[i][c] the district names of
     * city c of that province.
     */
    private ArrayList<AllRegion> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These hold region ids, not display names; an empty province blocks skipNext, while district
     * may be empty when the chosen city has no districts.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Invoice type and header start from the profile, are passed to InvoiceHeadActivity and are
     * replaced by its result.
     */
    private String invoiceType;
    private String invoiceHeader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_improve_sign_up_first;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("完善个人信息")
                .build(this);
    }

    @Override
    protected void initialize() {
        // The id extra from the starting intent selects the user and is forwarded again in
        // skipNext.
        mPresenter.getUserAllInfo(getIntent().getStringExtra("id"));
        // Prefetches the education list; isJob is false here, so the answer lands in
        // mEductionList.
        mPresenter.getClassify(7);
        mPresenter.allRegion();
        binding.rlName.setOnClickListener(this);
        binding.rlSex.setOnClickListener(this);
        binding.rlBirthday.setOnClickListener(this);
        binding.rlEducation.setOnClickListener(this);
        binding.rlCompany.setOnClickListener(this);
        binding.rlJob.setOnClickListener(this);
        binding.rlAddress.setOnClickListener(this);
        binding.rlInvoice.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IUserInfoPresenter.getUserAllInfo:
                UserAllInfo userAllInfo = UserAllInfo.class.cast(object);
                handleResponse(userAllInfo);
                break;
            case 50000000:
                // Classification list; isJob tells whether the job or the education list was requested
                if (isJob) {
                    mJobList = (List<Classify>) object;
                    isJob = false;
                    chooseJob();
                } else {
                    mEductionList = (List<Classify>) object;
                    // A picker that was asked for before the list came opens now, once.
                    if (isAutoShow) {
                        chooseEducation();
                        isAutoShow = false;
                    }
                    // The job request goes out only after education is stored, so the two untagged
                    // answers cannot be swapped.
                    if (isJobWaiting) {
                        isJobWaiting = false;
                        isJob = true;
                        mPresenter.getClassify(9);
                    }
                }
                break;
            case 100000000:
                ArrayList<AllRegion> allRegionList = (ArrayList<AllRegion>) object;
                initRegion(allRegionList);
                if (isAutoShowForRegion) {
                    selectAddress();
                    isAutoShowForRegion = false;
                }
                break;

        }
    }

    /**
     * Fills the form from the loaded profile; the class row is hidden when the profile lists no
     * classes, otherwise a recycler shows them with white dividers drawn by a paint of stroke
     * width 20.
     */
    private void handleResponse(UserAllInfo userAllInfo) {
        invoiceType = userAllInfo.invoice_type;
        invoiceHeader = userAllInfo.invoice_header;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.ffffff));
        paint.setStrokeWidth(20);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        if (userAllInfo.classX == null || userAllInfo.classX.isEmpty()) {
            binding.rlClass.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setAdapter(new ImproveSignUpForClassAdapter(R.layout.item_improve_sign_up_for_class, userAllInfo.classX));
        }
        binding.tvName.setText(userAllInfo.user_name);
        binding.tvSex.setText(userAllInfo.getSex());
        binding.tvBirthday.setText(userAllInfo.birthday);
        binding.tvEducation.setText(userAllInfo.education);
        binding.tvCompany.setText(userAllInfo.company);
        binding.tvJob.setText(userAllInfo.job);
        binding.tvAddress.setText(userAllInfo.getAddress());
        binding.tvInvoice.setText(userAllInfo.invoice_header);
        // Keeping the stored ids lets an already saved address pass skipNext without reopening the
        // picker.
        province = userAllInfo.province;
        city = userAllInfo.city;
        district = userAllInfo.district;
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void onClick(View v) {
        // A fresh bundle per tap; only the branches that start another screen put anything in it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_job:
                // The job list is fetched only on first tap; later taps reuse the cached list. A tap
                // before the education list has come waits for it, as both answer untagged.
                if (mJobList == null) {
                    if (mEductionList == null) {
                        isJobWaiting = true;
                        break;
                    }
                    isJob = true;
                    mPresenter.getClassify(9);
                } else {
                    chooseJob();
                }
                break;
            case R.id.rl_name:
                bundle.putString("key_from", "from_modify_name");
                bundle.putString("value", binding.tvName.getText().toString());
                // Request code 1109 is matched in onActivityResult, which writes the returned name
                // extra into the name row; 1111 does the same for the company row.
                IntentUtil.startActivityWithBundleForResult(this, ModifyUserInfoForSignUpActivity.class, bundle, 1109, false);
                break;
            case R.id.rl_sex:
                DialogUtils.createBottomSelectDialog(getSupportFragmentManager(), "男", "女", false, this).show();
                break;
            case R.id.rl_birthday:
                // The chosen date string goes straight into the row and is later sent as shown.
                ChooseTimeUtil.choose(this, timeStr -> binding.tvBirthday.setText(timeStr));
                break;
            case R.id.rl_education:
                chooseEducation();
                break;
            case R.id.rl_company:
                bundle.putString("key_from", "from_modify_company");
                bundle.putString("value", binding.tvCompany.getText().toString());
                IntentUtil.startActivityWithBundleForResult(this, ModifyUserInfoForSignUpActivity.class, bundle, 1111, false);
                break;
            case R.id.rl_address:
                // An empty province list means the region answer has not come yet; the picker then
                // opens from success when it arrives.
                if (options1Items.isEmpty()) {
                    mPresenter.allRegion();
                    isAutoShowForRegion = true;
                } else {
                    selectAddress();
                }
                break;
            case R.id.rl_invoice:
                // Each extra is added only when non-empty, so InvoiceHeadActivity gets no blank
                // values.
                if (!TextUtils.isEmpty(invoiceType)) {
                    bundle.putString("c_type", invoiceType);
                }
                if (!TextUtils.isEmpty(invoiceHeader)) {
                    bundle.putString("invoiceHeader", invoiceHeader);
                }
                // Request code 1114 returns both the header in the name extra and the type in
                // c_type.
                IntentUtil.startActivityWithBundleForResult(this, InvoiceHeadActivity.class, bundle, 1114, false);
                break;
            case R.id.btn_next:
                skipNext(bundle);
                break;
        }
    }

    /**
     * Checks fields in form order and stops at the first empty one with a toast; invoice is
     * optional. The address is judged by the province id, not by the row text.
     */
    private void skipNext(Bundle bundle) {
        if (TextUtils.isEmpty(binding.tvName.getText().toString())) {
            ToastUtil.s("请填写姓名");
        } else if (TextUtils.isEmpty(binding.tvSex.getText().toString())) {
            ToastUtil.s("请选择性别");
        } else if (TextUtils.isEmpty(binding.tvBirthday.getText().toString())) {
            ToastUtil.s("请选择生日");
        } else if (TextUtils.isEmpty(binding.tvEducation.getText().toString())) {
            ToastUtil.s("请选择学历");
        } else if (TextUtils.isEmpty(binding.tvCompany.getText().toString())) {
            ToastUtil.s("请填写企业名称");
        } else if (TextUtils.isEmpty(binding.tvJob.getText().toString())) {
            ToastUtil.s("请选择职务");
        } else if (TextUtils.isEmpty(province)) {
            ToastUtil.s("请选择地址");
        } else {
            // The sex row text becomes a code: the dialog's first option gives "1", the second
            // "2", and any other text leaves it empty.
            String sex = "";
            if (TextUtils.equals(binding.tvSex.getText().toString(), "男")) {
                sex = "1";
            } else if (TextUtils.equals(binding.tvSex.getText().toString(), "女")) {
                sex = "2";
            }
            // Display text for education, job and address travels together with the region ids and
            // the invoice type.
            BundleParamForImprove bundleParamForImprove = new BundleParamForImprove(binding.tvName.getText().toString(), sex, binding.tvBirthday.getText().toString(),
                    binding.tvEducation.getText().toString(), binding.tvCompany.getText().toString(), binding.tvJob.getText().toString(), binding.tvAddress.getText().toString(),
                    invoiceType, binding.tvInvoice.getText().toString(), province, city, district);
            bundle.putSerializable("bean", bundleParamForImprove);
            // The starting intent's id and key_from are passed unchanged to the next screen.
            bundle.putString("id", getIntent().getStringExtra("id"));
            bundle.putString("key_from", getIntent().getStringExtra("key_from"));
            IntentUtil.startActivityWithBundle(this, ImproveSignUpActivity.class, bundle, false);
        }
    }


    /**
     * With no list yet it requests one and returns, and success opens the picker on arrival;
     * otherwise a one-column picker writes the chosen item's text into the row.
     */
    private void chooseEducation() {
        if (mEductionList == null) {
            isAutoShow = true;
            mPresenter.getClassify(7);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // options1 indexes mEductionList directly because setPicker was given that same list.
            String tx = mEductionList.get(options1).getPickerViewText();
            binding.tvEducation.setText(tx);
        }).setTitleText("学历")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mEductionList);
        pvOptions.show();
    }

    /**
     * Called only once mJobList is stored, either from the click handler or from success, so the
     * list is never null here.
     */
    private void chooseJob() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String tx = mJobList.get(options1).getPickerViewText();
            binding.tvJob.setText(tx);
        }).setTitleText("").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(mJobList);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result stays empty when no intent comes back, and then no row changes; a non-empty name
        // extra updates the row whatever the result code.
        String result = "";
        if (data != null) {
            result = data.getStringExtra("name");
        }
        if (!TextUtils.isEmpty(result)) {
            switch (requestCode) {
                case 1109:
                    binding.tvName.setText(result);
                    break;
                case 1111:
                    binding.tvCompany.setText(result);
                    break;
                case 1112:
                    binding.tvJob.setText(result);
                    break;
                case 1113:
                    binding.tvAddress.setText(result);
                    break;
                case 1114:
                    // The type is read from c_type alongside the header and is sent on in
                    // skipNext.
                    invoiceType = data.getStringExtra("c_type");
                    binding.tvInvoice.setText(result);
                    break;
            }
        }

    }

    /**
     * The dialog hands back the chosen option text, which skipNext later maps to a code.
     */
    @Override
    public void select(String value) {
        binding.tvSex.setText(value);
    }

    @Override
    public void openCameraCallBack(int type) {

    }


    /**
     * Opens a three-column province, city and district picker over the lists from initRegion and
     * stores both the display text and the ids of the choice.
     */
    private void selectAddress() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String values1 = options1Items.get(options1).getPickerViewText();
            String values2 = options2Items.get(options1).get(options2);
            String values3 = options3Items.get(options1).get(options2).get(options3);
            String tx;
            // For indices (0, 1, 2) the text is province 0, city 1 and district 2 joined by
            // commas, but when province and city names match only two parts are kept, so "A,A,C"
            // becomes "A,C".
            if (TextUtils.equals(values1, values2)) {
                tx = values1 + "," + values3;
            } else {
                tx = values1 + "," + values2 + "," + values3;
            }
            // Ids come from the same tree at the same indices the picker returned, so names and
            // ids describe one choice.
            province = options1Items.get(options1).id;
            city = options1Items.get(options1).data.get(options2).id;
            // A city without districts got a single empty entry in initRegion, so options3 is 0
            // there and district is set empty instead of indexing a missing list.
            if (options1Items.get(options1).data.get(options2).data == null || options1Items.get(options1).data.get(options2).data.isEmpty()) {
                district = "";
            } else {
                district = options1Items.get(options1).data.get(options2).data.get(options3).id;
            }

            binding.tvAddress.setText(tx);
        }).setTitleText("").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * Flattens the region tree into the name lists the picker expects. Example: a province with
     * city X (districts d1, d2) and city Y (no districts) adds [X, Y] to options2Items and [[d1,
     * d2], [""]] to options3Items.
     */
    private void initRegion(ArrayList<AllRegion> allRegionList) {
        // options1Items takes this list itself, so the picker's first column and the id lookups in
        // selectAddress share one source.
        options1Items = allRegionList;
        for (int i = 0; i < allRegionList.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < allRegionList.get(i).data.size(); c++) {
                String CityName = allRegionList.get(i).data.get(c).name;
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                if (allRegionList.get(i).data.get(c).data == null || allRegionList.get(i).data.get(c).data.size() == 0) {
                    // The empty placeholder gives the district column one row, so index 0 is
                    // always valid for such a city.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < allRegionList.get(i).data.get(c).data.size(); d++) {
                        String AreaName = allRegionList.get(i).data.get(c).data.get(d).name;
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            // Each province adds exactly one entry to both lists, at the same index i it has in
            // options1Items.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }
}
