/*
 * Lets a student compose and publish a question: the question type and industries come back from
 * other screens through onActivityResult, the address and job category come from wheel pickers,
 * and a toggle sets anonymity, after which handleSubmit validates the form and passes everything
 * to the presenter's proAdd. Region data is requested in initialize and arrives in success, which
 * inserts "全部" entries before building the picker lists. A tap on the address field before that
 * data exists sets isShowSeeSeat so the picker opens once loading finishes. Job categories load on
 * the first tap on the job field. Non-students see a toast and the screen closes after one second.
 */
package com.rj.sdhs.ui.friends.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AddressDataHandleUtil;
import com.rj.sdhs.common.utils.AddressHandleResult;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityPublishAskBinding;
import com.rj.sdhs.ui.common.activity.SelectIndustryActivityNew;
import com.rj.sdhs.ui.common.model.AllRegion;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;
import com.rj.sdhs.ui.friends.presenter.impl.FindProblemPresenter;
import com.rj.sdhs.ui.userinfo.activities.EditSignUpActivity;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * describe: 发布提问
 */
public class PublishAskActivity extends BaseActivity<FindProblemPresenter, ActivityPublishAskBinding> implements IPresenter {


    /**
     * Comma-joined ids of the chosen industries, built from the 1107 result; stays null until a
     * choice is made.
     */
    private String myIndustry;
    /**
     * Comma-joined province[,city[,district]] ids from the address picker; null until an address
     * is picked.
     */
    private String mSelectSeatId;
    private boolean isAnonymous = false;//是否匿名
    /**
     * Question type id returned with request code 1108.
     */
    private String mProblemType;
    /**
     * Null until the region list arrives in success; the address click handler uses that null to
     * decide whether to fetch again.
     */
    private AddressHandleResult mAddressHandleResult;//地址集合
    /**
     * Set when the address field is tapped before regions load, so success opens the picker;
     * cleared once it has.
     */
    private boolean isShowSeeSeat = false;
    /**
     * Null until the classify result arrives; the job field fetches on a tap while it is null.
     */
    private List<Classify> mJobList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_ask;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("发布提问")
                .showTextRight("发布", v -> handleSubmit()).build(this);
    }

    private void handleSubmit() {
        // The type counts as unset only while the label still shows this exact prompt text;
        // industry, address and job are not checked, so their values may be null when sent.
        if (TextUtils.equals(binding.tvType.getText().toString(), "请选择提问类型")) {
            ToastUtil.s("请选择提问类型");
        } else if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtil.s("请填写提问标题");
        } else if (TextUtils.isEmpty(binding.etPrice.getText().toString())) {
            ToastUtil.s("请输入悬赏金币");
        } else if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtil.s("请输入提问内容");
        } else {
            // 0 实名, 1 匿名
            int anonymous;
            if (isAnonymous) {
                anonymous = 1;
            } else {
                anonymous = 0;
            }
            // The job is sent as the displayed label text, not an id, and the price as a string.
            mPresenter.proAdd(binding.etTitle.getText().toString().trim(), mProblemType, binding.etPrice.getText().toString().trim(), anonymous, binding.etContent.getText().toString().trim(), myIndustry, mSelectSeatId, binding.tvJob.getText().toString().trim());
        }
    }

    @Override
    protected void initialize() {
        //判断学生是否已开通
        if (!ConstantsForUser.isStudent()) {
            ToastUtil.s("您还不是学员，暂不能发布问题");

            // The delay keeps the toast visible before the screen closes; observeOn moves the
            // emission to the main thread so finish() runs there.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> finish());
        } else {
            // Preloads regions so the address picker can usually open on the first tap.
            mPresenter.allRegion();


            binding.tvType.setOnClickListener((v) -> {//提问类型
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "problem_type");
                // Request code 1108 matches the case in onActivityResult that reads the "name" and
                // "id" extras.
                IntentUtil.startActivityWithBundleForResult(this, EditSignUpActivity.class, bundle, 1108, false);
            });

            binding.tvIndustry.setOnClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "form_resources");
                // Request code 1107 matches the case that reads the "MUTINY_INDUSTRY" list.
                IntentUtil.startActivityWithBundleForResult(this, SelectIndustryActivityNew.class, bundle, 1107, false);
            });


            binding.tvAddress.setOnClickListener(v -> {
                // Regions are missing because the first request has not returned or did not
                // succeed, so fetch again and let success open the picker.
                if (mAddressHandleResult == null) {
                    mPresenter.allRegion();
                    isShowSeeSeat = true;
                } else {
                    selectAddress();
                }
            });

            binding.tvIsAnonymous.setOnClickListener(v -> {
                // The icon mirrors the state; the flag becomes 0 or 1 only at submit.
                isAnonymous = !isAnonymous;
                if (isAnonymous) {
                    TextViewUtil.setDrawable(binding.tvIsAnonymous, R.mipmap.problem_publish_anonymous, 1);
                } else {
                    TextViewUtil.setDrawable(binding.tvIsAnonymous, R.mipmap.problem_publish_unanonymous, 1);
                }
            });

            binding.tvJob.setOnClickListener(v -> {
                if (mJobList == null) {
                    // Classification group 9 is fetched; success type 50000000 stores the list and
                    // opens the picker.
                    mPresenter.getClassify(9);
                } else {
                    chooseJob();
                }
            });//分类
        }
    }

    /**
     * Single-level picker over mJobList that writes only the label text; it must not run while
     * mJobList is null.
     */
    private void chooseJob() {
        //创建对象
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

        //设置数据
        pvOptions.setPicker(mJobList);
        pvOptions.show();
    }

    /**
     * 地址选择
     */
    private void selectAddress() {

        //创建对象
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String values1 = mAddressHandleResult.options1Items.get(options1).getPickerViewText();
            // The three lists are index-aligned: options2Items[p] holds the cities of province p,
            // and options3Items[p][c] holds the districts of that city.
            String values2 = mAddressHandleResult.options2Items.get(options1).get(options2);
            String values3 = mAddressHandleResult.options3Items.get(options1).get(options2).get(options3);
            String tx;
            // Equal province and city text shows once: values1 = values2 = "A" with values3 = "B"
            // gives "A,B"; otherwise the result is "A,C,B", or "A,C" when the district text is
            // empty.
            if (TextUtils.equals(values1, values2)) {
                tx = values1 + "," + values3;
            } else {
                tx = values1 + "," + values2 + (TextUtils.isEmpty(values3) ? "" : "," + values3);
            }
            binding.tvAddress.setText(tx);

            // The ids are read from the nested data of options1Items at the same indices, so the
            // handled lists must keep AllRegion's order. The city id is added only when non-empty,
            // and the district id only after a city id, so a "全部" entry with no id leaves the id
            // at the level above.
            mSelectSeatId = mAddressHandleResult.options1Items.get(options1).id;//这个id是省级的id
            if (!TextUtils.isEmpty(mAddressHandleResult.options1Items.get(options1).data.get(options2).id)) {//二级市的id 可能是空的
                mSelectSeatId = mAddressHandleResult.options1Items.get(options1).id +
                        "," + mAddressHandleResult.options1Items.get(options1).data.get(options2).id;

                if (!TextUtils.isEmpty(mAddressHandleResult.options1Items.get(options1).data.get(options2).data.get(options3).id)) {//三级区的id，可能是空的

                    mSelectSeatId = mAddressHandleResult.options1Items.get(options1).id +
                            "," + mAddressHandleResult.options1Items.get(options1).data.get(options2).id +
                            "," + mAddressHandleResult.options1Items.get(options1).data.get(options2).data.get(options3).id;
                }
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        //设置数据
        pvOptions.setPicker(mAddressHandleResult.options1Items, mAddressHandleResult.options2Items, mAddressHandleResult.options3Items);
        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, such as after backing out, leaves the fields unchanged; resultCode is not
        // checked.
        if (data != null) {
            switch (requestCode) {
                case 1107:
                    // Names and ids are joined with a leading comma that substring(1) drops: items
                    // (1,"A") and (2,"B") give "A,B" and "1,2". An empty list makes substring(1)
                    // throw on "".
                    ArrayList<IndustryOrProblemType> selectIndustryList1 = (ArrayList<IndustryOrProblemType>) data.getSerializableExtra("MUTINY_INDUSTRY");
                    myIndustry = "";
                    String text1 = "";
                    for (IndustryOrProblemType industryOrProblemType : selectIndustryList1) {
                        text1 = text1 + "," + industryOrProblemType.name;
                        myIndustry = myIndustry + "," + industryOrProblemType.id;

                    }
                    binding.tvIndustry.setText(text1.substring(1));
                    myIndustry = myIndustry.substring(1);
                    break;
                case 1108:
                    binding.tvType.setText(data.getStringExtra("name"));
                    mProblemType = data.getStringExtra("id");
                    break;
            }
        }
    }

    @Override
    public void success(int type, Object object) {
        // Before building the picker lists, each province gets a leading "全部" city with an empty
        // district list, and each real city gets a leading "全部" district, so every level offers an
        // all choice.
        if (type == 100000000) {//获取地址列表
            ArrayList<AllRegion> allRegionList = (ArrayList<AllRegion>) object;
            for (AllRegion allRegion : allRegionList) {

                AllRegion.City city = new AllRegion.City();
                city.name = "全部";
                city.data = new ArrayList<AllRegion.City.DataBean>();
                for (AllRegion.City city1 : allRegion.data) {
                    AllRegion.City.DataBean dataBean = new AllRegion.City.DataBean();
                    dataBean.name = "全部";
                    city1.data.add(0, dataBean);
                }

                allRegion.data.add(0, city);

            }

            mAddressHandleResult = AddressDataHandleUtil.addressHandleResult(allRegionList);
            // Opens the picker that a tap requested while the data was still loading.
            if (isShowSeeSeat) {
                selectAddress();
                isShowSeeSeat = false;
            }
        } else if (50000000 == type){//获取分类
            // Stored so later taps open the picker without fetching again.
            mJobList = (List<Classify>) object;
            chooseJob();
        }else {
            // Any other success type shows the message held in BaseApp.msg and closes the screen.
            ToastUtil.s(BaseApp.msg);
            finish();
        }

    }

    @Override
    public void fail(int type, Object object) {

    }
}
