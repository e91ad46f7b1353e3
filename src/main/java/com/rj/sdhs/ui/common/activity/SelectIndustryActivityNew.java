/*
 * Shows a list of industries and returns the user's choice to the caller, in one of two modes
 * picked by the "key_from" extra. The presenter's getIndustry call fills the list through success,
 * and tapping a row flips that item's isSelect flag. When the extra equals "form_resources", the
 * toolbar gets a save button that returns every selected item with result code 1108. In any other
 * case, a single tap returns just the tapped item with result code 1107 and closes the screen.
 */
package com.rj.sdhs.ui.common.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.databinding.ActivitySelectIndustryBinding;
import com.rj.sdhs.ui.common.adapter.SelectIndustryAdapter;
import com.rj.sdhs.ui.common.model.IndustryOrProblemType;
import com.rj.sdhs.ui.common.presenter.impl.SelectIndustryPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择行业
 */

public class SelectIndustryActivityNew extends BaseActivity<SelectIndustryPresenter, ActivitySelectIndustryBinding> implements IPresenter {

    private SelectIndustryAdapter mSelectIndustryAdapter;
    /**
     * Read from the intent inside setToolbar; the click listener reads it at tap time, not at
     * setup.
     */
    private String mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_industry;
    }

    @Override
    protected CommonToolbar setToolbar() {
        mFrom = getIntent().getStringExtra("key_from");
        return TextUtils.equals(mFrom, "form_resources") ?
                new CommonToolbar.Builder().setTitle("选择行业").showTextRight("保存", v -> {
                    // Collects the selected items from the adapter's current data when save is
                    // pressed, so it sees every toggle made so far.
                    List<IndustryOrProblemType> data = mSelectIndustryAdapter.getData();
                    ArrayList<IndustryOrProblemType> industryOrProblemTypeArrayList = new ArrayList<>();
                    int selectCount = 0;
                    for (IndustryOrProblemType industryOrProblemType : data) {
                        if (industryOrProblemType.isSelect) {
                            selectCount++;
                            industryOrProblemTypeArrayList.add(industryOrProblemType);
                        }
                    }
                    // Four selected items show the toast and keep the screen open; zero selected
                    // still returns an empty list.
                    if (selectCount > 3) {
                        ToastUtil.s("行业最多只能选3个");
                    } else {
                        // The extra is put on the launching intent itself, which is then handed
                        // back as the result data.
                        setResult(1108, getIntent().putExtra("MUTINY_INDUSTRY", industryOrProblemTypeArrayList));
                        finish();
                    }
                }).build(this) :
                new CommonToolbar.Builder().setTitle("选择行业").build(this);
    }

    @Override
    protected void initialize() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSelectIndustryAdapter = new SelectIndustryAdapter(R.layout.item_select_industry, new ArrayList<>());
        mSelectIndustryAdapter.setOnItemClickListener((adapter, view, position) -> {
            IndustryOrProblemType industryOrProblemType = mSelectIndustryAdapter.getData().get(position);
            // Toggling means a second tap deselects; the full redraw makes the adapter show or
            // hide the check icon.
            industryOrProblemType.isSelect = !industryOrProblemType.isSelect;
            mSelectIndustryAdapter.notifyDataSetChanged();

            if (!TextUtils.equals(mFrom, "form_resources")) {
                ArrayList<IndustryOrProblemType> industryOrProblemTypeArrayList = new ArrayList<>();
                industryOrProblemTypeArrayList.add(industryOrProblemType);
                // The single list holds the tapped item after its flag was flipped, so re-tapping
                // a selected item returns it with isSelect false.
                setResult(1107, getIntent().putExtra("select_industry", industryOrProblemTypeArrayList));
                // finish runs 500 ms later on the main thread, so the updated check mark can be
                // drawn first; taps in that window set the result again.
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    finish();
                });
            }
        });
        binding.recyclerView.setAdapter(mSelectIndustryAdapter);
        mPresenter.getIndustry();
    }

    @Override
    public void success(int type, Object object) {
        // Appends rather than replaces, so a repeated getIndustry response would duplicate
        // entries; type is not checked.
        mSelectIndustryAdapter.addData((List) object);
    }

    /**
     * Failures are ignored and the list simply stays empty.
     */
    @Override
    public void fail(int type, Object object) {

    }
}
