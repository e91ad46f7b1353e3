/*
 * Shows a paged list of study notes for the cat_id, id and sub_id found in the fragment arguments,
 * adding each page the presenter returns to the end of the list. initialize sets up the list and
 * requests page 1. Each load-more gesture increments page and requests the next page. success adds
 * the returned notes, and showError steps page back so the failed page is asked for again. Refresh
 * is turned off, so the list only grows, and reporting a note opens a report screen for that
 * note's id.
 */
package com.rj.sdhs.ui.course.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.FragmentStudyNoteBinding;
import com.rj.sdhs.ui.course.adapter.StudyNoteAdapter;
import com.rj.sdhs.ui.course.model.StudyNote;
import com.rj.sdhs.ui.course.presenter.impl.StudyNotePresenter;
import com.rj.sdhs.ui.friends.activities.ReportResourceActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class StudyNoteFragment extends BaseFragment<StudyNotePresenter, FragmentStudyNoteBinding> implements IPresenter,
        OnLoadmoreListener, StudyNoteAdapter.ReportListener {
    /**
     * page is 1-based and always holds the last page requested: onLoadmore raises it before each
     * request and showError lowers it after a failure.
     */
    private int page = 1;
    private int pageSize = 10;
    private StudyNoteAdapter mStudyNoteAdapter;
    private String mCatId;
    private String mId;
    private String subId;
    private boolean show_class;

    /**
     * Arguments are attached only when args is non-null; initialize reads show_class, cat_id, id
     * and sub_id from them.
     */
    public static StudyNoteFragment newInstance(Bundle args) {
        StudyNoteFragment fragment = new StudyNoteFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_note;
    }

    @Override
    protected void initialize() {
        // Defaults to false when the key is missing, and the adapter uses it to decide whether to
        // show class names.
        show_class = getArguments().getBoolean("show_class", false);
        // The divider decoration draws with this paint: 2-pixel lines in the c8c8c8 color
        // resource.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(getContext(), R.color.c8c8c8));
        paint.setStrokeWidth(2f);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        // The adapter starts empty and gets this fragment as its report listener, so a report tap
        // arrives at onReport.
        mStudyNoteAdapter = new StudyNoteAdapter(R.layout.item_study_note, new ArrayList<StudyNote.StudyNoteBean>(), this);
        mStudyNoteAdapter.setShowClass(show_class);
        binding.recyclerView.setAdapter(mStudyNoteAdapter);

        mCatId = getArguments().getString("cat_id");
        mId = getArguments().getString("id");
        subId = getArguments().getString("sub_id");
        // The first request must come after the three ids are read, because it sends them along
        // with page 1.
        mPresenter.noteList(mCatId, mId, subId, page, pageSize);
        // Only load-more is wired, so new pages are appended and the list is never reloaded from
        // the top.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadmoreListener(this);
        binding.refreshLayout.setNestedScrollingEnabled(true);
        // This undoes the false set earlier in this method, so nested scrolling ends up enabled
        // for both views.
        binding.recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void success(int mode, Object object) {
        // The load-more indicator is stopped even when the page brings no items.
        binding.refreshLayout.finishLoadmore();
        // A null or empty list adds nothing and leaves page unchanged, so the next load-more asks
        // for the following page.
        StudyNote data = StudyNote.class.cast(object);
        List<StudyNote.StudyNoteBean> list = data.list;
        if (null != list && !list.isEmpty()) {
            mStudyNoteAdapter.addData(list);
        }
    }

    private View createEmptyView() {
        return View.inflate(getContext(), R.layout.layout_empty_recyclerview, null);
    }

    @Override
    public void fail(int mode, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        binding.refreshLayout.finishLoadmore();
        // This keeps page at 1 or above. For example, if page 3 fails, page becomes 2 and the next
        // load-more asks for page 3 again.
        if (page > 1) page--;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is raised before the call so the request carries the new page number.
        page++;
        mPresenter.noteList(mCatId, mId, subId, page, pageSize);
    }

    @Override
    public void onReport(String id) {
        // The report screen gets the source tag "note" and the id of the reported note.
        Bundle extras = new Bundle();
        extras.putString("key_from", "note");
        extras.putString("id", id);
        IntentUtil.startActivityWithBundle(getActivity(), ReportResourceActivity.class, extras, false);
    }

    /**
     * Jumps to the first note without animation.
     */
    public void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }
}
