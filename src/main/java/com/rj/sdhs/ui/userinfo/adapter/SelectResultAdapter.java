/*
 * Binds only each Classify's name to tv_content and ignores isSelect, so every item in the list it
 * is given is shown the same way.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.userinfo.model.Classify;

import java.util.List;

/**
 * 已选结果: one row per chosen item's name.
 */
public class SelectResultAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {
    public SelectResultAdapter(@LayoutRes int layoutResId, @Nullable List<Classify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        helper.setText(R.id.tv_content, item.name);
    }
}
