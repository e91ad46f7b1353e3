/*
 * Shows the detail screen for one resource. It loads the resource, its invitees and its comments
 * through the presenter, and handles each reply in success according to the type code passed back.
 * The invitee list and the comment list share one RecyclerView and one load-more footer; isInvite
 * decides which adapter is attached and which page counter onLoadmore raises. Invite, like,
 * collect, comment and delete actions call the presenter. Their success cases update the local
 * counts and click listeners, then push the new state to an open list screen through notifyList. A
 * failed call steps back any pending load-more page so that page can be requested again.
 */
package com.rj.sdhs.ui.friends.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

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
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityResourcesDetailBinding;
import com.rj.sdhs.ui.friends.adapter.ResourceInfoCommentAdapter;
import com.rj.sdhs.ui.friends.adapter.ResourceInfoInvitePersonAdapter;
import com.rj.sdhs.ui.friends.adapter.ResourceInfoPictureAdapter;
import com.rj.sdhs.ui.friends.model.InvitePerson;
import com.rj.sdhs.ui.friends.model.ResourceInfo;
import com.rj.sdhs.ui.friends.model.ResourceInfoComment;
import com.rj.sdhs.ui.friends.presenter.IFindResourcesPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindResourcesPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源详情
 */
public class ResourcesDetailActivity extends BaseActivity<FindResourcesPresenter, ActivityResourcesDetailBinding>
        implements IPresenter, OnLoadmoreListener, ResourceInfoCommentAdapter.OnReplyListener,
        ResourceInfoInvitePersonAdapter.OnSeeHomePageListener, BaseQuickAdapter.OnItemChildClickListener, ShareUtil.ShareSuccessCallListener {

    /**
     * Resource id read from the intent extra "id" in initialize. It is passed to every presenter
     * call about the resource itself, while comment deletes and replies use a comment's own id.
     */
    private String mId;
    /**
     * Null until the resInfo reply arrives. The invite button stays disabled and the share icon
     * hidden until then, so their handlers only run once this is set.
     */
    private ResourceInfo mResourceInfo;
    private ResourceInfoPictureAdapter mResourceInfoPictureAdapter;
    private ResourceInfoInvitePersonAdapter mResourceInfoInvitePersonAdapter;
    private ResourceInfoCommentAdapter mResourceInfoCommentAdapter;
    /**
     * Local like and invite counts, seeded from the resInfo reply. mPraisesNum is then raised or
     * lowered by one on each like or unlike success, so the screen and the list row show the new
     * total without a reload.
     */
    private int mPraisesNum, mInvitedNum;
    /**
     * True until the first invitee page arrives. That first reply selects the invitee tab once,
     * and later pages leave the chosen tab alone.
     */
    private boolean isFirst = true;

    /**
     * Both pages start at 1 and are raised by onLoadmore. The comment page is reset to 1 after a
     * new comment or reply, and pageSize 10 is sent with every list request.
     */
    private int invitePage = 1, commentPage = 1, pageSize = 10;
    /**
     * Tracks which tab is showing: true for invitees, false for comments. The tab click handlers
     * set it and onLoadmore reads it.
     */
    private boolean isInvite = true;
    private boolean isExpand = false;
    /**
     * Adapter position of the comment whose delete was requested, kept until the delComment reply
     * removes that row.
     */
    private int mDelPosition;
    /**
     * Set before comment page 1 is fetched again, so the resComment reply clears the old rows
     * instead of appending to them. The flag is reset once that reply is handled.
     */
    private boolean isClear;
    // Type (5 invites, 6 comments) of the load-more page in flight, 0 when none.
    private int mLoadMoreType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resources_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        // Returns no CommonToolbar; the toolbar inside the layout is set up by initToolbar
        // instead.
        return null;
    }

    private void initToolbar() {
        binding.mLayoutToolbar.ivBack.setOnClickListener(v ->
                onBackPressed());
        binding.mLayoutToolbar.tvTitle.setText("资源详情页");
        // Both right-hand icons start hidden, and the share icon is shown only once the resource
        // has loaded.
        binding.mLayoutToolbar.ivRight1.setVisibility(View.GONE);
        binding.mLayoutToolbar.ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initialize() {
        initToolbar();
        mId = getIntent().getStringExtra("id");
        // All three requests go out together, so their replies can arrive in any order. That is
        // why both the resInfo case and the first invitee page select the invitee tab.
        mPresenter.resInfo(mId);
        mPresenter.resInvited(mId, invitePage, pageSize);
        mPresenter.resComment(mId, commentPage, pageSize);
        // When isShow is false, the invite button and its count are hidden and the plain count
        // line tvInvitedCount1 is shown instead.
        boolean isShow = getIntent().getBooleanExtra("isShow", false);
        if (!isShow) {
            binding.tvInvited.setVisibility(View.GONE);
            binding.tvInvitedCount.setVisibility(View.GONE);
            binding.tvInvitedCount1.setVisibility(View.VISIBLE);
        }
        binding.rvPicture.setLayoutManager(new LinearLayoutManager(this));
        Paint dividerPaint = new Paint();
        dividerPaint.setColor(CompatUtil.getColor(this, R.color.transparentmy));
        // A 20-pixel transparent divider spaces the pictures apart, while the shared list below
        // uses a 2-pixel gray line.
        dividerPaint.setStrokeWidth(20);
        binding.rvPicture.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(dividerPaint)
                .build());
        mResourceInfoPictureAdapter = new ResourceInfoPictureAdapter(R.layout.item_resource_info_picture, new ArrayList<>());
        binding.rvPicture.setAdapter(mResourceInfoPictureAdapter);
        // Nested scrolling is off for both lists, so they move with the surrounding page rather
        // than scrolling on their own.
        binding.rvPicture.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        Paint dividerPaint1 = new Paint();
        dividerPaint1.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        dividerPaint1.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(dividerPaint1)
                .build());
        mResourceInfoInvitePersonAdapter = new ResourceInfoInvitePersonAdapter(R.layout.item_resource_info_invite_person, new ArrayList<>(), this);
        // Switching tabs swaps the adapter on the single shared RecyclerView, so the rows shown
        // belong to whichever list is attached at that moment.
        binding.tvInvitedPerson.setOnClickListener(v -> {
            isInvite = true;
            binding.viewComment.setVisibility(View.GONE);
            binding.viewInvitePerson.setVisibility(View.VISIBLE);
            setTvAttr(binding.tvInvitedPerson);
            binding.recyclerView.setAdapter(mResourceInfoInvitePersonAdapter);
        });
        mResourceInfoCommentAdapter = new ResourceInfoCommentAdapter(R.layout.item_resource_info_comment, new ArrayList<>(), this);
        mResourceInfoCommentAdapter.setOnItemChildClickListener(this);
        binding.tvCommentCount.setOnClickListener(v -> {
            isInvite = false;
            binding.viewInvitePerson.setVisibility(View.GONE);
            binding.etComment.setVisibility(View.VISIBLE);
            binding.viewComment.setVisibility(View.VISIBLE);
            setTvAttr(binding.tvCommentCount);
            // Opening the comment tab shows the input box but hides the keyboard, so typing starts
            // only when the user taps the box.
            AppUtil.hideSoftKeyboard(binding.etComment);
            binding.recyclerView.setAdapter(mResourceInfoCommentAdapter);
        });
        // Pull-to-refresh is off and only the load-more footer is used. For that reason, every
        // list reply and every failure calls finishLoadmore to close it.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadmoreListener(this);
        // Stays disabled until the resInfo reply shows whether the current user has already
        // accepted.
        binding.tvInvited.setEnabled(false);
        binding.tvInvited.setOnClickListener(v -> mPresenter.invited(mId));
        // Only the send action is handled here. An empty box shows a toast and is still consumed,
        // and other actions get the box's own handling.
        binding.etComment.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(binding.etComment.getText())) {
                    ToastUtil.s("评论内容为空");
                } else {
                    commentPage = 1;
                    isClear = true;
                    // The box is cleared only in the commentRes success case, so a failed send
                    // keeps the typed text.
                    mPresenter.commentRes(mId, binding.etComment.getText().toString().trim());
                    AppUtil.hideSoftKeyboard(binding.etComment);
                }
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Resets both tab labels to the normal color, then marks the given label in the highlight
     * color.
     */
    private void setTvAttr(TextView tv) {
        binding.tvInvitedPerson.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        binding.tvCommentCount.setTextColor(CompatUtil.getColor(this, R.color.g323232));
        tv.setTextColor(CompatUtil.getColor(this, R.color.da0023));
    }


    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IFindResourcesPresenter.invited:
                // Shows whatever text BaseApp.msg holds when this reply is handled.
                ToastUtil.s(BaseApp.msg);
                binding.tvInvited.setEnabled(false);
                binding.tvInvited.setText("已应邀");
                // Shows mInvitedNum + 1 without storing it, so 4 invitees read from the resource
                // become 5 on all three labels. The button is disabled at once, so the user cannot
                // trigger this again from the screen.
                binding.tvInvitedCount.setText("已有" + (mInvitedNum + 1) + "人应邀");
                binding.tvInvitedCount1.setText("已有" + (mInvitedNum + 1) + "人应邀");
                binding.tvInvitedPerson.setText("应邀人(" + (mInvitedNum + 1) + ")");
                // Marking the model as invited lets notifyList pass "1" to the open list row.
                mResourceInfo.is_invited = "1";
                notifyList();
                break;
            case IFindResourcesPresenter.praisesResAdd:
                // Raises the local count instead of reloading, so 7 likes become 8, and switches
                // the click action to unlike.
                mPraisesNum++;
                binding.tvLikeCount.setText("(" + mPraisesNum + ")");
                binding.tvLikeCount.setTextColor(CompatUtil.getColor(this, R.color.da0023));
                TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_like_small, 0);
                binding.tvLikeCount.setOnClickListener(v -> mPresenter.praisesCancel(mId));
                mResourceInfo.praises_me = 1;
                notifyList();
                break;
            case IFindResourcesPresenter.resInfo:
                mResourceInfo = (ResourceInfo) object;
                binding.mLayoutToolbar.ivRight.setVisibility(View.VISIBLE);
                // The share dialog takes its title, description and link from the loaded resource.
                // A completed share calls back into shareSuccessCall.
                binding.mLayoutToolbar.ivRight.setOnClickListener(v -> ShareUtil.share(this, "分享详情到", mResourceInfo.share_title, mResourceInfo.share_describe, "", mResourceInfo.share_url, this));
                // The report action appears only on resources posted by someone else. The user's
                // own resources get the delete action further down instead.
                if (!TextUtils.equals(mResourceInfo.userid, ConstantsForUser.getUserId())) {
                    binding.mLayoutToolbar.tvRight.setVisibility(View.VISIBLE);
                    binding.mLayoutToolbar.tvRight.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mId);
                        IntentUtil.startActivityWithBundle(this, ReportResourceActivity.class, bundle, false);
                    });
                }
                // Selects the invitee tab so its adapter is attached once the header is filled in.
                binding.tvInvitedPerson.performClick();
                mPraisesNum = mResourceInfo.praises_num;
                // invited_num and comment_num arrive as strings and are parsed here. A value that
                // is not a number throws NumberFormatException.
                mInvitedNum = Integer.parseInt(mResourceInfo.invited_num);
                GlideUtil.showAvatar(this, ResponseUtils.getImageUrlPath(mResourceInfo.head), binding.ivAvatar);
                binding.ivAvatar.setOnClickListener(v -> {
                    // Only a student user may open a poster's home page; anyone else gets a toast.
                    // onSeeHomePage applies the same rule.
                    if (!ConstantsForUser.isStudent()) {
                        ToastUtil.s("学员权限您暂未开通");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mResourceInfo.userid);
                    IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
                });
                // The class name is added in 【】 only when present, so the label reads either
                // name【class】 or just the bare name.
                binding.tvIdentity.setText(mResourceInfo.uname + (TextUtils.isEmpty(mResourceInfo.classname) ? "" : "【" + mResourceInfo.classname + "】"));
                // The publish time is formatted relative to BaseApp.mTime.
                binding.tvTime.setText(DateUtil.getPublishTime(mResourceInfo.add_time, BaseApp.mTime));
                binding.tvTitle.setText(mResourceInfo.title);
                // 自己发布的可删除，否则非好友时可添加好友
                if (TextUtils.equals(mResourceInfo.userid, ConstantsForUser.getUserId())) {
                    binding.tvAddFriends.setText("删除");
                    binding.tvAddFriends.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    binding.tvAddFriends.setVisibility(View.VISIBLE);
                    binding.tvAddFriends.setOnClickListener(v -> mPresenter.delRes(mId));
                } else {
                    // When the users are already friends (is_friend not 0), no add button is set
                    // up, and the view keeps the visibility the layout gives it.
                    if (mResourceInfo.is_friend == 0) {
                        binding.tvAddFriends.setVisibility(View.VISIBLE);
                        binding.tvAddFriends.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.add_friends, 0, 0, 0);
                        binding.tvAddFriends.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", mResourceInfo.userid);
                            IntentUtil.startActivityWithBundle(this, VerifyApplyActivity.class, bundle, false);
                        });
                    }
                }
                // The collect icon and its action always change together: a filled icon cancels
                // the collect and an empty one adds it. Each collect success case below swaps both
                // at once.
                if (mResourceInfo.is_collect == 1) {
                    binding.tvLove.setImageResource(R.mipmap.resource_love);
                    binding.tvLove.setOnClickListener(v -> mPresenter.resourcesCollectCancel(mId));
                } else {
                    binding.tvLove.setImageResource(R.mipmap.resource_unlove);
                    binding.tvLove.setOnClickListener(v -> mPresenter.resourcesCollectAdd(mId));
                }
                // Builds one styled block. Red labels with gray values cover industry, area and
                // the hlash_point field, each value ending in a newline, followed by a lighter
                // details heading and the details text.
                TextViewUtil.ColorfulText red = TextViewUtil.getColorfulText("所在行业: ", R.color.da0023, 13);
                TextViewUtil.ColorfulText gray = TextViewUtil.getColorfulText(mResourceInfo.industry + "\n", R.color.g323232, 13);
                TextViewUtil.ColorfulText red2 = TextViewUtil.getColorfulText("所在地区: ", R.color.da0023, 13);
                TextViewUtil.ColorfulText gray2 = TextViewUtil.getColorfulText(mResourceInfo.area + "\n", R.color.g323232, 13);
                TextViewUtil.ColorfulText red3 = TextViewUtil.getColorfulText("闪光点: ", R.color.da0023, 13);
                TextViewUtil.ColorfulText gray3 = TextViewUtil.getColorfulText(mResourceInfo.hlash_point + "\n", R.color.g323232, 13);
                TextViewUtil.ColorfulText gray4 = TextViewUtil.getColorfulText("详情:\n", R.color.g919191, 13);
                TextViewUtil.ColorfulText gray5 = TextViewUtil.getColorfulText(mResourceInfo.details, R.color.g323232, 13);
                TextViewUtil.setColorfulTextView(binding.tvContent, red, gray, red2, gray2, red3, gray3, gray4, gray5);
                // Pictures are appended to an adapter that starts empty, so the list is correct
                // only if resInfo arrives once for this screen.
                mResourceInfoPictureAdapter.addData(mResourceInfo.images);
                // Colors, icon and click action follow praises_me: 1 shows the liked state, where
                // a click unlikes, and anything else shows the unliked state, where a click likes.
                if (mResourceInfo.praises_me == 1) {
                    binding.tvLikeCount.setText("(" + mResourceInfo.praises_num + ")");
                    binding.tvLikeCount.setTextColor(CompatUtil.getColor(this, R.color.da0023));
                    TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_like_small, 0);
                    binding.tvLikeCount.setOnClickListener(v -> mPresenter.praisesCancel(mId));
                } else {
                    binding.tvLikeCount.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                    binding.tvLikeCount.setText("(" + mResourceInfo.praises_num + ")");
                    TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_unlike_small, 0);
                    binding.tvLikeCount.setOnClickListener(v -> mPresenter.praisesResAdd(mResourceInfo.id));
                }
                // These labels show the raw strings from the reply, while later changes display
                // the parsed copies.
                binding.tvInvitedCount.setText("已有" + mResourceInfo.invited_num + "人应邀");
                binding.tvInvitedCount1.setText("已有" + mResourceInfo.invited_num + "人应邀");
                binding.tvInvitedPerson.setText("应邀人(" + mResourceInfo.invited_num + ")");
                binding.tvCommentCount.setText("评论(" + mResourceInfo.comment_num + ")");
                commentCount = Integer.parseInt(mResourceInfo.comment_num);
                // Only the string "1" counts as already accepted. Any other value enables the
                // button.
                if (TextUtils.equals(mResourceInfo.is_invited, "1")) {
                    binding.tvInvited.setEnabled(false);
                    binding.tvInvited.setText("已应邀");
                } else {
                    binding.tvInvited.setEnabled(true);
                    binding.tvInvited.setText("应邀");
                }
                break;
            case IFindResourcesPresenter.resInvited:
                // Closes the footer and clears the pending load-more type, so a later failure does
                // not step this page back.
                binding.refreshLayout.finishLoadmore();
                mLoadMoreType = 0;
                List<InvitePerson> invitePersonList = (List<InvitePerson>) object;
                // A null or empty page adds nothing, but the page counter stays raised, so the
                // next load-more asks for the page after it.
                if (invitePersonList != null && !invitePersonList.isEmpty()) {
                    mResourceInfoInvitePersonAdapter.addData(invitePersonList);
                }
                if (isFirst) {
                    binding.tvInvitedPerson.performClick();
                    isFirst = false;
                }
                break;
            case IFindResourcesPresenter.resComment:
                // Runs only after a new comment or reply, replacing the list with a fresh first
                // page.
                if (isClear) {
                    mResourceInfoCommentAdapter.getData().clear();
                    mResourceInfoCommentAdapter.notifyDataSetChanged();
                    isClear = false;
                }
                binding.refreshLayout.finishLoadmore();
                mLoadMoreType = 0;
                List<ResourceInfoComment> resourceInfoCommentList = (List<ResourceInfoComment>) object;
                if (resourceInfoCommentList != null && !resourceInfoCommentList.isEmpty()) {
                    mResourceInfoCommentAdapter.addData(resourceInfoCommentList);
                }
                break;
            // A new comment raises the count by one and reloads comment page 1 from scratch;
            // isClear makes that reply replace the old rows.
            case IFindResourcesPresenter.commentRes:
                ToastUtil.s(BaseApp.msg);
                isClear = true;
                commentPage = 1;
                binding.etComment.setText("");
                commentCount++;
                binding.tvCommentCount.setText("评论(" + commentCount + ")");
                mPresenter.resComment(mId, commentPage, pageSize);
                notifyList();
                break;
            // A reply is counted as a comment too, but unlike commentRes, this case does not call
            // notifyList.
            case IFindResourcesPresenter.replyComment:
                ToastUtil.s(BaseApp.msg);
                isClear = true;
                commentPage = 1;
                binding.etComment.setText("");
                commentCount++;
                binding.tvCommentCount.setText("评论(" + commentCount + ")");
                mPresenter.resComment(mId, commentPage, pageSize);
                break;
            case IFindResourcesPresenter.resourcesCollectAdd:
                binding.tvLove.setImageResource(R.mipmap.resource_love);
                binding.tvLove.setOnClickListener(v -> mPresenter.resourcesCollectCancel(mId));
                break;
            case IFindResourcesPresenter.resourcesCollectCancel:
                binding.tvLove.setImageResource(R.mipmap.resource_unlove);
                binding.tvLove.setOnClickListener(v -> mPresenter.resourcesCollectAdd(mId));
                break;
            case IFindResourcesPresenter.praisesResCancel:
                // Lowers the local count, so 8 likes become 7, and switches the click action back
                // to like.
                mPraisesNum--;
                binding.tvLikeCount.setText("(" + mPraisesNum + ")");
                binding.tvLikeCount.setTextColor(CompatUtil.getColor(this, R.color.g323232));
                TextViewUtil.setDrawable(binding.tvLikeCount, R.mipmap.friends_unlike_small, 0);
                binding.tvLikeCount.setOnClickListener(v -> mPresenter.praisesResAdd(mId));
                mResourceInfo.praises_me = 0;
                notifyList();
                break;
            case IFindResourcesPresenter.delComment:
                ToastUtil.s(BaseApp.msg);
                // Removes the row saved in onItemChildClick and lowers the count, so 12 comments
                // become 11.
                mResourceInfoCommentAdapter.remove(mDelPosition);
                mResourceInfoCommentAdapter.notifyDataSetChanged();
                commentCount--;
                binding.tvCommentCount.setText("评论(" + commentCount + ")");
                break;
            // After the resource itself is deleted, the list screens are refreshed if they are
            // open, and this screen closes.
            case IFindResourcesPresenter.delRes:
                ToastUtil.s("删除成功");
                Activity findResourcesActivity4 = AppManager.getInstance().find(FindResourcesActivity.class);
                if (findResourcesActivity4 != null) {
                    ((FindResourcesActivity) findResourcesActivity4).onRefresh(null);
                }
                Activity findResourcesActivityNew = AppManager.getInstance().find(FindResourcesActivityNew.class);
                if (findResourcesActivityNew != null) {
                    ((FindResourcesActivityNew) findResourcesActivityNew).onRefresh(null);
                }
                finish();
                break;
        }
    }

    /**
     * Shows the current invite, like and comment state on the row of the list this screen was
     * opened from: FindResourcesActivityNew lies above FindResourcesActivity when both are open.
     */
    private void notifyList() {
        Activity list = AppManager.getInstance().find(FindResourcesActivityNew.class);
        if (list != null) {
            ((FindResourcesActivityNew) list).notifyItemChanged(mResourceInfo.is_invited, mResourceInfo.praises_me, mPraisesNum, commentCount + "");
        } else if ((list = AppManager.getInstance().find(FindResourcesActivity.class)) != null) {
            ((FindResourcesActivity) list).notifyItemChanged(mResourceInfo.is_invited, mResourceInfo.praises_me, mPraisesNum, commentCount + "");
        }
    }

    @Override
    public void fail(int type, Object object) {
        // Every failure, whatever its type, rolls back a pending load-more and closes the footer.
        rollBackLoadMore();
        binding.refreshLayout.finishLoadmore();
    }

    /**
     * Steps the page counter of a pending load-more back so the same page is requested again.
     */
    private void rollBackLoadMore() {
        // For example, a failed invitee load-more for page 3 sets invitePage back to 2, so the
        // next scroll asks for page 3 again.
        if (mLoadMoreType == 5) {
            invitePage--;
        } else if (mLoadMoreType == 6) {
            commentPage--;
        }
        mLoadMoreType = 0;
    }

    @Override
    public void showError(Throwable e) {
        // Besides the base error handling, this closes the footer and hides layoutExpand. The page
        // counters are left as they are.
        super.showError(e);
        binding.refreshLayout.finishLoadmore();
        binding.layoutExpand.setVisibility(View.GONE);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raises the visible tab's page counter first and records its type, so that fail can undo
        // exactly that step.
        if (isInvite) {
            invitePage++;
            mLoadMoreType = 5;
            mPresenter.resInvited(mId, invitePage, pageSize);
        } else {
            commentPage++;
            mLoadMoreType = 6;
            mPresenter.resComment(mId, commentPage, pageSize);
        }
    }

    @Override
    public void onReply(String id) {
        // The reply dialog hands back the typed content. The keyboard is toggled off before the
        // reply is sent for the comment with this id.
        DialogUtils.createReplyDialog(getSupportFragmentManager(), content -> {
            InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            systemService.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            mPresenter.replyComment(id, content);
        }).show();
    }

    @Override
    public void onSeeHomePage(String id) {
        // Home pages open only for student users, as with the avatar click in the resInfo case.
        if (!ConstantsForUser.isStudent()) {
            ToastUtil.s("学员权限您暂未开通");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
    }

    /**
     * Running comment total. It is seeded from comment_num in resInfo, raised on each comment or
     * reply success and lowered on each delete.
     */
    private int commentCount;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete icon inside a comment row does anything. Its position is saved so the
        // delComment reply removes the same row.
        if (view.getId() == R.id.iv_delete) {
            mDelPosition = position;
            ResourceInfoComment resourceInfoComment = mResourceInfoCommentAdapter.getItem(position);
            mPresenter.delComment(resourceInfoComment.id);
        }
    }

    @Override
    public void shareSuccessCall() {
        // After a share completes, the presenter is told through isFirstShare. The success switch
        // has no case for a reply to that call.
        mPresenter.isFirstShare();
    }
}
