/*
 * Shows one of two paged question lists in a RecyclerView, picked by the "key_from" argument: all
 * questions, with a search text and a type filter, or the user's own questions, which can also be
 * deleted. User actions call the presenter: first load, pull to refresh, load more, resume,
 * search, filter chip, praise and delete. Every result comes back through success with a type code
 * that picks the branch. Flags set before each request tell success whether to wipe the rows first
 * and which row a praise result belongs to. The filter chips are built once, from the first
 * all-questions response.
 */
package com.rj.sdhs.ui.friends.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseFragment;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ScreenUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.FragmentProblemAndAskBinding;
import com.rj.sdhs.ui.friends.activities.AskActivity;
import com.rj.sdhs.ui.friends.activities.HomePageActivity;
import com.rj.sdhs.ui.friends.activities.ProblemDetailActivity;
import com.rj.sdhs.ui.friends.adapter.FindProblemAdapter;
import com.rj.sdhs.ui.friends.adapter.MyAskProblemAdapter;
import com.rj.sdhs.ui.friends.listener.OnSeeHomePageListener;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.MyAskProblem;
import com.rj.sdhs.ui.friends.model.ProblemList;
import com.rj.sdhs.ui.friends.presenter.IFindProblemPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindProblemPresenter;
import com.rj.sdhs.ui.main.listener.DeleteListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's result callback and as the listener for refresh and load-more gestures,
 * praise taps on the all-questions list, row clicks and avatar taps.
 */
public class ProblemAndAskFragment extends BaseFragment<FindProblemPresenter, FragmentProblemAndAskBinding>
        implements IPresenter, OnLoadmoreListener, PraisesListener, BaseQuickAdapter.OnItemClickListener, OnSeeHomePageListener, OnRefreshLoadmoreListener {

    /**
     * One-based page number. Load more adds one; refresh, search, a filter chip, a delete and a
     * resume refresh all set it back to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private FindProblemAdapter mFindProblemAdapter;
    private MyAskProblemAdapter mMyAskProblemAdapter;
    /**
     * Either "from_friends_problem" (all questions) or "from_friends_ask" (own questions). Only
     * one of the two adapters is ever created, to match it.
     */
    private String mFrom = "";
    /**
     * Row of the praise request in flight. Both lists share it, so only one praise is tracked at a
     * time, and a second tap before the first response overwrites it.
     */
    private int mPosition;
    /**
     * Row last opened from the all-questions list; notifyItemChanged writes the detail screen's
     * counts back into this row.
     */
    private int mFindClickPosition;
    private int mMyClickPosition;
    /**
     * Question type sent with list requests. It stays null until a chip is picked, while the first
     * load in initialize sends "" instead.
     */
    private String mType;
    /**
     * True until the first all-questions response has been turned into filter chips, so the chips
     * are added only once.
     */
    private boolean isShowProblem = true;
    private boolean isExpand = false;
    /**
     * Set by a resume refresh so that success empties the matching list before adding page 1.
     */
    private boolean isClear, isClearForMy;
    /**
     * Set false by load more and true by refresh; an empty own-questions page shows the toast only
     * while it is false.
     */
    private boolean hasMore = true;
    private String searchContent = "";
    /**
     * Set by pull to refresh; success clears whichever list answers and then resets it.
     */
    private boolean clearAll;
    /**
     * Tells success whether a praise result belongs to the own-questions adapter (true) or the
     * all-questions adapter (false).
     */
    private boolean isMy;

    public ProblemAndAskFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle must carry "key_from", because initialize reads it to choose the list.
     */
    public static ProblemAndAskFragment newInstance(Bundle bundle) {
        ProblemAndAskFragment fragment = new ProblemAndAskFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem_and_ask;
    }

    @Override
    public void onResume() {
        super.onResume();
        AskActivity activity = (AskActivity) getActivity();
        // Reloads from page 1 only when the host activity asks for it. The clear flags make the
        // next response replace the current rows. The host must be an AskActivity, or the cast throws.
        if (activity.isRefresh){
            page = 1;
            switch (mFrom) {
                case "from_friends_problem":
                    isClear = true;
                    mPresenter.proList(searchContent, mType, page, pageSize);
                    break;
                case "from_friends_ask":
                    isClearForMy = true;
                    mPresenter.myProList(page, pageSize);
                    break;
            }
        }
    }

    @Override
    protected void initialize() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(getContext(), R.color.c8c8c8));
        // A 2-pixel stroke in the divider colour, drawn between rows by the item decoration.
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paint(paint).build());
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        mFrom = getArguments().getString("key_from");
        switch (mFrom) {
            case "from_friends_problem":
                // First page with no search text and no type filter; the response also supplies
                // the type list for the chips.
                mPresenter.proList("", "", page, pageSize);
                mFindProblemAdapter = new FindProblemAdapter(R.layout.item_problem_ask, new ArrayList<>(), this, this);
                mFindProblemAdapter.setOnItemClickListener(this);
                binding.recyclerView.setAdapter(mFindProblemAdapter);
                // The filter button only shows or hides the chip panel; it sends no request.
                binding.tvFilter.setOnClickListener(v -> {
                    isExpand = !isExpand;
                    if (isExpand) {
                        binding.flexboxLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.flexboxLayout.setVisibility(View.GONE);
                    }
                });
                break;
            case "from_friends_ask":
                binding.tvFilter.setVisibility(View.GONE);
                // Praise taps on own questions go through this inner listener, which sets isMy to
                // true so success updates this adapter instead of the other one.
                mMyAskProblemAdapter = new MyAskProblemAdapter(R.layout.item_problem_ask, new ArrayList<>(), new PraisesListener() {
                    @Override
                    public void onClickPraises(String id, int position) {
                        mPresenter.praisesQue(id);
                        mPosition = position;
                        isMy = true;
                    }

                    @Override
                    public void onClickPraisesCancel(String id, int position) {
                        mPresenter.praisesQueCancel(id);
                        mPosition = position;
                        isMy = true;
                    }
                }, (DeleteListener) id -> mPresenter.delSet(id), this);
                // Remembers the tapped row so a later notifyItemChanged call can update it after
                // the detail screen.
                mMyAskProblemAdapter.setOnItemClickListener((adapter, view, position) -> {
                    mMyClickPosition = position;
                    MyAskProblem myAskProblem = (MyAskProblem) mMyAskProblemAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", myAskProblem.id);
                    IntentUtil.startActivityWithBundle(getActivity(), ProblemDetailActivity.class,
                            bundle, false);
                });
                binding.recyclerView.setAdapter(mMyAskProblemAdapter);
                mPresenter.myProList(page, pageSize);
                break;
        }
    }

    @Override
    public void success(int type, Object object) {
        // Called for every result type, praise and delete included, so a pending load-more spinner
        // always stops.
        binding.refreshLayout.finishLoadmore();
        switch (type) {
            case IFindProblemPresenter.myProList:
                binding.refreshLayout.finishRefresh();
                if (isClearForMy) {
                    mMyAskProblemAdapter.getData().clear();
                    mMyAskProblemAdapter.notifyDataSetChanged();
                    isClearForMy = false;
                }
                if (clearAll) {
                    mMyAskProblemAdapter.getData().clear();
                    mMyAskProblemAdapter.notifyDataSetChanged();
                    clearAll = false;
                }
                // Any search text is dropped whenever an own-questions page arrives; myProList
                // does not take it as a parameter.
                searchContent = "";
                List<MyAskProblem> myAskProblemList = ( List<MyAskProblem>) object;
                // Example: after load more sets hasMore to false, an empty page shows the toast.
                // After a refresh (hasMore true) an empty page adds nothing and shows no toast.
                if (myAskProblemList == null || myAskProblemList.isEmpty()){
                    if (!hasMore) {
                        ToastUtil.s("没有更多了");
                    }
                }else {
                    mMyAskProblemAdapter.addData(myAskProblemList);
                }
                break;
            case IFindProblemPresenter.proList:
                binding.refreshLayout.finishRefresh();
                if (isClear) {
                    mFindProblemAdapter.getData().clear();
                    mFindProblemAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                if (clearAll) {
                    mFindProblemAdapter.getData().clear();
                    mFindProblemAdapter.notifyDataSetChanged();
                    clearAll = false;
                }
                ProblemList problemList =(ProblemList) ProblemList.class.cast(object);
                // Builds the chips from the first response only; later pages skip this and just
                // append their rows.
                if (isShowProblem) handProblemType(problemList.type);
                mFindProblemAdapter.addData(problemList.list);
                break;
            // Example: a row with praises_num 4 becomes praises_me 1 and praises_num 5; only that
            // row is redrawn, at the position saved when the tap was made.
            case IFindProblemPresenter.praisesQue:
                if (isMy) {
                    ((MyAskProblem) mMyAskProblemAdapter.getData().get(mPosition)).praises_me = 1;
                    ((MyAskProblem) mMyAskProblemAdapter.getData().get(mPosition)).praises_num = ((MyAskProblem) mMyAskProblemAdapter.getData().get(mPosition)).praises_num + 1;
                    mMyAskProblemAdapter.notifyItemChanged(mPosition);
                } else {
                    ((ProblemList.ListBean) mFindProblemAdapter.getData().get(mPosition)).praises_me = 1;
                    ((ProblemList.ListBean) mFindProblemAdapter.getData().get(mPosition)).praises_num = (((ProblemList.ListBean) mFindProblemAdapter.getData().get(mPosition)).praises_num) + 1;
                    mFindProblemAdapter.notifyItemChanged(mPosition);
                }
                isMy = false;
                break;
            // Mirrors the praise case: praises_me goes to 0 and the count drops by one, for
            // example from 5 to 4.
            case IFindProblemPresenter.praisesQueCancel:
                if (isMy) {
                    ((MyAskProblem) mMyAskProblemAdapter.getData().get(mPosition)).praises_me = 0;
                    ((MyAskProblem) mMyAskProblemAdapter.getData().get(mPosition)).praises_num = ((MyAskProblem) mMyAskProblemAdapter.getData().get(mPosition)).praises_num - 1;
                    mMyAskProblemAdapter.notifyItemChanged(mPosition);
                } else {
                    ((ProblemList.ListBean) mFindProblemAdapter.getData().get(mPosition)).praises_me = 0;
                    ((ProblemList.ListBean) mFindProblemAdapter.getData().get(mPosition)).praises_num = (((ProblemList.ListBean) mFindProblemAdapter.getData().get(mPosition)).praises_num) - 1;
                    mFindProblemAdapter.notifyItemChanged(mPosition);
                }
                isMy = false;
                break;
            // After a delete the list is emptied here and page 1 is asked for again, so the reply
            // adds its rows to an empty list without any clear flag.
            case IFindProblemPresenter.delSet:
                ToastUtil.s("删除成功");
                mMyAskProblemAdapter.getData().clear();
                mMyAskProblemAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.myProList(page, pageSize);
                break;
        }
    }

    /**
     * Turns the server's type list into one clickable chip per type inside the flexbox panel.
     */
    private void handProblemType(List<ProblemList.TypeBean> type) {
        isShowProblem = false;
        ProblemList.TypeBean typeBean1 = new ProblemList.TypeBean();
        typeBean1.id = "";
        typeBean1.name = "显示全部问题";
        // Adds an "all questions" entry with an empty id at the front of the server's own list, so
        // picking it sends an empty type.
        type.add(0, typeBean1);
        for (ProblemList.TypeBean typeBean : type) {
            TextView textView = new TextView(getContext());
            textView.setEnabled(true);
            textView.setClickable(true);
            // The tag holds the type id, and the click handler uses it to tell the chosen chip
            // from the others.
            textView.setTag(typeBean.id);
            textView.setText(typeBean.name);
            textView.setTextColor(CompatUtil.getColor(getContext(), R.color.g323232));
            textView.setPadding(ScreenUtil.dp2px(getContext(), 19), ScreenUtil.dp2px(getContext(), 10),
                    ScreenUtil.dp2px(getContext(), 19), ScreenUtil.dp2px(getContext(), 10));
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ScreenUtil.dp2px(getContext(), 10), 0, 0, ScreenUtil.dp2px(getContext(), 10));
            textView.setBackgroundResource(R.drawable.selector_filter_problem);
            // Picking a chip resets to page 1, empties the list, marks this chip as chosen, hides
            // the panel and asks for the first page of that type, keeping any search text.
            textView.setOnClickListener(v -> {
                page = 1;
                mFindProblemAdapter.getData().clear();
                mFindProblemAdapter.notifyDataSetChanged();
                textView.setTextColor(CompatUtil.getColor(getContext(), R.color.ffffff));
                textView.setBackgroundResource(R.drawable.drawable_da0023_solid_r8);
                mType = typeBean.id;
                binding.flexboxLayout.setVisibility(View.GONE);
                mPresenter.proList(searchContent, mType, page, pageSize);
                // Every chip whose tag differs from the chosen id gets the unselected colours
                // back, so one chip stays highlighted.
                for (int i = 0; i < binding.flexboxLayout.getChildCount(); i++) {
                    TextView childAt = (TextView) binding.flexboxLayout.getChildAt(i);
                    if (!childAt.getTag().equals(typeBean.id)) {
                        childAt.setTextColor(CompatUtil.getColor(getContext(), R.color.g323232));
                        childAt.setBackgroundResource(R.drawable.drawable_f6f6f6_solid_r8);
                    }
                }
            });
            binding.flexboxLayout.addView(textView, layoutParams);
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Only a failed load more rolls the page back, so the next load more asks for the same
        // page again; a failed refresh leaves page at 1.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Marks the request as a load more, so an empty own-questions page triggers the "no more"
        // toast.
        hasMore = false;
        page++;
        switch (mFrom) {
            case "from_friends_problem":
                mPresenter.proList(searchContent, mType, page, pageSize);
                break;
            case "from_friends_ask":
                mPresenter.myProList(page, pageSize);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // clearAll makes success replace the current rows with page 1 instead of adding to them.
        hasMore = true;
        clearAll = true;
        page = 1;
        switch (mFrom) {
            case "from_friends_problem":
                mPresenter.proList(searchContent, mType, page, pageSize);
                break;
            case "from_friends_ask":
                mPresenter.myProList(page, pageSize);
                break;
        }
    }

    /**
     * Praise taps from the all-questions adapter; isMy is set false so success updates that
     * adapter.
     */
    @Override
    public void onClickPraises(String id, int position) {
        mPresenter.praisesQue(id);
        mPosition = position;
        isMy = false;
    }

    @Override
    public void onClickPraisesCancel(String id, int position) {
        mPresenter.praisesQueCancel(id);
        mPosition = position;
        isMy = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Saves the row so the detail screen's counts can later be written back through
        // notifyItemChanged.
        mFindClickPosition = position;
        ProblemList.ListBean bean = (ProblemList.ListBean) mFindProblemAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.id);
        IntentUtil.startActivityWithBundle(getActivity(), ProblemDetailActivity.class,
                bundle, false);
    }

    /**
     * Only the all-questions list searches; for own questions the text is just stored and the next
     * own-questions page clears it.
     */
    public void search(String search) {
        searchContent = search;
        switch (mFrom) {
            case "from_friends_problem":
                page = 1;
                mFindProblemAdapter.getData().clear();
                mFindProblemAdapter.notifyDataSetChanged();
                // The list is emptied here before the request, so the reply adds its page to an
                // empty list.
                mPresenter.proList(searchContent, mType, 1, pageSize);
                break;
        }
    }

    /**
     * A position of 0 selects the all-questions list; any other value selects the own-questions
     * list. In both cases the row changed is the one last opened, not the one at position.
     */
    public void notifyItemChanged(int position, int praises_me, int praises_num, String answer_num) {
        if (position == 0) {
            ProblemList.ListBean listBean = ((ProblemList.ListBean) mFindProblemAdapter.getData().get(mFindClickPosition));
            listBean.praises_me = praises_me;
            listBean.praises_num = praises_num;
            listBean.answer_num = answer_num;
            mFindProblemAdapter.notifyItemChanged(mFindClickPosition);
        } else {
            MyAskProblem myAskProblem = ((MyAskProblem) mMyAskProblemAdapter.getData().get(mMyClickPosition));
            myAskProblem.praises_me = praises_me;
            myAskProblem.praises_num = praises_num;
            myAskProblem.answer_num = answer_num;
            mMyAskProblemAdapter.notifyItemChanged(mMyClickPosition);
        }
    }

    @Override
    public void onSeeHomePage(String id) {
        // Only students may open a user's home page; everyone else gets a toast instead.
        if (!ConstantsForUser.isStudent()) {
            ToastUtil.s("学员权限您暂未开通");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            IntentUtil.startActivityWithBundle(getActivity(), HomePageActivity.class, bundle,
                    false);
        }
    }
}
