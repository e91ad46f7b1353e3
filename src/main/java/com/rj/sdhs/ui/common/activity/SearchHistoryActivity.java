/*
 * Lets the user type a search or pick one from a history list, then hands the chosen text back.
 * The "key_from" extra picks which SharedPre key holds that caller's history, and the history is
 * stored as Gson JSON. initialize loads that list into the adapter. save and onItemClick change
 * the adapter's own data list and write it back through saveData. returnResult then either opens
 * SearchActivity or returns result code 1108. The two switches in initialize and saveData must
 * list the same caller values, or a history would be read from one key and written to another.
 */
package com.rj.sdhs.ui.common.activity;

import android.content.Intent;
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
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivitySearchHistoryBinding;
import com.rj.sdhs.ui.common.adapter.HistoryAdapter;
import com.rj.sdhs.ui.main.activities.SearchActivity;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivity<RxPresenter, ActivitySearchHistoryBinding> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The adapter's data list is the in-memory history, so save, onItemClick and the clear dialog
     * all change it directly.
     */
    private HistoryAdapter mHistoryAdapter;
    /**
     * Raw JSON read from SharedPre; it stays null when "key_from" matches no case, which counts as
     * an empty history.
     */
    private String mTemp;
    private String mFrom = "";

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
        paint.setStrokeWidth(2f);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        mHistoryAdapter = new HistoryAdapter(R.layout.item_history, new ArrayList<String>());
        mHistoryAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(mHistoryAdapter);
        // Read once here, and saveData uses it again later to choose the key it writes to.
        mFrom = getIntent().getStringExtra("key_from");
        // Text from an earlier search is prefilled, with the cursor placed after its last
        // character.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_content"))){
            binding.etSearchKeyWord.setText(getIntent().getStringExtra("search_content"));
            binding.etSearchKeyWord.setSelection(getIntent().getStringExtra("search_content").length());
        }
        switch (mFrom){
            case "form_ask":
                mTemp=SharedPre.getString("problem_history","");
                break;
            case "form_resources":
                mTemp=SharedPre.getString("resources_history","");
                break;
            case "form_add_friends":
                mTemp=SharedPre.getString("friends_history","");
                break;
            case "form_course_search":
                mTemp=SharedPre.getString("course_history","");
                break;
            case "form_contract":
                mTemp=SharedPre.getString("contract_history","");
                break;
        }
        if (!TextUtils.isEmpty(mTemp)){
            // TypeToken gives Gson the generic List<String> type, so the stored array comes back
            // as strings.
            List<String> historyList=new Gson().fromJson(mTemp,new TypeToken<List<String>>(){}.getType());
            mHistoryAdapter.addData(historyList);
        }else {
            // There is nothing to clear, so the delete icon is hidden.
            binding.ivDelete.setVisibility(View.GONE);
        }

        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSearch.setOnClickListener(v->{
            handle();
        });
        // The keyboard's search key does the same as the search button; returning true consumes
        // that action, and other actions fall through to the default handling.
        binding.etSearchKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                handle();
                return true;
            }else {
                return false;
            }
        });

        binding.ivDelete.setOnClickListener(v->{
            // When the user confirms, the empty list is written to storage first, then the shown
            // list is cleared and redrawn.
            DialogUtils.createSureCancelDialog(getSupportFragmentManager(),"是否清除历史记录","否","是",dialog->{
                saveData(new ArrayList<>());
                mHistoryAdapter.getData().clear();
                binding.ivDelete.setVisibility(View.GONE);
                mHistoryAdapter.notifyDataSetChanged();
            }).show();
        });
    }
    /**
     * The typed text is stored in the history before the trimmed query is returned, so an empty or
     * blank field returns "" without touching the history.
     */
    private void handle() {
        save();
        String content = binding.etSearchKeyWord.getText().toString().trim();
        if (TextUtils.isEmpty(content)) content = "";
        returnResult(content,true,getIntent().putExtra("result", content));
    }

    /**
     * Course search opened from a tab (not for a result) opens SearchActivity with the query in a
     * bundle. A caller waiting for a result, SearchActivity included, gets result code 1108 and the
     * launch intent carrying "result". The isFinish flag only affects the first branch.
     */
    private void returnResult(String content,boolean isFinish,Intent intent) {
        if (TextUtils.equals("form_course_search",getIntent().getStringExtra("key_from")) && getCallingActivity() == null){
            Bundle bundle=new Bundle();
            bundle.putString("result",content);
            IntentUtil.startActivityWithBundle(this,SearchActivity.class,bundle,isFinish);
        }else {
            setResult(1108, intent);
            finish();
        }
    }

    /**
     * Keeps the history unique, newest first, with at most ten entries. For example, with ten
     * stored queries, a new query "x" goes to index 0, making eleven, and the last one is dropped.
     * If the query is already in the list, the order stays the same, but the list is still saved.
     */
    private void save() {
        if (!TextUtils.isEmpty(binding.etSearchKeyWord.getText().toString().trim())){
            List<String> mTemp = mHistoryAdapter.getData();
            boolean isSave = true;
            for (String s : mTemp) {
                if (TextUtils.equals(s, binding.etSearchKeyWord.getText().toString().trim())) {
                    isSave = false;
                }
            }
            if (isSave) {
                mTemp.add(0, binding.etSearchKeyWord.getText().toString().trim());
                while (mTemp.size() > 10) {
                    mTemp.remove(mTemp.size() - 1);
                }
            }
            saveData(mTemp);
        }
    }

    private void saveData(List<String> mTemp) {
        switch (mFrom){
            case "form_ask":
                SharedPre.putString("problem_history",new Gson().toJson(mTemp));
                break;
            case "form_resources":
                SharedPre.putString("resources_history",new Gson().toJson(mTemp));
                break;
            case "form_add_friends":
                SharedPre.putString("friends_history",new Gson().toJson(mTemp));
                break;
            case "form_course_search":
                SharedPre.putString("course_history",new Gson().toJson(mTemp));
                break;
            case "form_contract":
                SharedPre.putString("contract_history",new Gson().toJson(mTemp));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Moves the tapped entry to the top before returning it. Tapping "c" at position 2 in [a,
        // b, c] gives [c, a, b], which is then saved.
        String txt = mHistoryAdapter.getData().get(position);
        binding.etSearchKeyWord.setText(txt);
        binding.etSearchKeyWord.setSelection(txt.length());
        List<String> mTemp = mHistoryAdapter.getData();
        mTemp.remove(position);
        mTemp.add(0, txt);
        mHistoryAdapter.notifyDataSetChanged();
        saveData(mTemp);
        // isFinish is false here, so when returnResult opens SearchActivity from a course-search
        // tab, this screen stays in the back stack.
        returnResult(txt,false,getIntent().putExtra("result", txt));
    }

    @Override
    public void onBackPressed() {
        // Going back with an empty field returns an empty query the same way a search does. If the
        // field has text, the normal back handling closes the screen without setting a result.
        if (TextUtils.isEmpty(binding.etSearchKeyWord.getText().toString())){
            returnResult("",true,getIntent().putExtra("result", ""));
        }else {
            super.onBackPressed();
        }
    }
}
