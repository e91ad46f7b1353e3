/*
 * Lists the people the user has influenced, ten per page, with load-more as the only way to fetch
 * data. The page counter is shared by initialize, onLoadmore and showError: each load-more
 * advances it before requesting, and a failed load-more rolls it back so that the same page is
 * asked for again. Each successful response is appended to the adapter. Tapping a person opens
 * their home page only for students; the add action does nothing.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.userinfo.adapter.MyEffectPersonAdapter;
import com.rj.sdhs.ui.userinfo.model.EffectWho;
import com.rj.sdhs.ui.userinfo.presenter.impl.EffectPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的影响力——影响的人
 */

public class EffectWhoActivity
        extends BaseActivity<EffectPresenter, ActivityCommonListBinding>
        implements IPresenter, OnLoadmoreListener, AddFriendsAndSeeListener {

    /**
     * One-based page number of the last requested page. Example: page 1 is loaded, a load-more
     * sets it to 2, that request fails, and showError puts it back to 1 so the next load-more asks
     * for 2 again.
     */
    private int page = 1;
    private int pageSize = 10;
    private MyEffectPersonAdapter mMyEffectPersonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("我影响的人").build(this);
    }

    @Override
    protected void initialize() {
        mPresenter.affectWho(page, pageSize);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        // The divider between rows is drawn with a paint whose stroke is 2 pixels wide, in the
        // c8c8c8 color.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());

        mMyEffectPersonAdapter = new MyEffectPersonAdapter(R.layout.item_my_effect_person, new ArrayList<EffectWho>());
        binding.recyclerView.setAdapter(mMyEffectPersonAdapter);
        mMyEffectPersonAdapter.setListener(this);

        // Pull-to-refresh is turned off, so pages are only ever added, never reloaded.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        mPresenter.affectWho(page, pageSize);
    }

    @Override
    public void success(int type, Object object) {
        // Called on every response, including the first page, so that a load-more spinner always
        // stops.
        binding.refreshLayout.finishLoadmore();

        // Unchecked cast; a null or empty page adds nothing, which also marks the end of the list
        // for the user.
        List<EffectWho> effectWhoList = (List<EffectWho>) object;
        if (effectWhoList != null && !effectWhoList.isEmpty()) {
            mMyEffectPersonAdapter.addData(effectWhoList);
        }
    }

    @Override
    public void fail(int type, Object object) {
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Rolls back only when the failure came from a load-more; a failed first request leaves
        // page at 1.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void addClick(String id) {
    }

    @Override
    public void seeHomePage(String id) {
        // Non-students get a toast and stay on this screen.
        if (!ConstantsForUser.isStudent()) {
            ToastUtil.s("学员权限您暂未开通");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
    }
}
