/*
 * Runs a friend-search entry screen that keeps up to ten recent keywords as a JSON string list
 * under "friends_history" in SharedPre and shows them in a list. A search from the button, the
 * keyboard search action or a tapped history entry moves that keyword to the front of the list,
 * stores the list again, and opens AddFriendsActivityNew with the keyword in the "result" extra.
 * The adapter's data list is the list that gets edited and serialized, so the screen and storage
 * share one copy.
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

/**
 * 搜索
 */
public class SearchHistoryForFriendActivity extends BaseActivity<RxPresenter, ActivitySearchHistoryBinding> implements BaseQuickAdapter.OnItemClickListener {
    private HistoryAdapter mHistoryAdapter;
    /**
     * Raw JSON read from storage once at startup; it is not updated after that.
     */
    private String mTemp;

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
        paint.setStrokeWidth(2); //分割线高度
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        mHistoryAdapter = new HistoryAdapter(R.layout.item_history, new ArrayList<>());
        mHistoryAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(mHistoryAdapter);

        // A keyword passed in through search_content is prefilled, and the cursor is placed after
        // its last character.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_content"))) {
            binding.etSearchKeyWord.setText(getIntent().getStringExtra("search_content"));
            binding.etSearchKeyWord.setSelection(getIntent().getStringExtra("search_content").length());
        }

        mTemp = SharedPre.getString("friends_history", "");
        // 历史记录
        if (!TextUtils.isEmpty(mTemp)) {
            // After a clear, the stored value is "[]", which is not empty. This branch then runs
            // with an empty list, so the delete icon is hidden below.
            List<String> historyList = new Gson().fromJson(mTemp, new TypeToken<List<String>>() {
            }.getType());
            mHistoryAdapter.addData(historyList);
            if (historyList.isEmpty())
                binding.ivDelete.setVisibility(View.GONE);
        } else { // 隐藏清除历史图标
            binding.ivDelete.setVisibility(View.GONE);
        }
        // 点击返回
        binding.ivBack.setOnClickListener(v -> finish());
        // 点击搜索
        binding.tvSearch.setOnClickListener(v -> handle());
        // 点击软键盘搜索
        binding.etSearchKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes only the search action. Other editor actions return false,
            // so their default handling still runs.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                handle();
                handled = true;
            } else
                handled = false;

            return handled;
        });
        // 删除
        binding.ivDelete.setOnClickListener(v -> {
            DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否清除历史记录", "否", "是", dialog -> {
                // Clearing stores an empty JSON array instead of removing the key. Both the stored
                // value and the adapter's list are emptied inside the dialog callback.
                SharedPre.putString("friends_history", new Gson().toJson(new ArrayList<>()));
                mHistoryAdapter.getData().clear();
                binding.ivDelete.setVisibility(View.GONE);
                mHistoryAdapter.notifyDataSetChanged();
            }).show();
        });
    }

    private void handle() {
        // The check runs on the raw text, so whitespace-only input gets past it. save then skips
        // storing it, and an empty string is sent as the result.
        if (TextUtils.isEmpty(binding.etSearchKeyWord.getText())) {
            ToastUtil.s("关键字为空");
            return;
        } else {
            // 保存
            save();

            // save runs before the keyword is read and sent, so the history is written even though
            // this screen is then left.
            String content = binding.etSearchKeyWord.getText().toString().trim();
            if (TextUtils.isEmpty(content))
                content = "";
            returnResult(content);
        }
    }

    private void returnResult(String content) {
        // With the close extra set, any AddFriendsActivityNew instance that AppManager finds is
        // finished before a new one is started with the keyword.
        if (getIntent().getBooleanExtra("close", false)) {
            Activity find = AppManager.getInstance().find(AddFriendsActivityNew.class);
            if (find != null) {
                find.finish();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("result", content);
        IntentUtil.startActivityWithBundle(this, AddFriendsActivityNew.class, bundle, true);
    }

    private void save() {
        if (!TextUtils.isEmpty(binding.etSearchKeyWord.getText().toString().trim())) {
            List<String> historyList = mHistoryAdapter.getData();

            // 去重
            boolean isSave = true;
            // The whole list is scanned for an exact match of the trimmed keyword. A duplicate
            // leaves the order unchanged, but the list is still written back.
            for (String temp : historyList) {
                if (TextUtils.equals(temp, binding.etSearchKeyWord.getText().toString().trim())) {
                    isSave = false;
                }
            }
            // New keywords go to index 0, and the tail is trimmed to ten. For example, [a,b] plus
            // "c" becomes [c,a,b]. With ten entries already stored, adding an eleventh drops the
            // oldest.
            if (isSave) {
                // 将新添加的添加到集合的最前面
                historyList.add(0, binding.etSearchKeyWord.getText().toString().trim());
                // 如果集合长度超过指定大小, 则不断移除尾部元素
                while (historyList.size() > 10) {
                    historyList.remove(historyList.size() - 1);
                }
            }
            // 重新保存
            SharedPre.putString("friends_history", new Gson().toJson(historyList));
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped entry moves to the front without calling save, and removing it first keeps it
        // from appearing twice. For example, tapping position 2 of [a,b,c] gives [a,b], then
        // [c,a,b], which is stored before the result is returned.
        String txt = mHistoryAdapter.getData().get(position);
        binding.etSearchKeyWord.setText(txt);
        binding.etSearchKeyWord.setSelection(txt.length());
        List<String> historyList = mHistoryAdapter.getData();
        historyList.remove(position);
        historyList.add(0, txt);
        // 重新保存
        SharedPre.putString("friends_history", new Gson().toJson(historyList));
        returnResult(txt);
    }
}
