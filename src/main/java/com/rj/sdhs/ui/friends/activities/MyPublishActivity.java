/*
 * Lists the resources the user has published, page by page, and lets each one be opened, deleted,
 * liked or unliked. initialize sets up a divided list backed by MyResourcesAdapter and asks the
 * presenter for page 1. success handles each request by its type code. A delete reloads the list
 * from page 1, while a like or unlike updates only the row recorded in mPosition. Pull-up loading
 * fetches the next page, and showError steps the page back when that load fails.
 */
package com.rj.sdhs.ui.friends.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.PublishResources;
import com.rj.sdhs.ui.friends.presenter.IPublishResourcesPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.PublishResourcesPresenter;
import com.rj.sdhs.ui.main.adapter.MyResourcesAdapter;
import com.rj.sdhs.ui.main.listener.DeleteListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class MyPublishActivity extends BaseActivity<PublishResourcesPresenter, ActivityCommonListBinding> implements IPresenter,
        OnLoadmoreListener, BaseQuickAdapter.OnItemClickListener, DeleteListener, PraisesListener {


    /**
     * One-based page for myResList. It resets to 1 after a delete, advances in onLoadmore, and
     * steps back in showError only while a load-more is running.
     */
    private int page = 1;
    private int pageSize = 10;
    private MyResourcesAdapter mMyResourcesAdapter;
    /**
     * Adapter position of the row whose like or unlike request was sent last; the matching success
     * updates that row.
     */
    private int mPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("我的发布")
                .build(this);
    }

    @Override
    protected void initialize() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Divider paint with a 2-pixel stroke in the c8c8c8 colour resource, drawn between rows by
        // the decoration.
        Paint paint = new Paint();
        paint.setStrokeWidth(2);//线宽
        paint.setColor(CompatUtil.getColor(MyPublishActivity.this, R.color.c8c8c8));

        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());

        mMyResourcesAdapter = new MyResourcesAdapter(R.layout.item_my_resources, new ArrayList<PublishResources>(), this, this);
        binding.recyclerView.setAdapter(mMyResourcesAdapter);
        mMyResourcesAdapter.setOnItemClickListener(this);

        mPresenter.myResList(page, pageSize);

        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadmoreListener(this);

        //跳转到资源详情
        mMyResourcesAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mMyResourcesAdapter.getData().get(position).id);
            bundle.putBoolean("isShow", false);
            IntentUtil.startActivityWithBundle(MyPublishActivity.this, ResourcesDetailActivity.class, bundle, false);
        });

    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            //获取我发布的资源列表 成功
            case IPublishResourcesPresenter.myResList:
                // Only the list request finishes the load-more footer; delete and like responses
                // leave it alone.
                binding.refreshLayout.finishLoadmore();

                List<PublishResources> resourcesList = (List<PublishResources>) object;
                if (resourcesList != null && !resourcesList.isEmpty()) {
                    mMyResourcesAdapter.addData(resourcesList);
                } else {
                    ToastUtil.s("没有更多了");
                }

                break;
            //删除成功
            case IPublishResourcesPresenter.delRes:
                ToastUtil.s("删除成功");

                // A delete clears the whole list and reloads page 1 instead of removing one row.
                // For example, with 25 rows loaded from pages 1 to 3, only the first 10 come back
                // until the user pulls up again.
                mMyResourcesAdapter.getData().clear();
                mMyResourcesAdapter.notifyDataSetChanged();
                page = 1;
                //重新刷新列表
                mPresenter.myResList(page, pageSize);

                break;
            //资源点赞成功
            case IPublishResourcesPresenter.praisesResAdd:
                // Marks the row as liked by the user and adds one to its count, so 4 becomes 5,
                // then redraws only that row.
                mMyResourcesAdapter.getData().get(mPosition).praises_me = 1;
                mMyResourcesAdapter.getData().get(mPosition).praises_num = mMyResourcesAdapter.getData().get(mPosition).praises_num + 1;
                mMyResourcesAdapter.notifyItemChanged(mPosition);
                break;
            //取消资源点赞成功
            case IPublishResourcesPresenter.praisesCancel:
                // Unliking clears the flag and subtracts one, so 5 goes back to 4, then redraws
                // that row.
                mMyResourcesAdapter.getData().get(mPosition).praises_me = 0;
                mMyResourcesAdapter.getData().get(mPosition).praises_num = mMyResourcesAdapter.getData().get(mPosition).praises_num - 1;
                mMyResourcesAdapter.notifyItemChanged(mPosition);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Only a failure during load-more steps page back; a failed delete, like or first-page
        // request leaves page as it is.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The counter advances before the request, so the request carries the new page number.
        page++;
        //获取我发布的资源列表
        mPresenter.myResList(page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClickDelete(String id) {
        //删除已发布的资源
        mPresenter.delRes(id);

    }

    @Override
    public void onClickPraises(String id, int position) {
        //点赞请求
        mPresenter.praisesResAdd(id);
        // mPosition is set after the request is sent and is overwritten by any later tap, so the
        // success applies to whichever row was tapped last.
        mPosition = position;
    }

    @Override
    public void onClickPraisesCancel(String id, int position) {
        //取消点赞请求
        mPresenter.praisesCancel(id);
        mPosition = position;
    }
}
