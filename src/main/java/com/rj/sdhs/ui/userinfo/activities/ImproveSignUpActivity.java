/*
 * Collects the second page of a sign-up profile (industry, sales scale, staff count, development
 * stage, four multi-choice lists and hobbies), prefills it from the server and submits it together
 * with the first-page fields passed in the intent. initialize wires the lists and click listeners
 * and asks the presenter for the saved profile, whose reply fills the widgets in success. Each row
 * opens a picker with its own request code, and onActivityResult writes the choice back into an
 * adapter, a text view or the hobby flexbox. The submit button reads that shared state (adapter
 * data, myIndustry, mHobbyList), validates it in a fixed order and sends it; the setMore reply
 * then closes the first page and moves on.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ScreenUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityImproveSignUpBinding;
import com.rj.sdhs.ui.common.activity.SelectIndustryActivityNew;
import com.rj.sdhs.ui.common.adapter.SelectAdapter;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;
import com.rj.sdhs.ui.order.activity.VerifySignUpActivity;
import com.rj.sdhs.ui.userinfo.adapter.SelectResultAdapter;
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
 * Implements IPresenter so the presenter can report each request back through success and fail,
 * told apart by the IUserInfoPresenter type constants.
 */
public class ImproveSignUpActivity extends BaseActivity<UserInfoPresenter, ActivityImproveSignUpBinding> implements IPresenter, View.OnClickListener {

    /**
     * Holds the chosen industries for display; the submit check tests whether its data is empty,
     * while the value actually sent is myIndustry.
     */
    private SelectAdapter mSelectAdapter;
    /**
     * These four adapters hold Classify items whose names getParam joins, both to validate and to
     * build the submitted strings.
     */
    private SelectResultAdapter mFocusingAdapter;
    private SelectResultAdapter mInterestAdapter;
    private SelectResultAdapter mProvideAdapter;
    private SelectResultAdapter mDockingAdapter;

    //兴趣爱好
    private List<Classify> mHobbyList = new ArrayList<>();

    /**
     * Set in two places: the raw industry string from the server profile, or the comma-joined ids
     * returned by the industry picker. It is sent as is.
     */
    private String myIndustry = "";    //行业

    @Override
    protected int getLayoutId() {
        return R.layout.activity_improve_sign_up;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("报名信息").build(this);
    }

    @Override
    protected void initialize() {

        // Nested scrolling is turned off on every list here.
        binding.rvIndustry.setNestedScrollingEnabled(false);
        binding.rvIndustry.setLayoutManager(new LinearLayoutManager(this));
        mSelectAdapter = new SelectAdapter(R.layout.item_select_result, new ArrayList<>());
        binding.rvIndustry.setAdapter(mSelectAdapter);

        binding.rvFocusing.setLayoutManager(new LinearLayoutManager(this));
        binding.rvInterest.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProvide.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDocking.setLayoutManager(new LinearLayoutManager(this));

        binding.rvFocusing.setNestedScrollingEnabled(false);
        binding.rvInterest.setNestedScrollingEnabled(false);
        binding.rvProvide.setNestedScrollingEnabled(false);
        binding.rvDocking.setNestedScrollingEnabled(false);

        mFocusingAdapter = new SelectResultAdapter(R.layout.item_select_result, new ArrayList<>());
        mInterestAdapter = new SelectResultAdapter(R.layout.item_select_result, new ArrayList<>());
        mProvideAdapter = new SelectResultAdapter(R.layout.item_select_result, new ArrayList<>());
        mDockingAdapter = new SelectResultAdapter(R.layout.item_select_result, new ArrayList<>());

        binding.rvFocusing.setAdapter(mFocusingAdapter);
        binding.rvInterest.setAdapter(mInterestAdapter);
        binding.rvProvide.setAdapter(mProvideAdapter);
        binding.rvDocking.setAdapter(mDockingAdapter);

        binding.tvSelectIndustry.setOnClickListener(this);
        binding.rlSale.setOnClickListener(this);
        binding.rlStaff.setOnClickListener(this);
        binding.rlDev.setOnClickListener(this);
        binding.tvSelectFocusing.setOnClickListener(this);
        binding.tvSelectInterest.setOnClickListener(this);
        binding.tvSelectProvide.setOnClickListener(this);
        binding.tvSelectDocking.setOnClickListener(this);
        binding.tvSelectHobby.setOnClickListener(this);

        // Read once and captured by the submit lambda, where it supplies the first-page fields
        // forwarded to setMore.
        BundleParamForImprove param = (BundleParamForImprove) getIntent().getSerializableExtra("bean");
        binding.btnSubmit.setOnClickListener(v -> {


            // The first failing check shows one toast and stops. setMore is called only when every
            // field is filled. An empty joined string from getParam or getHobbyParam counts as not
            // chosen.
            if (mSelectAdapter.getData().size() == 0) {
                ToastUtil.s("请选择行业");
            } else if (TextUtils.isEmpty(binding.tvSelectSale.getText().toString())) {
                ToastUtil.s("请选择销售规模");
            } else if (TextUtils.isEmpty(binding.tvSelectStaff.getText().toString())) {
                ToastUtil.s("请选择员工数量");
            } else if (TextUtils.isEmpty(binding.tvSelectDev.getText().toString())) {
                ToastUtil.s("请选择发展阶段");
            } else if (TextUtils.isEmpty(getParam(mFocusingAdapter))) {
                ToastUtil.s("请选择企业目前聚焦问题");
            } else if (TextUtils.isEmpty(getParam(mInterestAdapter))) {
                ToastUtil.s("请选择你最感兴趣的课程");
            } else if (TextUtils.isEmpty(getParam(mProvideAdapter))) {
                ToastUtil.s("请选择你提供的资源");
            } else if (TextUtils.isEmpty(getParam(mDockingAdapter))) {
                ToastUtil.s("请选择你希望对接的资源");
            } else if (TextUtils.isEmpty(getHobbyParam())) {
                ToastUtil.s("请选择你的兴趣爱好");
            } else {
                // The argument order passes interest before focusing, unlike the validation order.
                // It must match the presenter's parameter list, so keep it when editing. Each
                // getParam call rebuilds its string from the adapter's current data.
                mPresenter.setMore(param.name, param.sex, param.birthday, param.education, param.company, param.job, param.province,
                        param.city, param.district, param.invoiceType, param.invoice, myIndustry, binding.tvSelectSale.getText().toString(), binding.tvSelectStaff.getText().toString(),
                        binding.tvSelectDev.getText().toString(), getParam(mInterestAdapter), getParam(mFocusingAdapter), getParam(mProvideAdapter), getParam(mDockingAdapter), getHobbyParam());
            }
        });
        // The reply arrives in success under IUserInfoPresenter.getUserAllInfo and prefills the
        // form.
        mPresenter.getUserAllInfo(getIntent().getStringExtra("id"));
    }

    /**
     * Builds a leading-comma string and then drops the first character. For names A and B it gives
     * ",A,B" and then "A,B". An empty adapter gives "", which the submit checks treat as
     * unselected.
     */
    private String getParam(BaseQuickAdapter adapter) {
        String str = "";
        List<Classify> data = adapter.getData();
        if (!data.isEmpty()) {
            for (Classify classify : data) {
                str += "," + classify.name;
            }
        }
        if (str.length() > 0) {
            str = str.substring(1);
        }
        return str;
    }

    /**
     * Same joining as getParam, but over mHobbyList, which handleHobby replaces each time hobbies
     * are shown.
     */
    private String getHobbyParam() {
        String param = "";
        for (Classify classify : mHobbyList) {
            param += "," + classify.name;
        }
        if (!TextUtils.isEmpty(param)) {
            param = param.substring(1);
        }
        return param;
    }

    /**
     * Returns only the name of the first selected industry, or "" when none is selected.
     */
    private String getIndustryIds() {
        String str = "";
        List<IndustryOrProblemType> data = mSelectAdapter.getData();
        if (!data.isEmpty()) {
            IndustryOrProblemType industryOrProblemType = mSelectAdapter.getData().get(0);
            str = industryOrProblemType.name;
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        // key_from tells the opened screen which list to offer. The request code decides how
        // onActivityResult applies the answer: 1100–1102 are single values, 1103–1106 and 1115 are
        // multi-select Classify lists, and 1107 is industries.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_select_industry:
                bundle.putString("key_from", "form_resources");
                IntentUtil.startActivityWithBundleForResult(this, SelectIndustryActivityNew.class, bundle, 1107, false);
                break;

            case R.id.rl_sale:
                bundle.putString("key_from", "form_sale");
                IntentUtil.startActivityWithBundleForResult(this, EditSignUpActivity.class, bundle, 1100, false);
                break;
            case R.id.rl_staff:
                bundle.putString("key_from", "form_staff");
                IntentUtil.startActivityWithBundleForResult(this, EditSignUpActivity.class, bundle, 1101, false);
                break;
            case R.id.rl_dev:
                bundle.putString("key_from", "form_dev");
                IntentUtil.startActivityWithBundleForResult(this, EditSignUpActivity.class, bundle, 1102, false);
                break;

            case R.id.tv_select_focusing:
                bundle.putString("key_from", "form_focusing");
                IntentUtil.startActivityWithBundleForResult(this, MultiSelectActivity.class, bundle, 1103, false);
                break;
            case R.id.tv_select_interest:
                bundle.putString("key_from", "form_interest");
                IntentUtil.startActivityWithBundleForResult(this, MultiSelectActivity.class, bundle, 1104, false);
                break;
            case R.id.tv_select_provide:
                bundle.putString("key_from", "form_provide");
                IntentUtil.startActivityWithBundleForResult(this, MultiSelectActivity.class, bundle, 1105, false);
                break;
            case R.id.tv_select_docking:
                bundle.putString("key_from", "form_docking");
                IntentUtil.startActivityWithBundleForResult(this, MultiSelectActivity.class, bundle, 1106, false);
                break;
            case R.id.tv_select_hobby:
                bundle.putString("key_from", "form_hobby");
                IntentUtil.startActivityWithBundleForResult(this, MultiSelectActivity.class, bundle, 1115, false);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent (no result set) changes nothing. Both extras are read up front even
        // though each case uses only one of them.
        if (data != null) {
            String name = data.getStringExtra("name");
            ArrayList<Classify> classifyList = (ArrayList<Classify>) data.getSerializableExtra("select_result");

            switch (requestCode) {
                case 1100:
                    // setTvAttr ignores an empty name, so the earlier value stays shown.
                    setTvAttr(name, binding.tvSelectSale);
                    break;
                case 1101:
                    setTvAttr(name, binding.tvSelectStaff);
                    break;
                case 1102:
                    setTvAttr(name, binding.tvSelectDev);
                    break;
                case 1103:
                    // A missing or empty list keeps the previous selection. Otherwise the old rows
                    // are cleared and refreshed before the new list is added, so the selection is
                    // replaced, not appended.
                    if (classifyList != null && !classifyList.isEmpty()) {
                        mFocusingAdapter.getData().clear();
                        mFocusingAdapter.notifyDataSetChanged();
                        mFocusingAdapter.addData(classifyList);
                    }
                    break;
                case 1104:
                    if (classifyList != null && !classifyList.isEmpty()) {
                        mInterestAdapter.getData().clear();
                        mInterestAdapter.notifyDataSetChanged();
                        mInterestAdapter.addData(classifyList);
                    }
                    break;
                case 1105:
                    if (classifyList != null && !classifyList.isEmpty()) {
                        mProvideAdapter.getData().clear();
                        mProvideAdapter.notifyDataSetChanged();
                        mProvideAdapter.addData(classifyList);
                    }
                    break;
                case 1106:
                    if (classifyList != null && !classifyList.isEmpty()) {
                        mDockingAdapter.getData().clear();
                        mDockingAdapter.notifyDataSetChanged();
                        mDockingAdapter.addData(classifyList);
                    }
                    break;
                case 1107:
                    // The industry picker returns its list under its own key rather than
                    // select_result.
                    ArrayList<IndustryOrProblemType> industryOrProblemTypeArrayList = (ArrayList<IndustryOrProblemType>) data.getSerializableExtra("MUTINY_INDUSTRY");
                    if (industryOrProblemTypeArrayList != null && !industryOrProblemTypeArrayList.isEmpty()) {
                        mSelectAdapter.getData().clear();
                        mSelectAdapter.notifyDataSetChanged();
                        mSelectAdapter.addData(industryOrProblemTypeArrayList);
                        // the new selection replaces the previous industries
                        myIndustry = "";
                        // Ids 3 and 7 become ",3,7", then "3,7" after the leading comma is cut.
                        for (IndustryOrProblemType industryOrProblemType : industryOrProblemTypeArrayList) {
                            myIndustry += "," + industryOrProblemType.id;
                        }
                        if (!TextUtils.isEmpty(myIndustry)) {
                            myIndustry = myIndustry.substring(1);
                        }
                    }
                    break;
                case 1115:
                    if (classifyList != null && !classifyList.isEmpty()) {
                        // Old chips must be removed first because handleHobby only appends views.
                        binding.flexboxLayout.removeAllViews();
                        handleHobby(classifyList);
                    }
                    break;
            }
        }
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IUserInfoPresenter.getUserAllInfo:
                // Prefill appends to adapters and flexbox without clearing them. It relies on
                // these being empty when this single profile reply arrives.
                UserAllInfo userAllInfo = UserAllInfo.class.cast(object);
                mSelectAdapter.addData(userAllInfo.getIndustry());
                // Stored unchanged as the value to submit if the user never reopens the industry
                // picker.
                myIndustry = userAllInfo.industry;

                setTvAttr(userAllInfo.sale, binding.tvSelectSale);
                setTvAttr(userAllInfo.staff, binding.tvSelectStaff);
                setTvAttr(userAllInfo.development, binding.tvSelectDev);

                mFocusingAdapter.addData(userAllInfo.getClassifyList(userAllInfo.enterprise_problems));
                mInterestAdapter.addData(userAllInfo.getClassifyList(userAllInfo.interest_course));
                mProvideAdapter.addData(userAllInfo.getClassifyList(userAllInfo.provide_resources));
                mDockingAdapter.addData(userAllInfo.getClassifyList(userAllInfo.docking_resources));

                // No flexbox clear here, unlike the 1115 result path.
                handleHobby(userAllInfo.getClassifyList(userAllInfo.hobby));
                break;
            case IUserInfoPresenter.setMore:

                // Shows the server message kept in BaseApp.msg, then finishes the first-page
                // activity if it is still open, so going back does not return to it.
                ToastUtil.s(BaseApp.msg);
                Activity activity = AppManager.getInstance().find(ImproveSignUpFirstActivity.class);
                if (activity != null) {
                    activity.finish();
                }

                // When started from an order flow, it continues to VerifySignUpActivity; otherwise
                // this page simply closes.
                if (TextUtils.equals("form_order", getIntent().getStringExtra("key_from"))) {
                    IntentUtil.startActivity(this, VerifySignUpActivity.class, true);
                } else {
                    finish();
                }

                break;
        }
    }

    /**
     * Keeps the given list itself as mHobbyList for getHobbyParam, then adds one styled chip per
     * hobby to the flexbox. Existing chips are left in place, and the chips get no click
     * listeners.
     */
    private void handleHobby(List<Classify> hobbyList) {
        mHobbyList = hobbyList;
        for (Classify classify : hobbyList) {
            TextView textView = new TextView(this);
            textView.setEnabled(true);
            textView.setClickable(true);
            textView.setText(classify.name);
            textView.setTextSize(14);
            textView.setTextColor(CompatUtil.getColor(this, R.color.g508FD0));
            // Padding and margins are converted from dp, so chips keep the same size across screen
            // densities.
            textView.setPadding(ScreenUtil.dp2px(this, 19), ScreenUtil.dp2px(this, 10), ScreenUtil.dp2px(this, 19), ScreenUtil.dp2px(this, 10));
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ScreenUtil.dp2px(this, 10), 0, 0, ScreenUtil.dp2px(this, 10));
            textView.setBackgroundResource(R.drawable.drawable_for_hobby_r8);
            binding.flexboxLayout.addView(textView, layoutParams);
        }
    }

    /**
     * Failures of either request leave the screen unchanged and show nothing here.
     */
    @Override
    public void fail(int type, Object object) {

    }

    /**
     * Only a non-empty value replaces the placeholder. It then darkens the text colour and sets
     * the right-arrow drawable. An empty or null value leaves the view as it was.
     */
    private void setTvAttr(String value, TextView tv) {
        if (!TextUtils.isEmpty(value)) {
            tv.setText(value);
            tv.setTextColor(CompatUtil.getColor(this, R.color.g323232));
            TextViewUtil.setDrawable(tv, R.mipmap.back_right, 1);
        }
    }

}
