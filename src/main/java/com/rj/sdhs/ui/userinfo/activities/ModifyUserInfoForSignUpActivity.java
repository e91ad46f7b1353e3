/*
 * Edits a single text value for a sign-up form and hands it back to the calling screen instead of
 * saving it. The key_from extra picks one of five fields (name, company, job, address, invoice
 * title); setToolbar stores it in mForm, sets the title and wires the done button, and initialize
 * sets a hint and pre-fills the value extra. On done, non-empty input is returned through
 * setResult with a result code that differs per field, the text is placed under the "name" extra
 * in every case, and the activity finishes.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.app.Activity;

import com.alibaba.android.arouter.utils.TextUtils;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.databinding.ActivityModifyUserInfoBinding;
import com.rj.sdhs.ui.userinfo.presenter.impl.UserInfoPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class ModifyUserInfoForSignUpActivity extends BaseActivity<UserInfoPresenter, ActivityModifyUserInfoBinding> implements IPresenter {
    /**
     * Set in setToolbar and read in initialize, so setToolbar must run first; until then it holds
     * the empty default.
     */
    private String mForm = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // A missing key_from gives null, and switching on a null String throws
        // NullPointerException.
        mForm = getIntent().getStringExtra("key_from");
        String title = "";
        switch (mForm) {
            case "from_modify_name":
                title = StringFormat.formatForRes(R.string.name);
                break;
            case "from_modify_company":
                title = StringFormat.formatForRes(R.string.company);
                break;
            case "from_modify_job":
                title = StringFormat.formatForRes(R.string.job);
                break;
            // The address and invoice titles are literal strings rather than string resources.
            case "from_modify_address":
                title = "地址";
                break;
            case "from_modify_invoice":
                title = "发票抬头";
                break;
        }
        return new CommonToolbar.Builder()
                .setTitle(title)
                .showTextRight(R.string.over, v -> {
                    // Empty or whitespace-only input only shows a toast; the activity stays open
                    // and no result is set.
                    String content = binding.etContent.getText().toString().trim();
                    switch (mForm) {
                        case "from_modify_name":
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.s("输入的名字为空!!!");
                            } else {
                                // The caller tells the fields apart only by result code (1109,
                                // 1111, 1112, 1113, 1114 in case order), since the text uses the
                                // same "name" key for each. putExtra returns the incoming intent
                                // itself, so its original extras, such as key_from and value, go
                                // back with the result.
                                setResult(1109,getIntent().putExtra("name",content));
                                // setResult is called before finish so that the result reaches the
                                // calling screen.
                                finish();
                            }
                            break;
                        case "from_modify_company":
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.s("输入的企业名称为空!!!");
                            } else {
                                setResult(1111,getIntent().putExtra("name",content));
                                finish();
                            }
                            break;
                        case "from_modify_job":
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.s("输入的职务为空!!!");
                            } else {
                                setResult(1112,getIntent().putExtra("name",content));
                                finish();
                            }
                            break;
                        case "from_modify_address":
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.s("输入的地址为空!!!");
                            } else {
                                setResult(1113,getIntent().putExtra("name",content));
                                finish();
                            }
                            break;
                        case "from_modify_invoice":
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.s("输入的发票抬头为空!!!");
                            } else {
                                setResult(1114,getIntent().putExtra("name",content));
                                finish();
                            }
                            break;
                    }
                })
                .build(this);
    }

    @Override
    protected void initialize() {
        // Address and invoice have no case here, so their hint is set to the empty string.
        String hintText = "";
        switch (mForm) {
            case "from_modify_name":
                hintText = "请输入名字";
                break;
            case "from_modify_company":
                hintText = "请输入企业名称";
                break;
            case "from_modify_job":
                hintText = "请输入职务";
                break;
        }
        binding.etContent.setHint(hintText);
        String value = getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(value)) {
            binding.etContent.setText(value);
            // Puts the cursor at the end of the pre-filled text.
            binding.etContent.setSelection(value.length());
        }
    }


    @Override
    public void success(int type, Object object) {
        // Sets isRefresh on UserInfoActivity when it is open, then closes this screen.
        ToastUtil.s("修改成功!!!");
        Activity activity = AppManager.getInstance().find(UserInfoActivity.class);
        if (activity != null) {
            UserInfoActivity userInfoActivity = (UserInfoActivity) UserInfoActivity.class.cast(activity);
            userInfoActivity.isRefresh = true;
        }

        finish();
    }

    @Override
    public void fail(int type, Object object) {

    }
}
