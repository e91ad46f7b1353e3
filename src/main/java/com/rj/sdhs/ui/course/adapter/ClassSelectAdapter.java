/*
 * Shows each class entry as a row holding only its name, centred in the label.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.common.model.ClassesBean;

import java.util.List;

public class ClassSelectAdapter extends BaseQuickAdapter<ClassesBean, BaseViewHolder> {

    public ClassSelectAdapter(@LayoutRes int layoutResId, @Nullable List<ClassesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassesBean item) {
        helper.setText(R.id.tv_label, item.name);
        ((TextView)helper.getView(R.id.tv_label)).setGravity(Gravity.CENTER);
    }
}
