/*
 * Shows one message. setToolbar reads the message extra, and initialize builds the time and
 * content views from it and then sends messageRead. success puts the server's content in place of
 * the local text when that content is non-empty. initialize depends on setToolbar having run
 * first, because only setToolbar sets mMessage.
 */
package com.rj.sdhs.ui.home.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ScreenUtil;
import com.rj.sdhs.databinding.ActivityMessageDetailBinding;
import com.rj.sdhs.ui.home.model.MessageContent;
import com.rj.sdhs.ui.home.model.MessageList;
import com.rj.sdhs.ui.home.presenter.impl.MessagePresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 消息详情: the message from the "message" extra; opening it marks it read on the server
 * (messageRead), whose reply carries the full content.
 */
public class MessageDetailActivity extends BaseActivity<MessagePresenter, ActivityMessageDetailBinding> implements IPresenter {
    private MessageList.MessageBean mMessage;
    private TextView mTvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // A missing extra leaves mMessage null, and the next line then throws.
        mMessage = (MessageList.MessageBean) getIntent().getSerializableExtra("message");
        // A null or empty title falls back to 消息详情.
        return new CommonToolbar.Builder().setTitle(TextUtils.isEmpty(mMessage.title) ? "消息详情" : mMessage.title).build(this);
    }

    @Override
    protected void initialize() {
        // The layout is an empty column: the time and the content are added here.
        LinearLayout root = (LinearLayout) binding.getRoot();
        TextView tvTime = newText(12, R.color.g999999);
        tvTime.setText(ResponseUtils.stampToDate(mMessage.add_time));
        root.addView(tvTime);
        mTvContent = newText(15, R.color.g323232);
        // The local content shows at once, so the screen has text even if messageRead fails or
        // returns nothing.
        mTvContent.setText(mMessage.content);
        root.addView(mTvContent);
        mPresenter.messageRead(mMessage.id);
    }

    /**
     * Builds a full-width, wrap-height text view with 15dp padding on the left, top and right and
     * none at the bottom; sizeSp is in sp, the TextView default unit, so 12 gives the small time
     * line and 15 the body.
     */
    private TextView newText(int sizeSp, int colorRes) {
        TextView textView = new TextView(this);
        int padding = ScreenUtil.dp2px(this, 15);
        textView.setPadding(padding, padding, padding, 0);
        textView.setTextSize(sizeSp);
        textView.setTextColor(CompatUtil.getColor(this, colorRes));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public void success(int type, Object object) {
        // messageRead (code 3) is the only request made here.
        MessageContent messageContent = (MessageContent) object;
        // A null reply or empty content keeps the text already shown from the extra.
        if (messageContent != null && !TextUtils.isEmpty(messageContent.content)) {
            mTvContent.setText(messageContent.content);
        }
    }

    @Override
    public void fail(int type, Object object) {

    }
}
