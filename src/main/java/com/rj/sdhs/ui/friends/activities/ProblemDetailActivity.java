/*
 * Shows one question with its pages of comments and lets the user answer, reply, like, collect,
 * share, reward and delete comments. initialize reads the "id" extra and asks the presenter for
 * the detail. The presenter reports back through success and fail, keyed by IFindProblemPresenter
 * constants. The detail result fills the header and calls autoRefresh, which leads to onRefresh
 * and the first comment page; load-more then advances page. Later results use state set earlier:
 * mReplyDetail from the detail, mPosition from a like tap, delCommentPosition from a delete tap,
 * and the counters kept in step locally without refetching.
 */
package com.rj.sdhs.ui.friends.activities;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityProblemDetailBinding;
import com.rj.sdhs.ui.friends.adapter.CommentAdapter;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.friends.model.ProblemComment;
import com.rj.sdhs.ui.friends.model.ReplyDetail;
import com.rj.sdhs.ui.friends.presenter.IFindProblemPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindProblemPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's result sink and as the listener for the refresh layout, the comment
 * adapter's clicks and child clicks, likes, rewards and share success, so every user action and
 * its result meet in this one class.
 */
public class ProblemDetailActivity extends BaseActivity<FindProblemPresenter, ActivityProblemDetailBinding> implements IPresenter, PraisesListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, CommentAdapter.OnRewardListener, BaseQuickAdapter.OnItemChildClickListener, ShareUtil.ShareSuccessCallListener {
    private CommentAdapter mCommentAdapter;
    /**
     * Answer count shown in tvCommentCount. It starts from answer_num, rises on each posted answer
     * or reply, falls on each delete, and is also passed to AskActivity as a string.
     */
    private int mCommentCount;
    private CommonToolbar mCommonToolbar;
    private String mId;
    /**
     * 1-based comment page. onRefresh resets it, onLoadmore raises it before requesting, and fail
     * steps it back when a later page fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Adapter index of the comment whose like or unlike request is pending; the praisesAdd and
     * praisesAnswerCancel results update the row at this index.
     */
    private int mPosition;
    /**
     * Null until the problemDetail result arrives; the collect button checks for it, and the
     * listeners that read it are only registered once it is set.
     */
    private ReplyDetail mReplyDetail;
    /**
     * Local copy of the question's like count, moved by one on each like or unlike result so the
     * label changes without reloading the detail.
     */
    private int praises_num;
    private int commentCount;
    /**
     * Index saved when the delete icon is tapped; the delComment result removes the row at this
     * index.
     */
    private int delCommentPosition;
    /**
     * Set by onRefresh so the next comment page replaces the list; load-more leaves it false, so
     * its pages append.
     */
    private boolean isClear;
    private boolean isShowCollection =false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    /**
     * The share and collect icons start hidden; the problemDetail result shows the share icon once
     * there is data for it to read.
     */
    private void initToolbar() {
        binding.mLayoutToolbar.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.mLayoutToolbar.tvTitle.setText("问题详情");
        binding.mLayoutToolbar.ivRight1.setVisibility(View.GONE);
        binding.mLayoutToolbar.ivRight.setVisibility(View.GONE);

    }

    @Override
    protected void initialize() {
        initToolbar();
        // This one id keys the detail, comment, answer and like requests on the question.
        mId = getIntent().getStringExtra("id");
        // Only the detail is requested here; comments follow from autoRefresh in the problemDetail
        // result, so they load only after the detail succeeds.
        mPresenter.problemDetail(mId);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Draws a 2-pixel divider line between comment rows.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2f);

        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());
        mCommentAdapter = new CommentAdapter(this, R.layout.item_comment, new ArrayList<>(), this);
        binding.recyclerView.setAdapter(mCommentAdapter);

        // On the keyboard's send action this hides the keyboard and posts the trimmed text as an
        // answer. Returning true consumes the action; any other action returns false and gets the
        // default handling.
        binding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.answerPro(mId, binding.etContent.getText().toString().trim());
                handled = true;
            }
            return handled;
        });

        // A tap before the detail has loaded does nothing, because there is no question id to
        // collect yet.
        binding.btnCollection.setOnClickListener(v -> {
            if (mReplyDetail == null) {
                return;
            }
            mPresenter.problemCollectAdd(mReplyDetail.id);
        });

        // Pull-down calls onRefresh and pull-up calls onLoadmore.
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        mCommentAdapter.setOnItemClickListener(this);
        mCommentAdapter.setOnItemChildClickListener(this);

    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            // question detail loaded
            case IFindProblemPresenter.problemDetail:
                mReplyDetail = ReplyDetail.class.cast(object);
                // The share icon is shown only here, since its listener reads the share fields of
                // mReplyDetail.
                binding.mLayoutToolbar.ivRight.setVisibility(View.VISIBLE);
                binding.mLayoutToolbar.ivRight.setOnClickListener(v -> {
                    ShareUtil.share(this, "分享详情到", mReplyDetail.share_title,
                            mReplyDetail.share_describe, "", mReplyDetail.share_url, this);
                });

                binding.ivPicture.setOnClickListener(v -> {
                    // Only users for whom isStudent is true can open the author's home page;
                    // everyone else gets a toast.
                    if (ConstantsForUser.isStudent()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mReplyDetail.userid);
                        IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
                    } else {
                        ToastUtil.s("学员权限您暂未开通");
                    }
                });

                // Starts the refresh, which calls onRefresh and loads comment page 1 with isClear
                // set.
                binding.refreshLayout.autoRefresh();
                mCommentAdapter.setMineAndReward(mReplyDetail.is_mine, mReplyDetail.is_reward);
                // answer_num is a string and parseInt throws on anything that is not a whole
                // number; for example, "12" becomes 12.
                commentCount = Integer.parseInt((mReplyDetail.answer_num));

                // Formats the post time relative to the reference time held in BaseApp.mTime.
                binding.tvTime.setText(DateUtil.getPublishTime(mReplyDetail.add_time, BaseApp.mTime));
                praises_num = mReplyDetail.praises_num;
                mCommentCount = Integer.parseInt((mReplyDetail.answer_num));

                GlideUtil.showAvatar(this, ResponseUtils.getImageUrlPath(mReplyDetail.head), binding.ivPicture);
                // For example, a name with class "A" shows as the name followed by 【A】; an empty
                // or null class name shows the name alone.
                binding.tvIdentity.setText(mReplyDetail.uname + (TextUtils.isEmpty(mReplyDetail.classname)?"":"【" + mReplyDetail.classname + "】"));
                binding.tvContent.setText(mReplyDetail.content);
                binding.tvCommentCount.setText("(" + mReplyDetail.answer_num + ")");
                binding.tvPrice.setText(StringFormat.formatForRes(R.string.friends_coin, mReplyDetail.coin));

                // A praises_me of 1 shows the liked icon and makes a tap unlike; 0 shows the
                // unliked icon and makes a tap like. Any other value leaves the label and its
                // listener unset.
                if (mReplyDetail.praises_me == 1) {
                    binding.tvLikeCount.setText("(" + mReplyDetail.praises_num + ")");
                    TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_like_small, 0);
                    binding.tvLikeCount.setOnClickListener(v -> {
                        mPresenter.praisesQueCancel(mId);
                    });
                } else if (mReplyDetail.praises_me == 0) {
                    TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_unlike_small, 0);
                    binding.tvLikeCount.setText("(" + mReplyDetail.praises_num + ")");
                    binding.tvLikeCount.setTextColor(CompatUtil.getColor(this, R.color.g646464));
                    binding.tvLikeCount.setOnClickListener(v -> {
                        mPresenter.praisesQue(mId);
                    });
                }
                // An is_collect of 1 makes a tap on the heart cancel the collect; any other value
                // makes it add one.
                if (mReplyDetail.is_collect == 1) {
                    binding.mLayoutToolbar.ivRight1.setImageResource(R.mipmap.resource_love);
                    binding.mLayoutToolbar.ivRight1.setOnClickListener(v -> {
                        mPresenter.problemCollectCancel(mReplyDetail.id);
                    });
                } else {
                    binding.mLayoutToolbar.ivRight1.setImageResource(R.mipmap.resource_unlove);
                    binding.mLayoutToolbar.ivRight1.setOnClickListener(v -> {
                        mPresenter.problemCollectAdd(mReplyDetail.id);
                    });
                }
                break;
            // page of comments loaded
            case IFindProblemPresenter.proComment:

                // The same result serves both refresh and load-more, so both indicators are
                // finished.
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefresh();
                // The list is cleared only when the refreshed page arrives, so the old rows stay
                // visible while the request runs.
                if (isClear) {
                    mCommentAdapter.getData().clear();
                    mCommentAdapter.notifyDataSetChanged();
                    isClear = false;
                }

                List<ProblemComment> problemCommentList = (List<ProblemComment>) object;
                // A null or empty page adds nothing, but any pending clear has already run.
                if (problemCommentList != null && !problemCommentList.isEmpty()) {
                    mCommentAdapter.addData(problemCommentList);
                }

                break;

            // answer posted
            case IFindProblemPresenter.answerPro:
                // After an answer is posted, the list is refreshed, the input is cleared and the
                // count goes up by one. AskActivity, if AppManager still holds it, is told the new
                // numbers.
                ToastUtil.s(BaseApp.msg);
                binding.refreshLayout.autoRefresh();
                binding.etContent.setText("");
                mCommentCount++;
                binding.tvCommentCount.setText("(" + mCommentCount + ")");
                AskActivity askActivity2 = (AskActivity) AppManager.getInstance().find(AskActivity.class);
                if (askActivity2 != null) {
                    askActivity2.notifyItemChanged(mReplyDetail.praises_me, praises_num, mCommentCount + "");
                }
                break;

            // reply to an answer posted
            case IFindProblemPresenter.replyAnswer:
                ToastUtil.s(BaseApp.msg);
                binding.refreshLayout.autoRefresh();
                // Replies to answers raise the same counter as top-level answers.
                mCommentCount++;
                binding.tvCommentCount.setText("(" + mCommentCount + ")");
                break;

            // reward given
            case IFindProblemPresenter.rewardCoin:
                ToastUtil.s(BaseApp.msg);
                binding.refreshLayout.autoRefresh();
                // After a reward, the adapter is told that the question is the user's own and that
                // a reward has been given, so its rows redraw in that state.
                mCommentAdapter.setMineAndReward(1, 1);
                break;

            // answer praised
            case IFindProblemPresenter.praisesAdd:
                ((ProblemComment) mCommentAdapter.getData().get(mPosition)).praises_me = "1";
                ((ProblemComment) mCommentAdapter.getData().get(mPosition)).praises_num = Integer.parseInt(((ProblemComment) mCommentAdapter.getData().get(mPosition)).praises_num) + 1 + "";
                // The two lines above changed the row at mPosition in place: praises_me becomes
                // "1" and the string count is parsed and raised, for example from "4" to "5". Only
                // that row is redrawn.
                mCommentAdapter.notifyItemChanged(mPosition);
                break;

            // answer praise cancelled
            case IFindProblemPresenter.praisesAnswerCancel:
                ((ProblemComment) mCommentAdapter.getData().get(mPosition)).praises_me = "0";
                ((ProblemComment) mCommentAdapter.getData().get(mPosition)).praises_num = Integer.parseInt(((ProblemComment) mCommentAdapter.getData().get(mPosition)).praises_num) - 1 + "";
                // Same as a like, but it sets praises_me to "0" and lowers the count, for example
                // from "5" to "4".
                mCommentAdapter.notifyItemChanged(mPosition);
                break;

            // question praise cancelled
            case IFindProblemPresenter.praisesQueCancel:
                // The tap listener is swapped so the next tap likes the question again, matching
                // the icon and count set below.
                binding.tvLikeCount.setOnClickListener(v -> {
                    mPresenter.praisesQue(mId);
                });
                mReplyDetail.praises_me = 0;
                // The count is adjusted locally; for example, 3 becomes 2 without reloading the
                // detail.
                praises_num--;
                binding.tvLikeCount.setText("(" + praises_num + ")");
                binding.tvLikeCount.setTextColor(CompatUtil.getColor(this, R.color.g646464));
                TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_unlike_small, 0);
                AskActivity askActivity1 = (AskActivity) AppManager.getInstance().find(AskActivity.class);
                if (askActivity1 != null) {
                    askActivity1.notifyItemChanged(0, praises_num, mCommentCount + "");
                }
                break;
            // question praised
            case IFindProblemPresenter.praisesQue:
                // Mirror of the unlike case: the next tap unlikes, and the count rises by one.
                binding.tvLikeCount.setOnClickListener(v -> {
                    mPresenter.praisesQueCancel(mId);
                });
                mReplyDetail.praises_me = 1;
                praises_num++;
                binding.tvLikeCount.setText("(" + praises_num + ")");
                binding.tvLikeCount.setTextColor(CompatUtil.getColor(this, R.color.da0023));
                TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_like_small, 0);
                AskActivity activity = (AskActivity) AppManager.getInstance().find(AskActivity.class);
                if (activity != null) {
                    activity.notifyItemChanged(1, praises_num, mCommentCount + "");
                }
                break;
            // question collected
            case IFindProblemPresenter.problemCollectAdd:
                // Collecting fills the heart, makes the next tap cancel, and hides the separate
                // collect button.
                binding.mLayoutToolbar.ivRight1.setImageResource(R.mipmap.resource_love);
                binding.mLayoutToolbar.ivRight1.setOnClickListener(v -> {
                    mPresenter.problemCollectCancel(mReplyDetail.id);
                });
                binding.btnCollection.setVisibility(View.GONE);
                break;
            // collection cancelled
            case IFindProblemPresenter.problemCollectCancel:
                // Cancelling empties the heart and makes the next tap collect again; the collect
                // button stays as it was.
                binding.mLayoutToolbar.ivRight1.setImageResource(R.mipmap.resource_unlove);
                binding.mLayoutToolbar.ivRight1.setOnClickListener(v -> {
                    mPresenter.problemCollectAdd(mReplyDetail.id);
                });
                break;
            // comment deleted
            case IFindProblemPresenter.delComment:
                // The row is removed locally and the count lowered, without reloading the list.
                mCommentAdapter.remove(delCommentPosition);
                mCommentCount--;
                binding.tvCommentCount.setText("(" + mCommentCount + ")");
                ToastUtil.s(BaseApp.msg);
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {
        // object must be a Throwable or the cast throws. This calls the overridden showError,
        // so the refresh indicators are finished here. A failed comment page is asked for again
        // and a failed collect hides the collect button.
        showError((Throwable) object);
        // For example, if onLoadmore moved page from 2 to 3 and that request fails, page goes back
        // to 2, so the next load-more requests page 3 again.
        if (type == IFindProblemPresenter.proComment && page > 1) {
            page--;
        }
        if (type == IFindProblemPresenter.problemCollectAdd) {
            binding.btnCollection.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        // The base class handles the error itself; the refresh and load-more indicators are then
        // stopped so neither keeps spinning.
        super.showError(e);
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onClickPraises(String id, int position) {
        // The position is stored so the praisesAdd result knows which row to update.
        mPresenter.praisesAdd(id);
        mPosition = position;
    }

    @Override
    public void onClickPraisesCancel(String id, int position) {
        mPresenter.praisesAnswerCancel(id);
        mPosition = position;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request, so fail must lower it again if the request fails.
        page++;
        mPresenter.proComment(mId, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts again from page 1 and marks the list to be replaced when that page arrives.
        page = 1;
        isClear = true;
        mPresenter.proComment(mId, page, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens a reply dialog. Its callback receives the text, toggles the soft keyboard, and
        // replies to the comment at the tapped position.
        DialogUtils.createReplyDialog(getSupportFragmentManager(), s -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
            mPresenter.replyAnswer(((ProblemComment) mCommentAdapter.getData().get(position)).id, s);
        }).show();
    }


    @Override
    public void onReward(String id) {
        mPresenter.rewardCoin(id);
    }

    @Override
    public void seeHomePage(String id) {
        // Same student check as the avatar tap in the detail result.
        if (ConstantsForUser.isStudent()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
        } else {
            ToastUtil.s("学员权限您暂未开通");
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the delete icon is handled here; other child views in the row are ignored.
        if (view.getId() == R.id.iv_delete) {
            delCommentPosition = position;
            mPresenter.delComment(((ProblemComment) mCommentAdapter.getData().get(position)).id);
        }
    }

    @Override
    public void shareSuccessCall() {
        // After a successful share, the presenter is asked to check for a first share.
        mPresenter.isFirstShare();
    }
}
