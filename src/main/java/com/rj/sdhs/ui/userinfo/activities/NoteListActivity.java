/*
 * Lists the user's notes for one curriculum page by page, with pull-to-refresh, load-more, delete,
 * share and an edit mode. Requests go through the presenter and come back to success by type: 2
 * carries a page of notes and 6 confirms a delete. mPage, isClear and isClick are shared between
 * the listeners and those responses. Load-more advances mPage before asking, refresh flags the
 * list to be cleared when page 1 arrives, and showError undoes either. Edit mode is a flag copied
 * onto every note's isExpand, including notes loaded later.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityNoteListBinding;
import com.rj.sdhs.ui.userinfo.adapter.NoteAdapter;
import com.rj.sdhs.ui.userinfo.model.Note;
import com.rj.sdhs.ui.userinfo.presenter.impl.NotePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class NoteListActivity extends BaseActivity<NotePresenter, ActivityNoteListBinding> implements IPresenter, NoteAdapter.ItemClickListener, OnLoadmoreListener, ShareUtil.ShareSuccessCallListener, OnRefreshLoadmoreListener {
    /**
     * Page last requested; onLoadmore raises it before the response arrives, so it runs ahead of
     * what is shown until success or showError settles it.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private NoteAdapter mNoteAdapter;
    private int mCurriulumId;
    public boolean isClick;
    /**
     * Set by onRefresh and consumed by the next type 2 response, which clears the list before
     * appending.
     */
    public boolean isClear;

    /**
     * When true, returning to the screen starts a refresh; each type 2 response sets it back to
     * false.
     */
    public boolean isRefresh = false;
    /**
     * Only grows; it is pre-incremented in success, so the first delete reports 1.
     */
    private int mDeleteCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        CommonToolbar commonToolbar = new CommonToolbar.Builder()
                .setTitle(R.string.mine_notes)
                .showTextRight(R.string.edit, v -> {
                })
                .build(this);
        // Replaces the empty listener given to showTextRight, since View.setOnClickListener keeps
        // only one listener.
        commonToolbar.getRightTextView().setOnClickListener(v -> {
            isClick = !isClick;
            if (isClick) {
                commonToolbar.getRightTextView().setText("完成");
            } else {
                commonToolbar.getRightTextView().setText("编辑");
            }
            // Only notes already in the adapter change here; later pages get the flag in success.
            List<Note> data = mNoteAdapter.getData();
            for (Note note : data) {
                note.isExpand = isClick;
            }
            mNoteAdapter.notifyDataSetChanged();
        });
        return commonToolbar;
    }

    @Override
    protected void initialize() {
        mCurriulumId = getIntent().getIntExtra("curriulumId", 0);
        // Fetches page 1; cat_id is re-read from the Intent on every request rather than stored.
        mPresenter.myNoteList(mCurriulumId, getIntent().getStringExtra("cat_id"), mPage, mPageSize);
        if (!getIntent().getBooleanExtra("isShowAddNote", false))
            binding.ivAddNote.setVisibility(View.GONE);
        binding.ivAddNote.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("curriulumId", mCurriulumId);
            bundle.putString("cat_id", getIntent().getStringExtra("cat_id"));
            // The curriculum id goes out twice, as an int under curriulumId and as a String under
            // id.
            bundle.putString("id", mCurriulumId + "");
            IntentUtil.startActivityWithBundle(this, AddNoteActivity.class, bundle, false);
        });

        Paint paint = new Paint();
        paint.setStrokeWidth(40.0F);
        paint.setColor(CompatUtil.getColor(this, R.color.EDF0F5));
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNoteAdapter = new NoteAdapter(R.layout.item_note, new ArrayList<>(), this);
        binding.recyclerView.setAdapter(mNoteAdapter);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void success(int type, Object object) {
        // Type 6 answers a delete. The list reloads from page 1 and the caller gets RESULT_OK
        // with the number of notes deleted so far.
        if (type == 6) {
            ToastUtil.s("删除成功");
            mNoteAdapter.getData().clear();
            mNoteAdapter.notifyDataSetChanged();
            mPage = 1;
            mPresenter.myNoteList(mCurriulumId, getIntent().getStringExtra("cat_id"), mPage, mPageSize);
            // A delete made in edit mode leaves it, as a tap on the toolbar text does.
            if (isClick) {
                // performClick runs the toolbar listener above, which flips isClick to false,
                // relabels the text and collapses every note.
                commonToolbar.getRightTextView().performClick();
            }
            setResult(RESULT_OK, new Intent().putExtra("delete_count", ++mDeleteCount));
        } else if (type == 2) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadmore();
            // Example: with mPage at 4, a refresh asks for page 1; here the old rows go, mPage
            // becomes 1 and page 1 is appended, so the next load-more asks for page 2.
            if (isClear) {
                mNoteAdapter.getData().clear();
                mNoteAdapter.notifyDataSetChanged();
                isClear=false;
                mPage = 1;
            }
            isRefresh = false;
            List<Note> noteList = (List<Note>) object;
            // A null or empty page appends nothing, but mPage keeps the value onLoadmore gave it.
            if (noteList != null && !noteList.isEmpty()) {
                for (Note note : noteList) {
                    note.isExpand = isClick;
                }
                mNoteAdapter.addData(noteList);
            }
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Stops the refresh and load-more indicators on error.
        if (binding.refreshLayout.isLoading()) {
            // Undoes onLoadmore's advance: a failed request for page 3 leaves mPage at 2, so the
            // next load-more asks for page 3 again.
            mPage--;
        }
        binding.refreshLayout.finishLoadmore();
        // A failed refresh drops the clear flag, so the rows and mPage already shown stay; each
        // check runs before its finish call, while the state it tests is still set.
        if (binding.refreshLayout.isRefreshing()) {
            isClear = false;
        }
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(Note note) {
        Bundle bundle = new Bundle();
        bundle.putInt("curriulumId", mCurriulumId);
        bundle.putString("note_id", note.id);
        IntentUtil.startActivityWithBundle(this, SeeNoteActivity.class, bundle, false);
    }

    @Override
    public void delete(String id) {
        // Nothing is deleted until the user confirms; the outcome arrives in success as type 6.
        DialogUtils.createSureCancelDialog(getSupportFragmentManager(), "是否确认删除该笔记?", "取消", "确定", fragment -> mPresenter.noteDel(id)).show();
    }

    @Override
    public void share(Note note) {
        // Passes this activity as the callback, so a completed share reaches shareSuccessCall.
        ShareUtil.share(this, "分享笔记到", note.name + "的学霸笔记", "我分享的学霸笔记", "", note.share_url, this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPage++;
        mPresenter.myNoteList(mCurriulumId, getIntent().getStringExtra("cat_id"), mPage, mPageSize);
    }

    @Override
    public void shareSuccessCall() {
        mPresenter.isFirstShare();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 must replace the list rather than append to it, so clearing is flagged for the
        // response; mPage goes back to 1 only when it arrives.
        isClear=true;
        mPresenter.myNoteList(mCurriulumId, getIntent().getStringExtra("cat_id"), 1, mPageSize);
    }
}
