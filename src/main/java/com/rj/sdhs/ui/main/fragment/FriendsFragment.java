/*
 * Fragment for an alumni home screen: a banner, the latest resources, responses to the user's own
 * requests, new-contact reminders and new questions. Pull-to-refresh calls the presenter's
 * alumnusIndex, and success then fills all four adapters and the red "(n)" counts beside each
 * "more" link. Row callbacks for inviting and passing verification send a presenter request and
 * store the row position. The matching success case then updates that row. Each button except the
 * banner and list rows first checks login, and opens LoginActivity instead when the user is logged
 * out.
 */
package com.rj.sdhs.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.PicassoImageLoader;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.FragmentFriendsBinding;
import com.rj.sdhs.ui.common.util.BannerUtil;
import com.rj.sdhs.ui.friends.activities.AskActivity;
import com.rj.sdhs.ui.friends.activities.FindResourcesActivity;
import com.rj.sdhs.ui.friends.activities.MakeFriendsActivity;
import com.rj.sdhs.ui.friends.activities.NewFriendsActivity;
import com.rj.sdhs.ui.friends.activities.ProblemDetailActivity;
import com.rj.sdhs.ui.friends.activities.ResourcesDetailActivity;
import com.rj.sdhs.ui.friends.listener.PassVerifyListener;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.main.adapter.ChanceAdapter;
import com.rj.sdhs.ui.main.adapter.InvitedAdapter;
import com.rj.sdhs.ui.main.adapter.RemindAskMessageAdapter;
import com.rj.sdhs.ui.main.adapter.RemindFriendsAdapter;
import com.rj.sdhs.ui.main.listener.InviteListener;
import com.rj.sdhs.ui.main.listener.MoreListener;
import com.rj.sdhs.ui.main.listener.ToSeeListener;
import com.rj.sdhs.ui.main.model.AlumnusIndex;
import com.rj.sdhs.ui.main.model.HomeBanner;
import com.rj.sdhs.ui.main.presenter.IAlumnusPresenter;
import com.rj.sdhs.ui.main.presenter.impl.AlumnusPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendsFragment extends BaseLazyFragment<AlumnusPresenter, FragmentFriendsBinding> implements IPresenter, PassVerifyListener, InviteListener, ToSeeListener, View.OnClickListener, RemindAskMessageAdapter.ToSeeAnswerListener, OnRefreshListener {

    private ChanceAdapter mChanceAdapter;
    private InvitedAdapter mInvitedAdapter;
    private RemindFriendsAdapter mRemindFriendsAdapter;
    private RemindAskMessageAdapter mRemindAskMessageAdapter;

    /**
     * Position of the resource row whose invite was last sent; success reads it when the invited
     * response arrives, so only the latest click is tracked.
     */
    private int mChancePosition;
    /**
     * Position of the contact row last passed; read back in success for the adoptApply case.
     */
    private int mFriendsPosition;
    /**
     * Nothing in this class assigns it, so it stays true. If it were false, success would empty
     * the contacts and questions lists even when the response has items.
     */
    private boolean isAddHead = true;
    /**
     * Latest index response; the banner click listener indexes its banner list, so clicks map to
     * entries of the most recent load.
     */
    private AlumnusIndex mAlumnusIndex;
    /**
     * Set by onRefresh and never reset here; while true, success clears every list before adding,
     * so repeated refreshes replace rows instead of appending duplicates.
     */
    private boolean isHandleRefresh;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }

    /**
     * The bundle becomes the fragment's arguments only when non-null; a null bundle leaves
     * arguments unset.
     */
    public static FriendsFragment newInstance(Bundle bundle) {
        FriendsFragment fragment = new FriendsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    /**
     * Tourists get neither the refresh nor the banner focus. For others, autoRefresh runs the
     * refresh animation and fires onRefresh, so data reloads on every resume while logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!BaseApp.isTourist()) {
            if (ConstantsForUser.checkLogin()) {
                binding.refreshLayout.autoRefresh();
            }
            binding.banner.setFocusable(true);
            binding.banner.requestFocus();
            binding.banner.requestFocusFromTouch();
        }
    }

    @Override
    protected void initEventAndData() {
        // Only pull-down refresh is used; the index is loaded in one request with no paging.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.banner.setFocusable(true);
        binding.banner.requestFocus();
        binding.banner.requestFocusFromTouch();
        binding.tvFriendsSearchResources.setOnClickListener(this);
        binding.tvFriendsSearchProblem.setOnClickListener(this);
        binding.tvFriendsMake.setOnClickListener(this);

        binding.layoutHead.tvHead.setText("最新商机提醒");


        // The top head's more link goes to LoginActivity when logged out, otherwise to
        // FindResourcesActivity.
        binding.layoutHead.tvMore.setOnClickListener((v) -> {
            if (!ConstantsForUser.checkLogin()) {
                IntentUtil.startActivity(getActivity(), LoginActivity.class, false);
            } else {
                IntentUtil.startActivity(getActivity(), FindResourcesActivity.class, false);
            }
        });

        initRecyclerView(binding.rvChance);
        initRecyclerView(binding.rvAsk);
        initRecyclerView(binding.rvFriends);
        initRecyclerView(binding.rvInvited);

        //最新商机
        mChanceAdapter = new ChanceAdapter(this, R.layout.item_chance, new ArrayList<>());
        binding.rvChance.setAdapter(mChanceAdapter);
        // The isShow extra is false only when is_me equals "1". A null or "0" is_me yields true,
        // because TextUtils.equals treats null as unequal.
        mChanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mChanceAdapter.getData().get(position).id);
            bundle.putBoolean("isShow", TextUtils.equals(mChanceAdapter.getData().get(position).is_me, "1")?false:true);
            IntentUtil.startActivityWithBundle(getActivity(), ResourcesDetailActivity.class, bundle, false);
        });

        //应邀
        mInvitedAdapter = new InvitedAdapter(this, R.layout.item_invited, new ArrayList<>());
        binding.rvInvited.setAdapter(mInvitedAdapter);
        mInvitedAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShow", TextUtils.equals(mInvitedAdapter.getData().get(position).is_me, "1")?false:true);
            bundle.putString("id", mInvitedAdapter.getData().get(position).id);
            IntentUtil.startActivityWithBundle(getActivity(), ResourcesDetailActivity.class, bundle, false);

        });

        //新人脉
        mRemindFriendsAdapter = new RemindFriendsAdapter(this, R.layout.item_remind_friends, new ArrayList<>());
        binding.rvFriends.setAdapter(mRemindFriendsAdapter);
        // Every row opens the same NewFriendsActivity; the clicked position is not passed on.
        mRemindFriendsAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtil.startActivity(getActivity(), NewFriendsActivity.class, false);
        });

        //最新问答
        mRemindAskMessageAdapter = new RemindAskMessageAdapter(R.layout.item_remind_ask_message, new ArrayList<>(), this);
        binding.rvAsk.setAdapter(mRemindAskMessageAdapter);
        mRemindAskMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mRemindAskMessageAdapter.getData().get(position).id);
            IntentUtil.startActivityWithBundle(getActivity(), ProblemDetailActivity.class, bundle, false);
        });

        binding.refreshLayout.setOnRefreshListener(this);
        // Banner positions match banner list indexes because handBanner builds the image list in
        // the same order.
        binding.banner.setOnBannerListener(position -> {
            BannerUtil.HandleBannerSkip(mAlumnusIndex.banner.get(position), getActivity());
        });

        // Headers are added once here, not per load; success later looks up each adapter's header
        // tv_more to write its count.
        mRemindFriendsAdapter.addHeaderView(getHeadView("最新人脉提醒", () -> {
            IntentUtil.startActivity(getActivity(), NewFriendsActivity.class, false);
        }));

        mRemindAskMessageAdapter.addHeaderView(getHeadView("最新问题提醒", () -> {
            IntentUtil.startActivity(getActivity(), AskActivity.class, false);
        }));
    }

    /**
     * Empty, so loading relies on the autoRefresh in onResume rather than on lazy loading.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Nested scrolling is turned off on each list, so the lists move with the outer scrolling
     * container instead of scrolling on their own.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Inflates the shared head layout with no parent, sets the title and routes taps on its
     * tv_more to the given listener.
     */
    private View getHeadView(String title, MoreListener listener) {
        View view = View.inflate(getContext(), R.layout.layout_home_head, null);
        TextView tv_head = view.findViewById(R.id.tv_head);
        TextView tv_more = view.findViewById(R.id.tv_more);

        tv_more.setOnClickListener((v) -> {
            listener.onClick();
        });

        tv_head.setText(title);

        return view;
    }


    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IAlumnusPresenter.alumnusIndex:
                binding.banner.setFocusable(true);
                binding.banner.requestFocus();
                binding.banner.requestFocusFromTouch();
                // The refresh spinner stops before the data is applied, whether or not the later
                // steps succeed.
                binding.refreshLayout.finishRefresh();
                // releaseBanner drops the previous images before handBanner starts the banner
                // again with the new list.
                if (isHandleRefresh) {
                    binding.banner.releaseBanner();
                    mChanceAdapter.getData().clear();
                    mInvitedAdapter.getData().clear();
                    mRemindFriendsAdapter.getData().clear();
                    mRemindAskMessageAdapter.getData().clear();
                }
                // The cast throws ClassCastException if the presenter passes anything other than
                // an AlumnusIndex for this type.
                mAlumnusIndex = AlumnusIndex.class.cast(object);
                ConstantsForUser.saveIsStudentFlag(mAlumnusIndex.is_student);
                //处理banner
                handBanner(mAlumnusIndex.banner);

                //最新商机
                binding.tvChanceCount.setText("有同学发布了" + mAlumnusIndex.resources.see_res_count + "个新的资源");
                // Clearing getData() directly bypasses adapter notification, hence the explicit
                // notifyDataSetChanged; addData appends and notifies on its own.
                if (mAlumnusIndex.resources.list == null || mAlumnusIndex.resources.list.isEmpty()) {
                    mChanceAdapter.getData().clear();
                    mChanceAdapter.notifyDataSetChanged();
                } else {
                    mChanceAdapter.addData(mAlumnusIndex.resources.list);
                }

                //应邀
                binding.tvInvited.setText("你的需求有" + mAlumnusIndex.resources.my_res_count + "人应邀");
                if (mAlumnusIndex.resources.mylist == null || mAlumnusIndex.resources.mylist.isEmpty()) {
                    mInvitedAdapter.getData().clear();
                    mInvitedAdapter.notifyDataSetChanged();
                } else {
                    mInvitedAdapter.addData(mAlumnusIndex.resources.mylist);
                }

                //最新人脉
                if (mAlumnusIndex.new_friends == null || mAlumnusIndex.new_friends.isEmpty() || !isAddHead) {
                    mRemindFriendsAdapter.getData().clear();
                    mRemindFriendsAdapter.notifyDataSetChanged();
                } else {
                    mRemindFriendsAdapter.addData(mAlumnusIndex.new_friends);
                }

                //最新提问
                if (mAlumnusIndex.asks == null || mAlumnusIndex.asks.isEmpty() || !isAddHead) {
                    mRemindAskMessageAdapter.getData().clear();
                    mRemindAskMessageAdapter.notifyDataSetChanged();
                } else {
                    mRemindAskMessageAdapter.addData(mAlumnusIndex.asks);
                }

                // The link reads "更多" in grey, then the count in red parentheses; for example
                // new_resources_num 3 gives "更多(3)", and 0 gives plain "更多".
                TextViewUtil.ColorfulText colorfulText4 = TextViewUtil.getColorfulText("更多", R.color.g919191, 13);
                TextViewUtil.ColorfulText colorfulText5 = TextViewUtil.getColorfulText(mAlumnusIndex.new_resources_num == 0 ? "" : "(" + mAlumnusIndex.new_resources_num + ")", R.color.da0023, 13);
                TextViewUtil.setColorfulTextView(binding.layoutHead.tvMore, colorfulText4, colorfulText5);


                // The header layout holds the view made by getHeadView, so its tv_more is the one
                // wired to NewFriendsActivity.
                LinearLayout headerLayout = mRemindFriendsAdapter.getHeaderLayout();
                TextViewUtil.ColorfulText colorfulText = TextViewUtil.getColorfulText("更多", R.color.g919191, 13);
                TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText(mAlumnusIndex.new_friends_num == 0 ? "" : "(" + mAlumnusIndex.new_friends_num + ")", R.color.da0023, 13);
                TextView headTv = headerLayout.findViewById(R.id.tv_more);
                TextViewUtil.setColorfulTextView(headTv, colorfulText, colorfulText1);

                // Same pattern as the contacts header, using new_ask_num for the questions header.
                LinearLayout askHeaderLayout = mRemindAskMessageAdapter.getHeaderLayout();
                TextViewUtil.ColorfulText colorfulText2 = TextViewUtil.getColorfulText("更多", R.color.g919191, 13);
                TextViewUtil.ColorfulText colorfulText3 = TextViewUtil.getColorfulText(mAlumnusIndex.new_ask_num == 0 ? "" : "(" + mAlumnusIndex.new_ask_num + ")", R.color.da0023, 13);
                TextView askTv = askHeaderLayout.findViewById(R.id.tv_more);
                TextViewUtil.setColorfulTextView(askTv, colorfulText2, colorfulText3);

                break;
            case IAlumnusPresenter.invited:
                ToastUtil.s(BaseApp.msg);
                // mChanceAdapter has no header, so the stored data index equals the adapter
                // position passed to notifyItemChanged.
                mChanceAdapter.getData().get(mChancePosition).is_invited = "1";
                mChanceAdapter.notifyItemChanged(mChancePosition);
                break;
            case IAlumnusPresenter.adoptApply:
                ToastUtil.s(BaseApp.msg);
                // Marks the stored row as passed; the full notifyDataSetChanged avoids mapping the
                // data index to an adapter position shifted by the header.
                mRemindFriendsAdapter.getData().get(mFriendsPosition).isPass = true;
                mRemindFriendsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 处理banner
     */
    private void handBanner(List<HomeBanner> bannerList) {
        // One image URL per banner entry, in list order; an empty list starts the banner with no
        // images.
        List<String> images = new ArrayList<>();
        for (HomeBanner homeBanner : bannerList) {
            images.add(ResponseUtils.getImageUrlPath(homeBanner.pic));
        }
        //设置图片集合
        binding.banner.setImages(images).setDelayTime(3000).setImageLoader(new PicassoImageLoader()).start();
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(6);
    }

    /**
     * Failure callbacks leave the screen as it was; showError is what stops the spinner.
     */
    @Override
    public void fail(int type, Object object) {

    }

    /**
     * Without finishRefresh here, a failed request would leave the pull-to-refresh spinner
     * running.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        binding.refreshLayout.finishRefresh();
    }

    /**
     * The position is kept so that the adoptApply success case can mark this row passed.
     */
    @Override
    public void onClickPass(String id, int position) {
        mPresenter.adoptApply(id, 2);
        mFriendsPosition = position;
    }

    /**
     * The position is kept so that the invited success case can set is_invited on this row.
     */
    @Override
    public void onClickInvite(String id, int position) {
        mPresenter.invited(id);
        mChancePosition = position;
    }

    /**
     * Opens resource detail with only the id, without the isShow extra the row click listeners
     * send.
     */
    @Override
    public void toSee(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(getActivity(), ResourcesDetailActivity.class, bundle, false);
    }

    /**
     * The login check covers all three buttons; a logged-out tap on any of them opens
     * LoginActivity.
     */
    @Override
    public void onClick(View view) {
        if (!ConstantsForUser.checkLogin()) {
            IntentUtil.startActivity(getActivity(), LoginActivity.class, false);
        } else {
            switch (view.getId()) {
                case R.id.tv_friends_search_resources:
                    IntentUtil.startActivity(getActivity(), FindResourcesActivity.class, false);
                    break;
                case R.id.tv_friends_search_problem:
                    IntentUtil.startActivity(getActivity(), AskActivity.class, false);
                    break;
                case R.id.tv_friends_make:
                    IntentUtil.startActivity(getActivity(), MakeFriendsActivity.class, false);
                    break;
            }
        }
    }

    /**
     * Opens question detail with only the id, the same extra the question row click sends.
     */
    @Override
    public void toSeeAnswer(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.startActivityWithBundle(getActivity(), ProblemDetailActivity.class, bundle, false);
    }

    /**
     * The flag is set before the request so that the success response replaces the lists instead
     * of appending to them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isHandleRefresh = true;
        mPresenter.alumnusIndex(false);
    }

}
