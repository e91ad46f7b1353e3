/*
 * Shows one category of messages in a pull-to-refresh, paged list that must be hosted by
 * MessageActivity. The "key_from" argument picks both the numeric type sent to messageList and the
 * activity's counter label to update. initialize loads page 1, onRefresh restarts at page 1 with
 * isClear set, and onLoadmore advances the page. Each result arrives in success, which either
 * appends a page or removes the row stored by onDelete once the delete succeeds. Tapping a row
 * sets its status to 1 locally and opens MessageDetailActivity.
 */
package com.rj.sdhs.ui.home.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.ui.home.activity.MessageActivity;
import com.rj.sdhs.ui.home.activity.MessageDetailActivity;
import com.rj.sdhs.ui.home.model.MessageList;
import com.rj.sdhs.ui.home.presenter.IMessagePresenter;
import com.rj.sdhs.ui.home.presenter.impl.MessagePresenter;
import com.rj.sdhs.ui.userinfo.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment<MessagePresenter, ActivityCommonListBinding>
        implements IPresenter, OnRefreshLoadmoreListener, MessageAdapter.OnDeleteListener {

    /**
     * Arguments are attached only when given, and initialize expects a "key_from" string among
     * them.
     */
    public static MessageFragment newInstance(Bundle bundle) {
        MessageFragment fragment = new MessageFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private MessageAdapter mMessageAdapter;
    /**
     * Category key from the arguments; it chooses the request type and which MessageActivity label
     * receives the count.
     */
    private String mFrom;
    /**
     * Current page, starting at 1; onLoadmore increments it, onRefresh resets it and showError
     * steps it back.
     */
    private int page = 1;
    /**
     * Items per request; with 15, the first load-more asks for page 2 of size 15.
     */
    private int pageSize = 15;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initialize() {
        mFrom = getArguments().getString("key_from");
        // The same key-to-type mapping repeats in onLoadmore and onRefresh, so all three must stay
        // in step: form_message_1 sends 2, form_message_2 sends 1, and 0, 3 and 4 send their own
        // digit. Any other key sends no request.
        switch (mFrom) {
            case "form_message_1":
                mPresenter.messageList(page, pageSize, 2);
                break;
            case "form_message_2":
                mPresenter.messageList(page, pageSize, 1);
                break;
            case "form_message_3":
                mPresenter.messageList(page, pageSize, 3);
                break;
            case "form_message_4":
                mPresenter.messageList(page, pageSize, 4);
                break;

            case "form_message_0":
                mPresenter.messageList(page, pageSize, 0);
                break;
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 2-pixel line in the c8c8c8 color resource, drawn between rows by the divider
        // decoration.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(getContext(), R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .paint(paint)
                .build());
        // The adapter starts empty and gets rows only through addData in success; this fragment is
        // its listener for onDelete.
        mMessageAdapter = new MessageAdapter(R.layout.item_message, new ArrayList<MessageList.MessageBean>(), this);
        binding.recyclerView.setAdapter(mMessageAdapter);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Set by onRefresh so that the next non-empty list replaces the rows instead of appending;
     * cleared once that happens.
     */
    private boolean isClear;
    /**
     * Adapter position of the pending delete, written by onDelete and read when messageDel
     * succeeds.
     */
    private int mPosition;

    @Override
    public void success(int type, Object object) {
        // A delete result shows BaseApp.msg as a toast and removes the stored row; every other
        // type is handled as a MessageList page.
        if (IMessagePresenter.messageDel == type) {
            ToastUtil.s(BaseApp.msg);
            mMessageAdapter.remove(mPosition);
        } else {
            // Both indicators are finished because this one callback serves both the refresh and
            // the load-more gestures.
            binding.refreshLayout.finishLoadmore();
            binding.refreshLayout.finishRefresh();
            MessageList messageList = (MessageList) object;
            // A null or empty list leaves the rows unchanged, so a load-more past the last page
            // adds nothing.
            if (messageList != null && messageList.list != null && !messageList.list.isEmpty()) {
                if (isClear) {
                    mMessageAdapter.getData().clear();
                    mMessageAdapter.notifyDataSetChanged();
                    // The cast requires MessageActivity as host; the refreshed count goes to the
                    // label matching mFrom, so form_message_0 writes to tv5.
                    MessageActivity messageActivity = (MessageActivity) getActivity();
                    switch (mFrom) {
                        case "form_message_1":
                            messageActivity.tv1.setText("" + messageList.count);
                            break;
                        case "form_message_2":
                            messageActivity.tv2.setText("" + messageList.count);
                            break;
                        case "form_message_3":
                            messageActivity.tv3.setText("" + messageList.count);
                            break;
                        case "form_message_4":
                            messageActivity.tv4.setText("" + messageList.count);
                            break;
                        case "form_message_0":
                            messageActivity.tv5.setText("" + messageList.count);
                            break;
                    }
                    isClear = false;
                }
                // Appending after the clear makes a refresh show exactly the new first page.
                mMessageAdapter.addData(messageList.list);
            }
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        // Stops both spinners so the user can pull again after an error.
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request; showError undoes it if this load fails.
        page++;
        switch (mFrom) {
            case "form_message_1":
                mPresenter.messageList(page, pageSize, 2);
                break;
            case "form_message_2":
                mPresenter.messageList(page, pageSize, 1);
                break;
            case "form_message_3":
                mPresenter.messageList(page, pageSize, 3);
                break;
            case "form_message_4":
                mPresenter.messageList(page, pageSize, 4);
                break;
            case "form_message_0":
                mPresenter.messageList(page, pageSize, 0);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at page 1 with isClear set makes success replace the rows rather than add to
        // them.
        page = 1;
        isClear = true;
        switch (mFrom) {
            case "form_message_1":
                mPresenter.messageList(page, pageSize, 2);
                break;
            case "form_message_2":
                mPresenter.messageList(page, pageSize, 1);
                break;
            case "form_message_3":
                mPresenter.messageList(page, pageSize, 3);
                break;
            case "form_message_4":
                mPresenter.messageList(page, pageSize, 4);
                break;
            case "form_message_0":
                mPresenter.messageList(page, pageSize, 0);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Sets status to 1 in memory and redraws before opening the detail screen, which receives
        // the Serializable bean under "message".
        MessageList.MessageBean messageBean = (MessageList.MessageBean) mMessageAdapter.getData().get(position);
        messageBean.status = 1;
        mMessageAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", messageBean);
        IntentUtil.startActivityWithBundle(getActivity(), MessageDetailActivity.class, bundle, false);
    }

    @Override
    public void onDelete(String msgId, int position) {
        // The position is kept here because the messageDel result carries none; the row stays
        // until success removes it.
        mPosition = position;
        mPresenter.messageDel(msgId);
    }

}
