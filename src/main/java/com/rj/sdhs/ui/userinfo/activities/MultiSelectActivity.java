/*
 * Shows a checklist of classify items fetched by the presenter and returns the ones the user
 * ticked to the caller. The key_from extra chooses the title, the label, the classify number
 * requested and the result code. setToolbar reads that extra into mFrom, and initialize and
 * handleResult both switch on it, so they rely on setToolbar having run first. Taps toggle each
 * item's isSelect flag in place, and the toolbar's right text gathers the flagged items.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.support.v7.widget.LinearLayoutManager;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityEditSignUpBinding;
import com.rj.sdhs.ui.userinfo.adapter.ClassifyAdapter;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.rj.sdhs.ui.userinfo.presenter.impl.EditSignUpPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectActivity extends BaseActivity<EditSignUpPresenter, ActivityEditSignUpBinding> implements IPresenter {

    private ClassifyAdapter mClassifyAdapter;

    /**
     * Set from the key_from extra; a missing extra leaves it null, and switching on a null String
     * throws NullPointerException.
     */
    private String mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign_up;
    }

    @Override
    protected CommonToolbar setToolbar() {
        mFrom = getIntent().getStringExtra("key_from");
        String title = "";
        // An unlisted value matches no case and leaves the title empty.
        switch (mFrom) {
            case "form_focusing":
                title = "选择聚焦问题";
                break;
            case "form_interest":
                title = "选择课程";
                break;
            case "form_provide":
            case "form_docking":
                title = "选择资源";
                break;
            case "form_hobby":
                title = "选择爱好";
                break;
        }
        return new CommonToolbar.Builder()
                .setTitle(title)
                .showTextRight("完成", v -> handleResult())
                .build(this);
    }

    private void handleResult() {
        // Stays 0 when mFrom matches no case; form_provide and form_docking load the same list but
        // return different codes, so the caller can tell them apart.
        int code = 0;
        switch (mFrom) {
            case "form_focusing":
                code = 1103;
                break;
            case "form_interest":
                code = 1104;
                break;
            case "form_provide":
                code = 1105;
                break;
            case "form_docking":
                code = 1106;
                break;
            case "form_hobby":
                code = 1115;
                break;
        }
        // Keeps adapter order: with items A, B and C, and A and C ticked, the result list is [A,
        // C].
        List<Classify> data = mClassifyAdapter.getData();
        ArrayList<Classify> classifyArrayList = new ArrayList<>();
        for (Classify classify : data) {
            if (classify.isSelect) {
                classifyArrayList.add(classify);
            }
        }
        // With nothing ticked the screen stays open.
        if (classifyArrayList.isEmpty()) {
            ToastUtil.s("您还没选择");
        } else {
            // Intent.putExtra returns the same Intent, so the launching Intent, key_from included,
            // goes back with select_result added.
            setResult(code, getIntent().putExtra("select_result", classifyArrayList));
            finish();
        }
    }

    @Override
    protected void initialize() {
        switch (mFrom) {
            case "form_focusing":
                binding.tvLabel.setText("企业目前聚焦问题 (可多选)");
                mPresenter.getClassify(4);
                break;
            case "form_interest":
                binding.tvLabel.setText("选择你感兴趣的课程 (可多选)");
                mPresenter.getClassify(5);
                break;
            case "form_provide":
                binding.tvLabel.setText("你能提供的资源 (可多选)");
                mPresenter.getClassify(6);
                break;
            case "form_docking":
                binding.tvLabel.setText("你希望对接的资源 (可多选)");
                mPresenter.getClassify(6);
                break;
            case "form_hobby":
                mPresenter.getClassify(8);
                binding.tvLabel.setText("爱好 (可多选)");
                break;

        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mClassifyAdapter = new ClassifyAdapter(R.layout.item_label_sign_up, new ArrayList<>());
        binding.recyclerView.setAdapter(mClassifyAdapter);
        // Flips the flag in the adapter's own list, which handleResult later reads, then redraws
        // every row.
        mClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Classify classify = mClassifyAdapter.getData().get(position);
            classify.isSelect = !classify.isSelect;
            mClassifyAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Ignores type and appends each response to the adapter, so a second success adds rows rather
     * than replacing them.
     */
    @Override
    public void success(int type, Object object) {
        //成功
        mClassifyAdapter.addData((List<Classify>) object);
    }

    @Override
    public void fail(int type, Object object) {

    }
}
