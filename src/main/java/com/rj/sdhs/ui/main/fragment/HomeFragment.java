/*
 * Builds the home tab. The first lazy load and each pull-to-refresh ask MainHomeAndCoursePresenter
 * for homeMain, and success() spreads that one reply over the banner and the four list adapters.
 * Each adapter is created once in initEventAndData with its header already added. Every presenter
 * reply comes back through success(), keyed by the request's type constant. Sign-up and cancel
 * taps on official-activity rows arrive through SignUpAndCancelSignListener; their row index is
 * stored in mPosition before the request, so the later reply can update that row. The unread badge
 * is fetched again on each resume and refresh while signed in.
 */
package com.rj.sdhs.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.PicassoImageLoader;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.databinding.FragmentHomeBinding;
import com.rj.sdhs.ui.common.activity.QrScanActivity;
import com.rj.sdhs.ui.common.activity.SearchHistoryActivity;
import com.rj.sdhs.ui.common.listener.SignUpAndCancelSignListener;
import com.rj.sdhs.ui.common.presenter.IToolPresenter;
import com.rj.sdhs.ui.common.util.BannerUtil;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.home.activity.ActivityDetailActivity;
import com.rj.sdhs.ui.home.activity.HomeMoreActivity;
import com.rj.sdhs.ui.home.activity.MessageActivity;
import com.rj.sdhs.ui.home.activity.OfficialActivityDetailActivity;
import com.rj.sdhs.ui.home.activity.ReadDetailActivity;
import com.rj.sdhs.ui.home.activity.TribeActivity;
import com.rj.sdhs.ui.home.model.HotCourse;
import com.rj.sdhs.ui.home.model.OfficialActivity;
import com.rj.sdhs.ui.home.model.Read;
import com.rj.sdhs.ui.home.presenter.ITribePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.main.adapter.ActivityAdapter;
import com.rj.sdhs.ui.main.adapter.NewHotCourseAdapter;
import com.rj.sdhs.ui.main.adapter.ReadAdapter;
import com.rj.sdhs.ui.main.listener.MoreListener;
import com.rj.sdhs.ui.main.model.HomeBanner;
import com.rj.sdhs.ui.main.model.HomeMain;
import com.rj.sdhs.ui.main.model.UnReadMessageCount;
import com.rj.sdhs.ui.main.presenter.IMainHomeAndCoursePresenter;
import com.rj.sdhs.ui.main.presenter.impl.MainHomeAndCoursePresenter;
import com.rj.sdhs.ui.userinfo.adapter.TribeActivityForeseeAdapter;
import com.rj.sdhs.ui.userinfo.model.TribeActivityModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: banner, elite reading, hot courses, official activities and tribe activities from
 * homeMain, each section with its "更多"; scan, search, messages with the unread badge.
 */
public class HomeFragment extends BaseLazyFragment<MainHomeAndCoursePresenter, FragmentHomeBinding> implements IPresenter, SignUpAndCancelSignListener, OnRefreshListener {

    /**
     * The four adapters live as long as the fragment. success() only swaps their rows, so the
     * headers added in initEventAndData stay in place.
     */
    private ReadAdapter mReadAdapter;
    private NewHotCourseAdapter mHotCourseAdapter;
    private ActivityAdapter mActivityAdapter;
    private TribeActivityForeseeAdapter mTribeAdapter;
    /**
     * Latest homeMain reply. The banner click listener looks up its banner list by index, so the
     * list must stay in the same order as the images handed over in handBanner.
     */
    private HomeMain mHomeMain;
    /**
     * Data index of the last official activity signed up for or cancelled (results 8 and 9).
     */
    private int mPosition;

    /**
     * A null bundle leaves the fragment's arguments unset.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        // Runs on every return to the tab, so the badge is fetched again each time. The page
        // content itself is only loaded by lazyLoad and onRefresh.
        super.onResume();
        // The badge is only for signed-in users.
        if (ConstantsForUser.checkLogin()) {
            mPresenter.messageUnread(false);
        } else {
            binding.tvMessageTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEventAndData() {
        // Only pull-to-refresh is used, since homeMain is called with no page argument.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setOnRefreshListener(this);

        // All four lists share the same vertical, non-scrolling setup.
        initRecyclerView(binding.rvRead);
        initRecyclerView(binding.rvCourse);
        initRecyclerView(binding.rvActivity);
        initRecyclerView(binding.rvTribe);

        //精英导读
        mReadAdapter = new ReadAdapter(R.layout.item_read, new ArrayList<>());
        binding.rvRead.setAdapter(mReadAdapter);
        mReadAdapter.addHeaderView(getHeadView("精英导读", () -> toMore("form_read")));
        mReadAdapter.setOnItemClickListener((adapter, view, position) -> {
            Read read = mReadAdapter.getData().get(position);
            // The view count goes up locally, as in the full list.
            read.times = (Integer.parseInt(read.times) + 1) + "";
            mReadAdapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            // Example: a row whose times is "41" shows "42" before ReadDetailActivity opens. The
            // detail screen gets id as an int, so id must be a numeric string.
            bundle.putInt("id", Integer.parseInt(read.id));
            IntentUtil.startActivityWithBundle(getActivity(), ReadDetailActivity.class, bundle, false);
        });

        //热门课程
        mHotCourseAdapter = new NewHotCourseAdapter(R.layout.item_new_hot_course, new ArrayList<>());
        binding.rvCourse.setAdapter(mHotCourseAdapter);
        mHotCourseAdapter.addHeaderView(getHeadView("热门课程", () -> toMore("form_hot_course")));
        mHotCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotCourse hotCourse = mHotCourseAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // catid 1 is a project course, 2 a seminar.
            if (TextUtils.equals(hotCourse.catid, "1")) {
                // A project detail is opened with courseid, and a seminar detail with curid. A row
                // with any other catid does nothing when tapped.
                bundle.putString("id", hotCourse.courseid);
                IntentUtil.startActivityWithBundle(getActivity(), ProjectDetailActivity.class, bundle, false);
            } else if (TextUtils.equals(hotCourse.catid, "2")) {
                bundle.putString("id", hotCourse.curid);
                IntentUtil.startActivityWithBundle(getActivity(), SeminarCourseDetailActivity.class, bundle, false);
            }
        });

        //官方活动
        mActivityAdapter = new ActivityAdapter(R.layout.item_activity, new ArrayList<>(), this);
        binding.rvActivity.setAdapter(mActivityAdapter);
        mActivityAdapter.addHeaderView(getHeadView("官方活动", () -> toMore("form_official_activity")));
        mActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", Integer.parseInt(mActivityAdapter.getData().get(position).id));
            IntentUtil.startActivityWithBundle(getActivity(), OfficialActivityDetailActivity.class, bundle, false);
        });

        //部落活动
        mTribeAdapter = new TribeActivityForeseeAdapter(R.layout.item_activity, new ArrayList<>(), null);
        binding.rvTribe.setAdapter(mTribeAdapter);
        // Unlike the other three sections, this header's more link opens TribeActivity, not
        // HomeMoreActivity.
        mTribeAdapter.addHeaderView(getHeadView("部落活动", () -> IntentUtil.startActivity(getActivity(), TribeActivity.class, false)));
        mTribeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", Integer.parseInt(mTribeAdapter.getData().get(position).id));
            IntentUtil.startActivityWithBundle(getActivity(), ActivityDetailActivity.class, bundle, false);
        });
        // The "查看更多" under the sections leads to the tribes.
        binding.tvMore.setOnClickListener(v -> IntentUtil.startActivity(getActivity(), TribeActivity.class, false));

        // position indexes mHomeMain.banner, which handBanner turned into images in the same
        // order.
        binding.banner.setOnBannerListener(position -> BannerUtil.HandleBannerSkip(mHomeMain.banner.get(position), getActivity()));

        binding.ivScan.setOnClickListener(v -> IntentUtil.startActivity(getActivity(), QrScanActivity.class, false));
        binding.tvSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_course_search");
            IntentUtil.startActivityWithBundle(getActivity(), SearchHistoryActivity.class, bundle, false);
        });
        // A tap while signed out opens login instead of the message list.
        binding.ivMessage.setOnClickListener(v -> {
            if (ConstantsForUser.checkLogin()) {
                IntentUtil.startActivity(getActivity(), MessageActivity.class, false);
            } else {
                IntentUtil.startActivity(getActivity(), LoginActivity.class, false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Base-class hook for the first load; after that, homeMain is only requested again from
        // onRefresh.
        mPresenter.homeMain();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lists scroll with the page, not on their own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void toMore(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("key_from", from);
        IntentUtil.startActivityWithBundle(getActivity(), HomeMoreActivity.class, bundle, false);
    }

    /**
     * Section header with its title; its tv_more forwards to the listener.
     */
    private View getHeadView(String title, MoreListener listener) {
        // A fresh view is inflated on each call, so every adapter gets its own header.
        View view = View.inflate(getContext(), R.layout.layout_home_head, null);
        TextView tv_head = view.findViewById(R.id.tv_head);
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(v -> listener.onClick());
        tv_head.setText(title);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(int type, Object object) {
        switch (type) {
            // The reply's type constant picks the case; other types are ignored.
            case IMainHomeAndCoursePresenter.homeMain:
                // Stops the pull spinner, whichever call started this load.
                binding.refreshLayout.finishRefresh();
                mHomeMain = HomeMain.class.cast(object);
                // Each section is replaced whole, and a null list from the reply empties that
                // section.
                handBanner(mHomeMain.banner);
                setData(mReadAdapter, mHomeMain.reading);
                setData(mHotCourseAdapter, mHomeMain.hot);
                setData(mActivityAdapter, mHomeMain.event);
                setData(mTribeAdapter, mHomeMain.act);
                break;
            case IToolPresenter.messageUnread:
                int count = UnReadMessageCount.class.cast(object).count;
                ConstantsForUser.saveUnReadMsgNum(count);
                // Example: 150 shows "99+", 7 shows "7", and 0 hides the badge. The count is also
                // saved in ConstantsForUser first.
                binding.tvMessageTip.setText(count > 99 ? "99+" : count + "");
                binding.tvMessageTip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
            case ITribePresenter.signUpForOfficial:
                ToastUtil.s("报名成功");
                // mPosition was set in signUp just before the request. The row is changed in
                // place: sign_me becomes 1 and the numeric string sign_num goes up by one, for
                // example "12" to "13".
                OfficialActivity signed = mActivityAdapter.getData().get(mPosition);
                signed.sign_me = 1;
                signed.sign_num = (Integer.parseInt(signed.sign_num) + 1) + "";
                mActivityAdapter.notifyDataSetChanged();
                break;
            case ITribePresenter.cancelSignUpForOfficial:
                ToastUtil.s("已取消报名");
                // This is the reverse of a sign-up: sign_me goes back to 0 and sign_num drops by
                // one, for example "13" to "12".
                OfficialActivity cancelled = mActivityAdapter.getData().get(mPosition);
                cancelled.sign_me = 0;
                cancelled.sign_num = (Integer.parseInt(cancelled.sign_num) - 1) + "";
                mActivityAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Replaces a section's rows; a missing list empties it.
     */
    private <T> void setData(BaseQuickAdapter<T, ?> adapter, List<T> list) {
        // The adapter's own list is cleared and refilled rather than replaced, and then every row
        // is redrawn.
        adapter.getData().clear();
        if (list != null) {
            adapter.getData().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理banner
     */
    private void handBanner(List<HomeBanner> bannerList) {
        // URLs are built in banner order, so a click position maps back to the same HomeBanner. A
        // null list gives an empty banner.
        List<String> images = new ArrayList<>();
        if (bannerList != null) {
            for (HomeBanner homeBanner : bannerList) {
                images.add(ResponseUtils.getImageUrlPath(homeBanner.pic));
            }
        }
        // handBanner runs on every homeMain reply, so the banner is released before it starts
        // again with the new images, which change every 3000 ms.
        binding.banner.releaseBanner();
        binding.banner.setImages(images).setDelayTime(3000).setImageLoader(new PicassoImageLoader()).start();
        binding.banner.setIndicatorGravity(6);
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Stops the pull spinner so a failed load does not leave it running.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void signUp(String id, int itemPosition) {
        // Stored before the request because the reply in success carries no row index.
        mPosition = itemPosition;
        mPresenter.signUpForOfficial(id);
    }

    @Override
    public void cancelSign(String id, int itemPosition) {
        mPosition = itemPosition;
        mPresenter.cancelSignUpForOfficial(id);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads the page content and, for signed-in users only, the badge.
        mPresenter.homeMain();
        if (ConstantsForUser.checkLogin()) {
            mPresenter.messageUnread(false);
        }
    }
}
