package com.rj.sdhs.ui.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityMessageBinding;
import com.rj.sdhs.ui.home.fragment.MessageFragment;
import com.rj.sdhs.ui.home.model.MessageType;
import com.rj.sdhs.ui.home.presenter.IMessagePresenter;
import com.rj.sdhs.ui.home.presenter.impl.MessagePresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.List;

/**
 * 我的消息: five tabs, each a MessageFragment for one message type. Tab names come from
 * messageTypeList; each MessageFragment writes its unread count into its tab's tv1..tv5.
 */
public class MessageActivity extends BaseActivity<MessagePresenter, ActivityMessageBinding> implements IPresenter, View.OnClickListener {
    /**
     * Keys of the tabs in order; MessageFragment maps them to the types 2, 1, 3, 4 and 0.
     */
    private static final String[] KEYS = {"form_message_1", "form_message_2", "form_message_3", "form_message_4", "form_message_0"};
    private static final int[] TYPES = {2, 1, 3, 4, 0};

    /**
     * Unread count of each tab, set by MessageFragment after a refresh (the tab's badge).
     */
    public TextView tv1, tv2, tv3, tv4, tv5;

    private TextView[] mTabs;
    private View[] mDivides;
    private Fragment[] mFragments = new Fragment[KEYS.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("我的消息").build(this);
    }

    @Override
    protected void initialize() {
        tv1 = binding.ivFlag1;
        tv2 = binding.ivFlag2;
        tv3 = binding.ivFlag3;
        tv4 = binding.ivFlag4;
        tv5 = binding.ivFlag5;
        // A badge shows only while it holds a count above 0.
        for (TextView flag : new TextView[]{tv1, tv2, tv3, tv4, tv5}) {
            flag.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    flag.setVisibility(TextUtils.isEmpty(s) || TextUtils.equals(s, "0") ? View.GONE : View.VISIBLE);
                }
            });
        }
        mTabs = new TextView[]{binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5};
        mDivides = new View[]{binding.divide1, binding.divide2, binding.divide3, binding.divide4, binding.divide5};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mPresenter.messageTypeList();
        select(0);
    }

    /**
     * Shows the fragment of tab index, adding it on first use; the others are only hidden, so
     * their lists and pages stay.
     */
    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mDivides[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
            if (i == index) {
                if (mFragments[i] == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_from", KEYS[i]);
                    mFragments[i] = MessageFragment.newInstance(bundle);
                    transaction.add(R.id.layout_content, mFragments[i]);
                } else {
                    transaction.show(mFragments[i]);
                }
            } else if (mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                select(i);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void success(int type, Object object) {
        if (type == IMessagePresenter.messageTypeList) {
            for (MessageType messageType : (List<MessageType>) object) {
                for (int i = 0; i < TYPES.length; i++) {
                    if (TYPES[i] == messageType.type_id) {
                        mTabs[i].setText(messageType.type_name);
                    }
                }
            }
        }
    }

    @Override
    public void fail(int type, Object object) {

    }
}
