/*
 * Lists the courses the user has notes for and opens a course's notes on request. The presenter
 * fetches page 1 of 10 courses and `success` puts them into the divided `RecyclerView`. A row tap
 * and the adapter's own note callback both record `mPosition` and start `NoteListActivity` for a
 * result. A pull-to-refresh sets `isClear` so the next `success` replaces the rows instead of
 * appending to them. An OK result lowers the stored row's `note_count`.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityNotesBinding;
import com.rj.sdhs.ui.userinfo.adapter.BuyCourseAdapter;
import com.rj.sdhs.ui.userinfo.model.BuyCourse;
import com.rj.sdhs.ui.userinfo.presenter.impl.NotePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class NotesActivity extends BaseActivity<NotePresenter, ActivityNotesBinding> implements IPresenter,
        BuyCourseAdapter.OnClickNoteListener, OnRefreshListener {

    private BuyCourseAdapter mBuyCourseAdapter;
    /**
     * Used by both launch paths, and `onActivityResult` checks for it before it applies a
     * deletion.
     */
    public static final int REQUEST_CODE_DELETE = 0X01;
    /**
     * The index of the last course row that was opened; -1 means none yet, and `onActivityResult`
     * then changes nothing.
     */
    private int mPosition = -1;
    /**
     * Set by `onRefresh` and used up by the next `success`, which empties the adapter before it
     * adds the new rows.
     */
    private boolean isClear;

    /**
     * When true, `onResume` starts a refresh; `success` sets it back to false.
     */
    public boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notes;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_notes)
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isRefresh){
            // Shows the refresh header and leads to `onRefresh` through the listener that
            // `initialize` registers.
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initialize() {
        // Only page 1 with size 10 is requested here and in `onRefresh`, and load-more is turned
        // off below, so the list holds at most what one such call returns.
        mPresenter.myCurList(1, 10);
        Paint paint = new Paint();

        // The divider decoration draws its lines between rows with this 2-pixel stroke.
        paint.setStrokeWidth(2);
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBuyCourseAdapter = new BuyCourseAdapter(R.layout.item_buy_course, new ArrayList<>(), this);
        binding.recyclerView.setAdapter(mBuyCourseAdapter);
        mBuyCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position; //第几个课程
                BuyCourse buyCourse = mBuyCourseAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // `curriulumid` is stored as a string; a value that is not numeric makes
                // `parseInt` throw.
                bundle.putInt("curriulumId", Integer.parseInt(buyCourse.curriulumid));
                // `TextUtils.equals` accepts null, so only a `catid` of exactly "1" hides the
                // add-note option; null or any other value shows it.
                if(TextUtils.equals(buyCourse.catid, "1")){
                    bundle.putBoolean("isShowAddNote", false);
                }else{
                    bundle.putBoolean("isShowAddNote", true);
                }
                bundle.putString("cat_id",  buyCourse.catid);
                IntentUtil.startActivityWithBundleForResult(NotesActivity.this, NoteListActivity.class, bundle, REQUEST_CODE_DELETE, false);
            }
        });
        // Only pull-down refresh stays active; no further pages are ever fetched.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void success(int type, Object object) {
        isRefresh = false;
        // Stops the header spinner whether this result came from the first load or from a refresh.
        binding.refreshLayout.finishRefresh();
        List<BuyCourse> buyCourseList = (List<BuyCourse>) object;
        // Example: with 3 old rows and 2 returned, a refresh clears first and leaves 2 rows;
        // without the clear there would be 5.
        if(isClear){
            mBuyCourseAdapter.getData().clear();
            mBuyCourseAdapter.notifyDataSetChanged();
            isClear = false;
        }
        // A null or empty result adds nothing, so after a refresh the list shows no rows.
        if(null != buyCourseList && !buyCourseList.isEmpty()){
            mBuyCourseAdapter.addData(buyCourseList);
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Ends the spinner when the request fails; `isRefresh` keeps its value, so a pending
        // refresh runs again on the next resume.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(String curriulumId, String catId, int position, boolean isShowAddNote) {
        // Uses the same bundle keys and request code as the row tap, but the adapter supplies
        // `isShowAddNote` instead of deriving it from `catid`.
        mPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("curriulumId", Integer.parseInt(curriulumId));
        bundle.putBoolean("isShowAddNote", isShowAddNote);
        bundle.putString("cat_id",  catId);
        IntentUtil.startActivityWithBundleForResult(this, NoteListActivity.class, bundle, REQUEST_CODE_DELETE, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClear = true;
        // The actual clearing waits until the response arrives, so old rows stay visible until
        // then.
        mPresenter.myCurList(1, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_DELETE && resultCode == Activity.RESULT_OK){
            // RESULT_OK takes the notes deleted there off the last opened course's count.
            if(mPosition > -1){
                // Example: a count of 5 with `delete_count` 2 becomes 3; if the extra is absent it
                // defaults to 1 and gives 4.
                mBuyCourseAdapter.getItem(mPosition).note_count = mBuyCourseAdapter.getItem(mPosition).note_count - data.getIntExtra("delete_count", 1);
                mBuyCourseAdapter.notifyItemChanged(mPosition);
            }
        }
    }
}
