/*
 * Shows the detail screen for an EDP study card and lets the user buy one. initialize wires the
 * toolbar and asks the presenter for the item named by the "id" extra. When the presenter calls
 * success, the screen loads the cover image, builds two web-view tabs from the introduction and
 * features HTML, and fills the card adapter. The buy button opens a selection dialog. Item clicks
 * keep one card selected, and onSure opens order preparation for that card. mEdpInfo stays null
 * until success runs, and a finished share is reported back through the presenter.
 */
package com.rj.sdhs.ui.course.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityEdpDetailBinding;
import com.rj.sdhs.ui.common.adapter.FragmentAdapter;
import com.rj.sdhs.ui.common.fragment.WebViewForCourseFragment;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.course.adapter.EdpSelectAdapter;
import com.rj.sdhs.ui.course.model.EdpInfo;
import com.rj.sdhs.ui.course.presenter.impl.EdpPresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：EDP详情页面
 */

public class EdpDetailActivity extends BaseActivity<EdpPresenter, ActivityEdpDetailBinding>
        implements IPresenter, ShareUtil.ShareSuccessCallListener, CustomizedDialog.OnSureListener
        , BaseQuickAdapter.OnItemClickListener {

    /**
     * Tab titles and fragments share the same indexes (0 and 1); success fills both and hands them
     * together to the FragmentAdapter.
     */
    private String[] childTitles;
    private SparseArrayCompat<Fragment> childFragments;
    /**
     * Stays null until the detail response arrives, which is why the share click checks it.
     */
    private EdpInfo mEdpInfo;
    /**
     * Created in initialize, before any response, so that success and the dialog callbacks always
     * have an adapter; its cards' selected flags decide what onSure orders.
     */
    private EdpSelectAdapter mEdpSelectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edp_detail;
    }

    /**
     * Returning null leaves toolbar handling to the layout's own myToolbar, which initialize wires
     * up.
     */
    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        childTitles = new String[2];
        childFragments = new SparseArrayCompat<>();
        binding.myToolbar.tvTitle.setText("EDP学习卡");
        binding.myToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.myToolbar.ivRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login. Logged-in users open customer-service chat, first
                // logging into the chat service if needed and opening the chat only from that
                // login's success callback.
                if (!ConstantsForUser.checkLogin()) {//未登录
                    IntentUtil.startActivity(EdpDetailActivity.this, LoginActivity.class, false);
                } else {//已登录
                    if (ConstantsForUser.isLoginEaseSuccess()) {//环信登陆成功
                        EaseUtil.startChatForKeFu(EdpDetailActivity.this);
                    } else {//登陆环信
                        EaseUtil.loginEase(new EaseUtil.EaseLoginSuccessCallBackListener() {
                            @Override
                            public void easeLoginSuccessCallBack() {//环信登陆成功回调
                                EaseUtil.startChatForKeFu(EdpDetailActivity.this);
                            }
                        });
                    }
                }
            }
        });
        binding.myToolbar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantsForUser.checkLogin()) {//未登录
                    IntentUtil.startActivity(EdpDetailActivity.this, LoginActivity.class, false);
                } else if (mEdpInfo != null) {//已登录
                    ShareUtil.share(EdpDetailActivity.this
                            , "分享到"
                            , mEdpInfo.share_title
                            , mEdpInfo.share_describe
                            , mEdpInfo.cover
                            , mEdpInfo.share_url
                            , EdpDetailActivity.this);
                }
            }
        });

        // The response comes back through success or fail; the screen stays empty until then.
        mPresenter.edpInfo(getIntent().getStringExtra("id"));
        // Starts with an empty list; success appends the cards to it.
        mEdpSelectAdapter = new EdpSelectAdapter(R.layout.item_center_select, new ArrayList<>());
        mEdpSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void success(int what, Object object) {
        // Any result code other than 20000000 is treated as the detail response and cast to
        // EdpInfo, while code 20000000 is ignored.
        if (what != 20000000) {//EDP详情
            mEdpInfo = EdpInfo.class.cast(object);
            GlideUtil.show(this, ResponseUtils.getImageUrlPath(mEdpInfo.cover), binding.ivPicture);
            binding.layoutTab.setTabMode(TabLayout.MODE_FIXED);
            // The tabs are linked before the adapter is set, so they take their labels from the
            // adapter's titles.
            binding.layoutTab.setupWithViewPager(binding.viewPager);
            childTitles[0] = "项目简介";
            childTitles[1] = "项目特色";
            Bundle bundle0 = new Bundle();
            bundle0.putString("content", mEdpInfo.introduction);
            WebViewForCourseFragment webViewFragment = WebViewForCourseFragment.newInstance(bundle0);
            Bundle bundle1 = new Bundle();
            bundle1.putString("content", mEdpInfo.features);
            WebViewForCourseFragment webViewFragment2 = WebViewForCourseFragment.newInstance(bundle1);
            childFragments.put(0, webViewFragment);
            childFragments.put(1, webViewFragment2);
            binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), childFragments, childTitles));
            // The buy listener is attached only when at least one card exists. The first card is
            // preselected, so onSure has a choice even if the user never taps an item.
            if (mEdpInfo.cards != null && !mEdpInfo.cards.isEmpty()) {
                mEdpInfo.cards.get(0).selected = true;
                mEdpSelectAdapter.addData(mEdpInfo.cards);
                binding.tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ConstantsForUser.checkLogin()) {//未登录
                            IntentUtil.startActivity(EdpDetailActivity.this, LoginActivity.class, false);
                        } else {//已登录
                            DialogUtils.createCenterSelectDialog(getSupportFragmentManager(), "EDP学习卡选择", mEdpSelectAdapter, EdpDetailActivity.this).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void fail(int what, Object object) {

    }

    @Override
    public void shareSuccessCall() {
        // Called by ShareUtil after a successful share; this activity was passed as the callback
        // in the share click.
        mPresenter.isFirstShare();
    }

    @Override
    public void onSure() {//确认选择
        // Scans the whole list. If more than one card were flagged, the last one wins; if none is
        // flagged, the placeholder is checked instead. Nothing opens unless the chosen card has a
        // non-empty id.
        List<EdpInfo.CardsBean> datas = mEdpSelectAdapter.getData();
        EdpInfo.CardsBean selectCart = new EdpInfo.CardsBean();
        for (EdpInfo.CardsBean cart : datas) {
            if (cart.selected) {
                selectCart = cart;
            }
        }
        if (!TextUtils.isEmpty(selectCart.id)) {
            Bundle bundle = new Bundle();
            // Passes a fixed source key and category together with the card id to the order
            // screen.
            bundle.putString("key_from", "form_seminar_course");
            bundle.putString("cat_id", "3");//分类
            bundle.putString("id", selectCart.id);//卡id
            IntentUtil.startActivityWithBundle(this, PrepareOrderActivity.class, bundle, false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps a single selection. Every flag is cleared and then the tapped one is set, so
        // tapping position 2 of three cards leaves only card 2 selected. notifyDataSetChanged then
        // redraws all rows.
        List<EdpInfo.CardsBean> datas = mEdpSelectAdapter.getData();
        for (EdpInfo.CardsBean cartsBean : datas) {
            cartsBean.selected = false;
        }
        datas.get(position).selected = true;
        mEdpSelectAdapter.notifyDataSetChanged();
    }
}
