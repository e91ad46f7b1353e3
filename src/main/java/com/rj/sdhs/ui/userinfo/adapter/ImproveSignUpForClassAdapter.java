/*
 * Binds each UserAllInfo.ClassBean to one list row that shows only its classname in tv_class. The
 * layout resource given to the constructor must contain that view, and no other field of ClassBean
 * is displayed.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.userinfo.model.UserAllInfo;

import java.util.List;

public class ImproveSignUpForClassAdapter extends BaseQuickAdapter<UserAllInfo.ClassBean, BaseViewHolder> {
    public ImproveSignUpForClassAdapter(@LayoutRes int layoutResId, @Nullable List<UserAllInfo.ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAllInfo.ClassBean item) {
        helper.setText(R.id.tv_class, item.classname);
    }
}
