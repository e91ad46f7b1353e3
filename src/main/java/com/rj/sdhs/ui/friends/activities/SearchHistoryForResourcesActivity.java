/*
 * Lets the user type or pick a keyword for the resources search, and keeps up to ten recent
 * keywords as a JSON string list under the "resources_history" preference key. initialize loads
 * that list into the adapter and wires up the back, search, keyboard and clear controls. handle
 * checks the typed text, save records it, and returnResult opens FindResourcesActivityNew with the
 * keyword as "result". Tapping a history row moves that keyword to the front, saves the list and
 * returns the keyword the same way.
 */
package com.rj.sdhs.ui.friends.activities;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivitySearchHistoryBinding;
import com.rj.sdhs.ui.common.adapter.HistoryAdapter;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryForResourcesActivity extends BaseActivity<RxPresenter, ActivitySearchHistoryBinding> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Raw history JSON, read once during initialize.
     */
    private String mTemp;
    private HistoryAdapter mHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_history;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        mHistoryAdapter = new HistoryAdapter(R.layout.item_history, new ArrayList<>());
        mHistoryAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(mHistoryAdapter);
        // A keyword passed in as "search_content" prefills the box, with the cursor placed at its
        // end.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_content"))) {
            binding.etSearchKeyWord.setText(getIntent().getStringExtra("search_content"));
            binding.etSearchKeyWord.setSelection(getIntent().getStringExtra("search_content").length());
        }
        mTemp = SharedPre.getString("resources_history", "");
        // An empty stored string or an empty stored list means there is no history, so the
        // clear-history icon is hidden.
        if (!TextUtils.isEmpty(mTemp)) {
            // The TypeToken gives Gson the generic List<String> type, so the elements are read
            // back as strings.
            List<String> historyList = new Gson().fromJson(mTemp, new TypeToken<List<String>>() {
            }.getType());
            mHistoryAdapter.addData(historyList);
        }
        if (mHistoryAdapter.getData().isEmpty()) {
            binding.ivDelete.setVisibility(View.GONE);
        }

        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSearch.setOnClickListener(v -> handle());
        binding.etSearchKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                flag = true;
                handle();
            }
            // Only the IME search action is consumed here. Other actions get the box's own
            // handling.
            return flag;
        });

        binding.ivDelete.setOnClickListener(v -> {
            DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否清除历史记录", "否", "是", dialog -> {
                // Clearing stores an empty JSON array rather than removing the key, so the next
                // load parses it to an empty list and hides the icon again.
                SharedPre.putString("resources_history", new Gson().toJson(new ArrayList<>()));
                mHistoryAdapter.getData().clear();
                binding.ivDelete.setVisibility(View.GONE);
                mHistoryAdapter.notifyDataSetChanged();
            }).show();
        });

    }

    private void handle() {
        // The check uses the untrimmed text, so whitespace-only input passes it; save then skips
        // storing it, and the search runs with an empty keyword.
        if (TextUtils.isEmpty(binding.etSearchKeyWord.getText())) {
            ToastUtil.s("关键字为空");
        } else {
            save();
            String content = binding.etSearchKeyWord.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            returnResult(content);
        }
    }

    private void returnResult(String content) {
        // With the "close" extra set, an open FindResourcesActivityNew tracked by AppManager is
        // finished before a new one is started with the keyword.
        if (getIntent().getBooleanExtra("close", false)) {
            Activity activity = AppManager.getInstance().find(FindResourcesActivityNew.class);
            if (activity != null)
                activity.finish();
        }
        Bundle bundle = new Bundle();
        bundle.putString("result", content);
        IntentUtil.startActivityWithBundle(this, FindResourcesActivityNew.class, bundle, true);
    }


    private void save() {
        if (!TextUtils.isEmpty(binding.etSearchKeyWord.getText().toString().trim())) {
            // Edits go straight to the adapter's own data list, which is also what gets
            // serialized.
            List<String> historyList = mHistoryAdapter.getData();
            boolean isSave = true;
            // Duplicates are checked on the trimmed text; a keyword already in the list keeps its
            // place, and the unchanged list is written back.
            for (String temp : historyList) {
                if (TextUtils.equals(temp, binding.etSearchKeyWord.getText().toString().trim())) {
                    isSave = false;
                }
            }
            if (isSave) {
                historyList.add(0, binding.etSearchKeyWord.getText().toString().trim());
                // New keywords go first and the tail is trimmed: with ten stored, adding "x" makes
                // eleven, and the oldest, last entry is dropped.
                while (historyList.size() > 10) {
                    historyList.remove(historyList.size() - 1);
                }
            }

            SharedPre.putString("resources_history", new Gson().toJson(historyList));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String txt = mHistoryAdapter.getData().get(position);
        binding.etSearchKeyWord.setText(txt);
        binding.etSearchKeyWord.setSelection(txt.length());
        List<String> historyList = mHistoryAdapter.getData();
        // Moves the tapped keyword to the front: with [a, b, c], tapping position 2 gives [c, a,
        // b], which is stored before the keyword is returned.
        historyList.remove(position);
        historyList.add(0, txt);
        SharedPre.putString("resources_history", new Gson().toJson(historyList));
        returnResult(txt);
    }
}
