/*
 * Lets the user pick one option from a list and returns it to the caller as an activity result.
 * The key_from extra, read in setToolbar, picks the title, the label and the presenter call that
 * loads the options, and success appends the loaded list to the adapter. A tap marks one item,
 * sets a result code for the mode and closes the screen one second later.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivityEditSignUpBinding;
import com.rj.sdhs.ui.userinfo.adapter.ClassifyAdapter;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.rj.sdhs.ui.userinfo.presenter.impl.EditSignUpPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditSignUpActivity extends BaseActivity<EditSignUpPresenter, ActivityEditSignUpBinding> implements IPresenter {

    private ClassifyAdapter mClassifyAdapter;
    /**
     * Mode from the key_from extra: form_sale, form_staff, form_dev or problem_type. initialize
     * and the click handler both read it, so setToolbar must have assigned it first.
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

        switch (mFrom) {
            case "form_sale":
                title = "选择销售规模";
                break;
            case "form_staff":
                title = "选择员工数量";
                break;
            case "form_dev":
                title = "选择发展阶段";
                break;
            case "problem_type":
                title = "选择提问类型";
                break;
        }

        return new CommonToolbar.Builder().setTitle(title).build(this);
    }

    @Override
    protected void initialize() {
        // form_sale, form_staff and form_dev load classify types 1, 2 and 3, and problem_type
        // loads question categories. Any other mode loads nothing and leaves the title empty.
        switch (mFrom) {
            case "form_sale":
                mPresenter.getClassify(1);
                binding.tvLabel.setText("销售规模");
                break;
            case "form_staff":
                binding.tvLabel.setText("员工数量");
                mPresenter.getClassify(2);
                break;
            case "form_dev":
                binding.tvLabel.setText("发展阶段");
                mPresenter.getClassify(3);
                break;
            case "problem_type":
                binding.tvLabel.setText("提问类型");
                mPresenter.getProCat();
                break;
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mClassifyAdapter = new ClassifyAdapter(R.layout.item_label_sign_up, new ArrayList<>());
        binding.recyclerView.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Classify classify = mClassifyAdapter.getData().get(position);
            // Clears every selection before marking the tapped item, so only one item stays
            // selected.
            for (Classify item : mClassifyAdapter.getData()) {
                item.isSelect = false;
            }
            classify.isSelect = true;
            mClassifyAdapter.notifyDataSetChanged();

            // Result codes 1100, 1101 and 1102 carry only the name, while 1108 for problem_type
            // also carries the id. The launching intent itself is reused as the result data.
            switch (mFrom) {
                case "form_sale":
                    setResult(1100, getIntent().putExtra("name", classify.name));
                    break;
                case "form_staff":
                    setResult(1101, getIntent().putExtra("name", classify.name));
                    break;
                case "form_dev":
                    setResult(1102, getIntent().putExtra("name", classify.name));
                    break;
                case "problem_type":
                    Intent intent = getIntent();
                    intent.putExtra("name", classify.name);
                    intent.putExtra("id", classify.id);
                    setResult(1108, intent);
                    break;
            }

            // setResult has already run, so the result is in place. finish runs on the main thread
            // after a one-second timer, which leaves the new selection visible briefly.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                finish();
            });
        });
    }

    @Override
    public void success(int type, Object object) {
        // Both getClassify and getProCat replies land here, so type is not checked; each reply is
        // appended to any items already shown.
        List<Classify> classifyList = (List<Classify>) object;
        mClassifyAdapter.addData(classifyList);
    }

    @Override
    public void fail(int type, Object object) {

    }
}
