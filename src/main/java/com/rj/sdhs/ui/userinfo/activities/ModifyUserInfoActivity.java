/*
 * Edits one profile field (name, company or job), chosen by the key_from intent extra, and saves
 * it through the presenter's userSet. setToolbar reads the extra into mForm and builds the title
 * and the done button; initialize uses mForm to pick the hint and pre-fills any current value from
 * the value extra. On success it sets isRefresh on an open UserInfoActivity and closes.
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

public class ModifyUserInfoActivity extends BaseActivity<UserInfoPresenter,ActivityModifyUserInfoBinding> implements IPresenter{
    /**
     * Set from key_from in setToolbar and read by initialize, so initialize depends on setToolbar
     * having run first; if it hasn't, mForm stays empty and no hint case matches.
     */
    private String mForm = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // getStringExtra returns null when the extra is absent, and a switch on a null String
        // throws NullPointerException, so callers must pass key_from.
        mForm = getIntent().getStringExtra("key_from");
        String title = "";
        switch (mForm){
            case "from_modify_name":
                title = StringFormat.formatForRes(R.string.name);
                break;
            case "from_modify_company":
                title = StringFormat.formatForRes(R.string.company);
                break;
            case "from_modify_job":
                title = StringFormat.formatForRes(R.string.job);
                break;
        }
        return new CommonToolbar.Builder()
                .setTitle(title)
                .showTextRight(R.string.over, v -> {
                    // Empty or whitespace-only input is rejected with a toast, and nothing is
                    // sent.
                    String content = binding.etContent.getText().toString().trim();
                    switch (mForm){
                        case "from_modify_name":
                            if(TextUtils.isEmpty(content)){
                                ToastUtil.s("输入的名字为空!!!");
                            }else {
                                // userSet is positional: name goes in the first slot, company in
                                // the fourth and job in the fifth, with every other slot null.
                                mPresenter.userSet(content,null,null,null,null,null);
                            }
                            break;
                        case "from_modify_company":
                            if(TextUtils.isEmpty(content)){
                                ToastUtil.s("输入的企业名称为空!!!");
                            }else {
                                mPresenter.userSet(null,null,null,content,null,null);
                            }
                            break;
                        case "from_modify_job":
                            if(TextUtils.isEmpty(content)){
                                ToastUtil.s("输入的职务为空!!!");
                            }else {
                                mPresenter.userSet(null,null,null,null,content,null);
                            }
                            break;
                    }
                })
                .build(this);
    }

    @Override
    protected void initialize() {
        String hintText = "";
        switch (mForm){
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
        if(!TextUtils.isEmpty(value)){
            binding.etContent.setText(value);
            // Puts the cursor after the pre-filled text so that typing appends to it.
            binding.etContent.setSelection(value.length());
        }
    }


    @Override
    public void success(int type, Object object) {
        ToastUtil.s("修改成功");
        // If UserInfoActivity is not open, nothing is flagged and the screen simply closes.
        Activity activity = AppManager.getInstance().find(UserInfoActivity.class);
        if(activity!=null){
            UserInfoActivity userInfoActivity = (UserInfoActivity) UserInfoActivity.class.cast(activity);
            userInfoActivity.isRefresh = true;
        }

        finish();
    }

    @Override
    public void fail(int type, Object object) {

    }
}
