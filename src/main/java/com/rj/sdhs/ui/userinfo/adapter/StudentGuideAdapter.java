/*
 * Renders expandable question-and-answer rows, where tapping a question's title shows or hides its
 * answer. The expanded state is kept on each AppGuide item's isClick flag rather than on the view,
 * so it survives row recycling: convert reads the flag to set the answer's visibility, and the
 * title click flips it and triggers a rebind.
 */
package com.rj.sdhs.ui.userinfo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.userinfo.model.AppGuide;

import java.util.List;

public class StudentGuideAdapter extends BaseQuickAdapter<AppGuide, BaseViewHolder> {


    public StudentGuideAdapter(@LayoutRes int layoutResId, @Nullable List<AppGuide> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppGuide item) {

        TextView mTvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView mTvContent = (TextView) helper.getView(R.id.tv_content);

        mTvTitle.setText(item.problem);
        mTvContent.setText(item.answer);

        if(item.isClick) {

            mTvContent.setVisibility(View.VISIBLE);

        } else {

            mTvContent.setVisibility(View.GONE);
        }

        mTvTitle.setOnClickListener(v -> {

            item.isClick = !item.isClick;
            // Rebinding all rows makes convert run again, so the answer's visibility is re-applied
            // from the flipped flag; without it the row would keep showing its old state until
            // rebound for another reason.
            notifyDataSetChanged();
        });

    }
}
