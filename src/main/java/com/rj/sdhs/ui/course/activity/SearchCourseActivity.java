/*
 * Lets the user search courses by keyword and keeps up to ten recent keywords in shared
 * preferences, stored as a JSON array and listed on screen. Typing a keyword or tapping a history
 * row both go through goToSearch. It saves the keyword, reloads the list, and opens the course
 * list with the keyword and the free_type given to start. initRecyclerView must run before
 * getHistorySearch because the latter writes into mAdapter.
 */
package com.rj.sdhs.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.databinding.ActivitySearchCourseBinding;
import com.rj.sdhs.ui.course.adapter.HistorySearchAdapter;
import com.rj.sdhs.ui.course.presenter.impl.OnlineCoursePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchCourseActivity extends BaseActivity<OnlineCoursePresenter, ActivitySearchCourseBinding> implements BaseQuickAdapter.OnItemClickListener {

	private HistorySearchAdapter mAdapter;
	/**
	 * Replaced on each reload with the freshly parsed stored list. saveHistorySearch edits it, so
	 * getHistorySearch must have run first.
	 */
	private List<String> historyList;
	private int mType;

	/**
	 * The type passed here is read back in initialize and passed on unchanged to the course list.
	 */
	public static void start(Context context,int type) {
		Intent intent = new Intent(context, SearchCourseActivity.class);
        intent.putExtra("free_type",type);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_course;
	}

	@Override
	protected CommonToolbar setToolbar() {
		return null;
	}

	@Override
	protected void initialize() {
		// Defaults to 0 when the activity was started without the extra.
		mType = getIntent().getIntExtra("free_type",0);
        // 搜索
		binding.mTvSearch.setOnClickListener(v -> {
            String keyword = binding.mEdtSearch.getText().toString();
            if (TextUtils.isEmpty(keyword)){
                ToastUtil.s("搜索内容不能为空！");
            }else {
                goToSearch(keyword);
            }
        });
		initRecyclerView();
		// 初始化历史记录
        getHistorySearch();
	}

	private void initRecyclerView() {
		mAdapter = new HistorySearchAdapter();
		mAdapter.setOnItemClickListener(this);
		binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.eeeeee), 1));
		binding.mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * Newest keywords go to the end. A repeated keyword is moved to the end rather than stored
	 * twice.
	 */
	private void saveHistorySearch(String content){
        if (!TextUtils.isEmpty(content)){
            if (historyList.contains(content)){
                historyList.remove(content);
                historyList.add(content);
            }else {
                // Caps the list at ten by dropping the oldest entry, index 0. For example, with 10
                // stored and a new "java", the first is removed and "java" appended, leaving 10.
                if (historyList.size()==10)
                    historyList.remove(0);
                historyList.add(content);
            }
            // JSONArray turns the string list into the same JSON array form that Gson parses back
            // in getHistorySearch.
            SharedPre.putString("history_search",new JSONArray(historyList).toString());
        }
    }

	private void getHistorySearch(){
        // The "[]" default gives an empty list on first run, so historyList is never left null by
        // a missing key.
        String history = SharedPre.getString("history_search", "[]");
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        historyList = new Gson().fromJson(history, type);
        mAdapter.setNewData(historyList);
    }

	@Override
	public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
		String content = mAdapter.getItem(i);
        goToSearch(content);
	}

    /**
     * The reload right after saving makes the on-screen history show the new order before the
     * result screen opens.
     */
    private void goToSearch(String content){
        saveHistorySearch(content);
        getHistorySearch();
        Bundle bundle = new Bundle();
        bundle.putInt("free_type",mType);
        bundle.putString("keyword",content);
        IntentUtil.startActivityWithBundle(this,OnlineListenerCourseListActivity.class,bundle,false);
    }
}
