/*
 * Lists report categories fetched by the presenter in a three-column grid, lets the user toggle
 * them by tapping, and submits a report with the chosen ids, the trimmed text and a source code.
 * The adapter is built before getReportCat is requested, so that success can append the returned
 * categories to it. When the report call succeeds, success shows BaseApp.msg and closes the
 * screen. fail does nothing.
 */
package com.rj.sdhs.ui.friends.activities;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.databinding.ActivityReportResourceBinding;
import com.rj.sdhs.ui.friends.adapter.ReportAdapter;
import com.rj.sdhs.ui.friends.model.ReportCat;
import com.rj.sdhs.ui.friends.presenter.IReportResourcePresenter;
import com.rj.sdhs.ui.friends.presenter.impl.ReportResourcePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报资源
 */
public class ReportResourceActivity extends BaseActivity<ReportResourcePresenter, ActivityReportResourceBinding> implements IPresenter, BaseQuickAdapter.OnItemClickListener {
    private ReportAdapter mReportAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_resource;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("举报").build(this);
    }

    @Override
    protected void initialize() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.transparentmy));
        mReportAdapter = new ReportAdapter(R.layout.item_report, new ArrayList<>());
        binding.recyclerView.setAdapter(mReportAdapter);
        mReportAdapter.setOnItemClickListener(this);

        mPresenter.getReportCat();

        // The selected ids are joined with a leading comma, so an empty string means nothing was
        // picked. For example, picking ids 3 and 7 gives ",3,7", and substring(1) sends "3,7".
        binding.btnSubmit.setOnClickListener(v -> {
            List<ReportCat> data = mReportAdapter.getData();
            String type = "";
            for (ReportCat report : data) {
                if (report.isSelect) {
                    type += "," + report.id;
                }
            }
            if (TextUtils.isEmpty(type)) {
                ToastUtil.s("请选择举报类型");
            } else {
                // 来自笔记
                if (TextUtils.equals("note", getIntent().getStringExtra("key_from"))) {
                    // When key_from is "note" the source code is "2". Any other value, including a
                    // missing extra, sends "1". The id extra is passed on unchanged.
                    mPresenter.resReport(getIntent().getStringExtra("id"), type.substring(1), binding.etContent.getText().toString().trim(),
                            "2");
                } else { // 其他来源
                    mPresenter.resReport(getIntent().getStringExtra("id"), type.substring(1), binding.etContent.getText().toString().trim(),
                            "1");
                }
            }
        });
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IReportResourcePresenter.getReportCat:
                // The cast assumes the presenter delivers a List<ReportCat> for this request type.
                // The categories are appended, not replacing the list, so a second delivery would
                // show them twice.
                List<ReportCat> reportCatList = (List<ReportCat>) object;
                mReportAdapter.addData(reportCatList);
                break;
            case IReportResourcePresenter.resReport:
                ToastUtil.s(BaseApp.msg);
                finish();
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The isSelect flag is flipped in place on the adapter's own item. The submit handler
        // later reads these same flags, and the full refresh redraws the grid so the selection
        // shows.
        mReportAdapter.getData().get(position).isSelect = !mReportAdapter.getData().get(position).isSelect;
        mReportAdapter.notifyDataSetChanged();
    }
}
