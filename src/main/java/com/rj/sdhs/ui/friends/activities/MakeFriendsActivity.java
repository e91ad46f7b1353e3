/*
 * Builds a friend-finding hub with three lists (cover people, experts and recommended people)
 * filled from a single presenter call, plus entry points to the friends list, new friends, nearby
 * people, search and adding friends. initialize wires the adapters, listeners and pull-to-refresh,
 * then requests data once. The presenter answers through success, which fills the lists and
 * rebuilds each list header from the returned status. isRefresh and isClear decide whether success
 * first empties the lists. isRefresh is set before opening screens that may change the data, so
 * onResume reloads on return.
 */
package com.rj.sdhs.ui.friends.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityMakeFriendsBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.friends.adapter.CommonFriendsAdapter;
import com.rj.sdhs.ui.friends.adapter.RecommendFriendsAdapter;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.friends.listener.ApplyListener;
import com.rj.sdhs.ui.friends.listener.MoreFriendsListener;
import com.rj.sdhs.ui.friends.model.FriendsFind;
import com.rj.sdhs.ui.friends.presenter.IFindFriendsPresenter;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;

public class MakeFriendsActivity extends
        BaseActivity<FindFriendsPresenter, ActivityMakeFriendsBinding> implements IPresenter, PermissionDelegate.PermissionCallbackListener, OnRefreshListener {

    private CommonFriendsAdapter mCoverFriendsAdapter;
    private CommonFriendsAdapter mExpertFriendsAdapter;
    private RecommendFriendsAdapter mRecommendFriendsAdapter;
    /**
     * Set to true before opening the new friends, add friends and nearby screens. onResume reloads
     * while it is true, and success resets it after each friIndex result.
     */
    public boolean isRefresh;
    /**
     * Set by a pull-down refresh. Either this flag or isRefresh makes success clear the old rows
     * and headers before appending new ones.
     */
    private boolean isClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_friends;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.friends_make)
                .showImageRight(R.mipmap.firends_more_operate, view -> {
                    IntentUtil.startActivity(this, InviteOtherFriendsActivity.class, false);
                })
                .build(this);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        // Each of the three lists gets the same setup: a vertical layout, nested scrolling turned
        // off and a divider drawn with a 2-pixel stroke.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load comes from initialize, so this reload only runs after the user returns
        // from a screen that set the flag. autoRefresh drives the same onRefresh path as a manual
        // pull.
        if (isRefresh) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initialize() {
        // The whole page comes from one friIndex call, so load-more is disabled and only pull-down
        // refresh reloads it.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        // Initial load. Its result reaches success with neither flag set, so the data is appended
        // to the still-empty adapters.
        mPresenter.friIndex();
        //获取焦点
        binding.tvAddFriends.setFocusable(true);
        binding.tvAddFriends.setFocusableInTouchMode(true);
        binding.tvAddFriends.requestFocus();

        binding.tvFind.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The origin tag uses the key_from key, the same key that skipActivity passes to
            // MoreFriendsActivity.
            bundle.putString("key_from", "form_add_friends");
            IntentUtil.startActivityWithBundle(this, SearchHistoryForFriendActivity.class, bundle, false);
        });
        //初始化 RecyclerView
        initRecyclerView(binding.rvCover);
        initRecyclerView(binding.rvExpert);
        initRecyclerView(binding.rvRecommend);

        // Every adapter starts with an empty list. Rows arrive only through addData in success.
        mCoverFriendsAdapter = new CommonFriendsAdapter(R.layout.item_find_friends,
                new ArrayList<>());
        mExpertFriendsAdapter = new CommonFriendsAdapter(R.layout.item_find_friends,
                new ArrayList<>());
        mRecommendFriendsAdapter = new RecommendFriendsAdapter(R.layout.item_find_friends,
                new ArrayList<>());

        // All three adapters share one behaviour: add opens the verification screen and see opens
        // the profile page, each keyed by the row's id.
        mCoverFriendsAdapter.setListener(new AddFriendsAndSeeListener() {
            @Override
            public void addClick(String id) {
                verifyApply(id);
            }

            @Override
            public void seeHomePage(String id) {
                startHomePageActivity(id);
            }
        });

        mExpertFriendsAdapter.setListener(new AddFriendsAndSeeListener() {
            @Override
            public void addClick(String id) {
                verifyApply(id);
            }

            @Override
            public void seeHomePage(String id) {
                startHomePageActivity(id);
            }
        });

        mRecommendFriendsAdapter.setListener(new AddFriendsAndSeeListener() {
            @Override
            public void addClick(String id) {
                verifyApply(id);
            }

            @Override
            public void seeHomePage(String id) {
                startHomePageActivity(id);
            }
        });

        binding.rvCover.setAdapter(mCoverFriendsAdapter);
        binding.rvExpert.setAdapter(mExpertFriendsAdapter);
        binding.rvRecommend.setAdapter(mRecommendFriendsAdapter);

        // Footers are added once here, while headers are rebuilt on every load. Each footer passes
        // its own origin tag to skipActivity.
        mCoverFriendsAdapter.addFooterView(
                getFooterView("查看更多", () -> skipActivity("form_cover")));
        mExpertFriendsAdapter.addFooterView(
                getFooterView("更多专家行家", () -> skipActivity("form_expert")));
        mRecommendFriendsAdapter.addFooterView(
                getFooterView("更多人脉推荐", () -> skipActivity("form_recommend")));

        binding.tvMyFriends.setOnClickListener(
                v -> IntentUtil.startActivity(this, MyFriendsActivity.class, false));

        //新的朋友
        binding.tvNewFriends.setOnClickListener(v -> {
            // Flagged so that the new friends count and lists reload when this screen resumes.
            isRefresh = true;
            IntentUtil.startActivity(this, NewFriendsActivity.class, false);
        });

        //附近的人
        binding.tvNearbyPerson.setOnClickListener(v -> {
            // On success the delegate calls grantedPermissions, which opens the nearby screen.
            getPermissionDelegate(this).requestPermissions("查看附近的人需要定位权限",
                    "android.permission.ACCESS_COARSE_LOCATION");
        });

        //添加朋友
        binding.tvAddFriends.setOnClickListener(v -> {
            isRefresh = true;
            IntentUtil.startActivity(this, AddFriendsActivity.class, false);
        });
    }

    //申请添加朋友
    private void verifyApply(String id) {
        // The target screen receives the user id under the key "id", the same key the profile page
        // uses.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, VerifyApplyActivity.class, bundle, false);
    }

    //查看个人主页
    private void startHomePageActivity(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
    }

    //跳转到好友列表
    private void skipActivity(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("key_from", from);
        IntentUtil.startActivityWithBundle(getActivity(), MoreFriendsActivity.class, bundle, false);
    }

    /**
     * 获取头部
     */
    private View getHeadView(String title, String apply, boolean canClick,
            ApplyListener applyListener) {
        // A fresh header is inflated on each call, so callers must remove old headers first or
        // they would pile up.
        View headView = View.inflate(this, R.layout.layout_find_friends_head, null);
        TextView tvTitle = headView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvApply = headView.findViewById(R.id.tv_apply);
        // Any text other than the invitation gets the red colour, including the pending text and
        // the empty string. For example, "封面申请待审核" turns red, while "申请成为封面" keeps the layout
        // colour.
        if (!apply.contains("申请成为")) {
            tvApply.setTextColor(CompatUtil.getColor(this, R.color.da0023));
        }
        tvApply.setText(apply);
        if (canClick) {
            tvApply.setBackgroundResource(R.drawable.drawable_apply_r44);
        } else {
            // A resource id of 0 removes the background, so a header that cannot be clicked shows
            // plain text.
            tvApply.setBackgroundResource(0);
        }
        tvApply.setOnClickListener(v -> {
            // canClick is checked again inside the listener, so tapping a header that cannot be
            // clicked does nothing, and the recommend header's empty action never runs.
            if (canClick) {
                applyListener.applyClick();
            }
        });

        return headView;
    }

    private View getFooterView(String more, MoreFriendsListener moreFriendsListener) {
        View footerView = View.inflate(this, R.layout.layout_find_friends_footer, null);
        TextView tvMore = footerView.findViewById(R.id.tv_more);
        tvMore.setText(more);
        tvMore.setOnClickListener(v -> {
            moreFriendsListener.moreSeeFriendsClick();
        });
        return footerView;
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IFindFriendsPresenter.friIndex:
                // Stops the refresh spinner whether the load came from initialize or from a pull.
                binding.refreshLayout.finishRefresh();
                // The payload must be a FriendsFind, or the cast throws ClassCastException.
                FriendsFind friendsFind = FriendsFind.class.cast(object);
                //刷新的时候,清空数据
                if (isRefresh || isClear) {
                    // The data lists are cleared and the adapters notified. Headers are removed as
                    // well because each load adds new ones below.
                    mCoverFriendsAdapter.getData().clear();
                    mExpertFriendsAdapter.getData().clear();
                    mRecommendFriendsAdapter.getData().clear();
                    mCoverFriendsAdapter.notifyDataSetChanged();
                    mExpertFriendsAdapter.notifyDataSetChanged();
                    mRecommendFriendsAdapter.notifyDataSetChanged();
                    mCoverFriendsAdapter.removeAllHeaderView();
                    mExpertFriendsAdapter.removeAllHeaderView();
                    mRecommendFriendsAdapter.removeAllHeaderView();
                }
                // addData appends, so without the clear above a refresh would duplicate rows.
                mCoverFriendsAdapter.addData(friendsFind.cover_list);
                mExpertFriendsAdapter.addData(friendsFind.expert_list);
                mRecommendFriendsAdapter.addData(friendsFind.recom_list);
                // Header text and clickability come from the status. For example, cover_me "3"
                // gives "申请成为封面" and a clickable header that calls applyCover. cover_me "0" gives
                // "封面申请待审核" in red with no click.
                mCoverFriendsAdapter.addHeaderView(
                        getHeadView("封面人物", getStatus(friendsFind.cover_me, "封面"),
                                getCanClick(friendsFind.cover_me), () -> {
                                    mPresenter.applyCover();
                                }));
                mExpertFriendsAdapter.addHeaderView(
                        getHeadView("专家行家", getStatus(friendsFind.exper_me, "行家"),
                                getCanClick(friendsFind.exper_me), () -> {
                                    mPresenter.applyExpert();
                                }));
                // The recommend header has no status, so its apply text is empty and it never
                // responds to taps.
                mRecommendFriendsAdapter.addHeaderView(getHeadView("人脉推荐", "", false, () -> {

                }));
                // The count text is always set, but it is made visible only when the count is
                // non-zero. A zero count hides it.
                binding.tvNewFriendsCount.setText(friendsFind.new_friends_count + "");
                if (friendsFind.new_friends_count != 0) {
                    binding.tvNewFriendsCount.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNewFriendsCount.setVisibility(View.GONE);
                }

                // Only isRefresh is reset here. isClear keeps the value that onRefresh gave it.
                isRefresh = false;
                break;
            case IFindFriendsPresenter.applyCover:
                // The cover header is patched in place rather than rebuilt. Its text turns to
                // pending review, and its background and click listener are cleared.
                LinearLayout headerLayout = mCoverFriendsAdapter.getHeaderLayout();
                // The title is set again to the same text it already had. Only the apply view
                // really changes.
                TextView tvTitle = headerLayout.findViewById(R.id.tv_title);
                tvTitle.setText("封面人物");
                TextView tvApply = headerLayout.findViewById(R.id.tv_apply);
                tvApply.setTextColor(CompatUtil.getColor(this, R.color.da0023));
                tvApply.setText("封面申请待审核");
                tvApply.setBackgroundResource(0);
                tvApply.setOnClickListener(null);
                // The confirm dialog's button action is empty and only dismisses it.
                DialogUtils.createSureDialog(getSupportFragmentManager(),
                        "申请已提交,\n请等待客服与您进一步联系", "我知道了", () -> {
                }).show();
                break;
            case IFindFriendsPresenter.applyExpert:
                // Mirrors the cover case for the expert header, using the expert pending text.
                LinearLayout headerLayout1 = mExpertFriendsAdapter.getHeaderLayout();
                TextView tvTitle1 = headerLayout1.findViewById(R.id.tv_title);
                tvTitle1.setText("专家行家");
                TextView tvApply1 = headerLayout1.findViewById(R.id.tv_apply);
                tvApply1.setTextColor(CompatUtil.getColor(this, R.color.da0023));
                tvApply1.setText("行家申请待审核");
                tvApply1.setBackgroundResource(0);
                tvApply1.setOnClickListener(null);
                DialogUtils.createSureDialog(getSupportFragmentManager(),
                        "申请已提交,\n请等待客服与您进一步联系", "我知道了", () -> {
                }).show();
                break;
        }
    }

    /**
     * Maps a status code to header text. "0" gives "<type>申请待审核", "3" gives "申请成为<type>", and "1",
     * "2" or any other code gives an empty string. A null status throws NullPointerException
     * because the switch is on a String.
     */
    private String getStatus(String status, String typeText) {
        String text = "";
        switch (status) {
            case "0":
                text = typeText + "申请待审核";
                break;
            case "1":
                text = "";
                break;
            case "2":
                text = "";
                break;
            case "3":
                text = "申请成为" + typeText;
                break;
        }
        return text;
    }

    /**
     * Only status "3" allows applying. TextUtils.equals handles null, so a null status simply
     * returns false.
     */
    private boolean getCanClick(String status) {
        boolean click = false;
        if (TextUtils.equals(status, "3")) {
            click = true;
        }
        return click;
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // Stops the spinner on error as well, so a failed load does not leave it running.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void grantedPermissions() {
        // Flagged so that the hub reloads when the user comes back from the nearby screen.
        isRefresh = true;
        IntentUtil.startActivity(this, NearByPersonActivity.class, false);
    }

    @Override
    public void grantedEachPermission(Permission permission) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Marks the next result as a full replacement, then reloads all three lists through the
        // same friIndex call.
        isClear = true;
        mPresenter.friIndex();
    }
}
