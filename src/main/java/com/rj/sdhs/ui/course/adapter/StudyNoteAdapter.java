/*
 * Lists shared study notes, each with an avatar, a two-colour author line, publish time, course
 * name, content and a report button. A report tap sends the note id to the ReportListener given at
 * construction, and setShowClass switches course names on or off for every row.
 */
package com.rj.sdhs.ui.course.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.ui.course.model.StudyNote;

import java.util.List;

public class StudyNoteAdapter extends BaseQuickAdapter<StudyNote.StudyNoteBean, BaseViewHolder> {
    /**
     * Receives the id of the note whose report button is tapped; it is assigned only in the
     * constructor.
     */
    private ReportListener mReportListener;
    /**
     * Read on each bind and false by default, so course names stay hidden until setShowClass(true)
     * is called.
     */
    private boolean show_class;

    public void setShowClass(boolean show_class) {
        this.show_class = show_class;
        // Redraws all rows so the new visibility also reaches rows already on screen.
        notifyDataSetChanged();
    }

    public StudyNoteAdapter(@LayoutRes int layoutResId, @Nullable List<StudyNote.StudyNoteBean> data, ReportListener listener) {
        super(layoutResId, data);
        mReportListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyNote.StudyNoteBean item) {
        GlideUtil.showAvatar(mContext, ResponseUtils.getImageUrlPath(item.head), (ImageView) helper.getView(R.id.iv_avatar));
        // The author name keeps one colour and the class suffix another. An empty or null
        // classname drops the bracketed part and leaves only the suffix after a space.
        TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText(item.name, R.color.g323232, 14);
        String text;
        if(TextUtils.isEmpty(item.classname)){
            text = " 分享的笔记";
        }else{
            text = "【"+item.classname+"】分享的笔记";
        }
        TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText(text, R.color.g919191, 14);
        TextViewUtil.setColorfulTextView((TextView) helper.getView(R.id.tv_identity), colorfulText, colorfulText1);
        helper.setText(R.id.tv_time, DateUtil.getPublishTime(item.add_time, BaseApp.mTime))
                .setText(R.id.tv_coursename, item.coursename)
                .setText(R.id.tv_content, item.content);
        // A new listener is attached on every bind and captures this bind's item, so a reused row
        // reports the note it currently shows.
        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReportListener.onReport(item.id);
            }
        });
        if (show_class) {
            helper.getView(R.id.tv_coursename).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_coursename).setVisibility(View.GONE);
        }
    }

    public interface ReportListener {
        void onReport(String id);
    }
}
