/*
 * Drives the course tab. lazyLoad and pull-to-refresh both call courseMain, whose result fills the
 * banner and two lists. onResume and refresh also fetch the unread count, but only when signed in.
 * The project list mixes curriculum items with EDP entries turned into CurriculumBean marked
 * isEdp, and the tap handler uses that flag to pick a detail screen. mCourseMain keeps the last
 * result for banner taps, and both success and showError end the refresh.
 */
package com.rj.sdhs.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseLazyFragment;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.PicassoImageLoader;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.databinding.FragmentCourseBinding;
import com.rj.sdhs.ui.common.activity.SearchHistoryActivity;
import com.rj.sdhs.ui.common.presenter.IToolPresenter;
import com.rj.sdhs.ui.common.util.BannerUtil;
import com.rj.sdhs.ui.course.activity.EdpDetailActivity;
import com.rj.sdhs.ui.course.activity.OnlineListenerCourseListActivity;
import com.rj.sdhs.ui.course.activity.ProjectCourseActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseListActivity;
import com.rj.sdhs.ui.home.activity.MessageActivity;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.main.adapter.OpenClassAdapter;
import com.rj.sdhs.ui.main.adapter.ProjectAdapter;
import com.rj.sdhs.ui.main.model.CourseMain;
import com.rj.sdhs.ui.main.model.HomeBanner;
import com.rj.sdhs.ui.main.model.UnReadMessageCount;
import com.rj.sdhs.ui.main.presenter.IMainHomeAndCoursePresenter;
import com.rj.sdhs.ui.main.presenter.impl.MainHomeAndCoursePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程: banner, project courses (with the EDP cards), seminar categories and the free / paid
 * online courses, from courseMain; search and messages with the unread badge.
 */
public class CourseFragment extends BaseLazyFragment<MainHomeAndCoursePresenter, FragmentCourseBinding> implements IPresenter, OnRefreshListener {

    private ProjectAdapter mProjectAdapter;
    private OpenClassAdapter mOpenClassAdapter;
    private CourseMain mCourseMain;

    public static CourseFragment newInstance(Bundle bundle) {
        CourseFragment fragment = new CourseFragment();
        // A null bundle leaves the fragment with no arguments at all.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When signed in, the badge is refreshed on every resume; when signed out, it is hidden
        // and nothing is requested.
        if (ConstantsForUser.checkLogin()) {
            mPresenter.messageUnread(false);
        } else {
            binding.tvMessageTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEventAndData() {
        // Only pull-down refresh is used here; there is no load-more paging.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setOnRefreshListener(this);

        //项目课程
        binding.layoutProject.tvHead.setText("项目课程");
        // Project courses have no "more" link; the whole list is shown inline.
        binding.layoutProject.tvMore.setVisibility(View.GONE);
        initRecyclerView(binding.rvProject);
        mProjectAdapter = new ProjectAdapter(R.layout.item_triber_label, new ArrayList<>());
        binding.rvProject.setAdapter(mProjectAdapter);
        mProjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseMain.CurriculumBean curriculum = mProjectAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // isEdp marks entries that success built from edp: these open by id alone, while
            // curriculum items pass the whole bean.
            if (curriculum.isEdp) {
                bundle.putString("id", curriculum.id);
                IntentUtil.startActivityWithBundle(getActivity(), EdpDetailActivity.class, bundle, false);
            } else {
                bundle.putSerializable("project_course", curriculum);
                IntentUtil.startActivityWithBundle(getActivity(), ProjectCourseActivity.class, bundle, false);
            }
        });

        //研讨课程
        binding.layoutOpenClass.tvHead.setText("研讨课程");
        binding.layoutOpenClass.tvMore.setOnClickListener(v -> {
            // No category: the list starts with all seminars.
            CourseMain.SeminarBean all = new CourseMain.SeminarBean();
            all.name = "研讨课程";
            toSeminarList(all);
        });
        initRecyclerView(binding.recyclerView);
        mOpenClassAdapter = new OpenClassAdapter(R.layout.item_triber_label, new ArrayList<>());
        binding.recyclerView.setAdapter(mOpenClassAdapter);
        // Each category opens the same list screen with its own SeminarBean.
        mOpenClassAdapter.setOnItemClickListener((adapter, view, position) -> toSeminarList(mOpenClassAdapter.getData().get(position)));

        //网络课程: free_type 2 free, 1 paid, 0 both
        binding.layoutOnline.tvHead.setText("网络课程");
        // The three entry points share one screen and differ only in the name and the free_type
        // they pass.
        binding.layoutOnline.tvMore.setOnClickListener(v -> toOnlineList("网络课程", 0));
        binding.ivOnLineFree.setOnClickListener(v -> toOnlineList("免费课程", 2));
        binding.ivOnLinePay.setOnClickListener(v -> toOnlineList("付费课程", 1));

        // Positions line up with mCourseMain.banner because handBanner builds the images from that
        // same list in order; mCourseMain is null until the first result arrives.
        binding.banner.setOnBannerListener(position -> BannerUtil.HandleBannerSkip(mCourseMain.banner.get(position), getActivity()));

        binding.tvSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_course_search");
            IntentUtil.startActivityWithBundle(getActivity(), SearchHistoryActivity.class, bundle, false);
        });
        binding.ivMessage.setOnClickListener(v -> {
            // Signed-out users are sent to sign-in instead of to messages.
            if (ConstantsForUser.checkLogin()) {
                IntentUtil.startActivity(getActivity(), MessageActivity.class, false);
            } else {
                IntentUtil.startActivity(getActivity(), LoginActivity.class, false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first fetch happens here; the unread count is handled by onResume instead.
        mPresenter.courseMain();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so that the list does not scroll on its own inside the
        // page.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void toSeminarList(CourseMain.SeminarBean seminar) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("seminar_course", seminar);
        IntentUtil.startActivityWithBundle(getActivity(), SeminarCourseListActivity.class, bundle, false);
    }

    private void toOnlineList(String name, int freeType) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("free_type", freeType);
        IntentUtil.startActivityWithBundle(getActivity(), OnlineListenerCourseListActivity.class, bundle, false);
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            case IMainHomeAndCoursePresenter.courseMain:
                // The refresh is ended first, so the spinner stops even if building the lists
                // below throws.
                binding.refreshLayout.finishRefresh();
                mCourseMain = CourseMain.class.cast(object);
                handBanner(mCourseMain.banner);
                // Cleared and refilled in place on each load, so a refresh replaces the rows
                // rather than adding to them.
                mProjectAdapter.getData().clear();
                if (mCourseMain.curriculum != null) {
                    mProjectAdapter.getData().addAll(mCourseMain.curriculum);
                }
                // The EDP cards are listed with the projects and open the EDP detail.
                if (mCourseMain.edp != null) {
                    for (CourseMain.EdpBean edp : mCourseMain.edp) {
                        // Only id, name and image are copied; every other CurriculumBean field
                        // keeps its default.
                        CourseMain.CurriculumBean curriculum = new CourseMain.CurriculumBean();
                        curriculum.id = edp.id;
                        curriculum.name = edp.name;
                        curriculum.image = edp.image;
                        curriculum.isEdp = true;
                        mProjectAdapter.getData().add(curriculum);
                    }
                }
                // One redraw after both sources are added: 3 curriculum items and 2 edp entries
                // give 5 rows, with the EDP entries last.
                mProjectAdapter.notifyDataSetChanged();
                mOpenClassAdapter.getData().clear();
                if (mCourseMain.seminar != null) {
                    mOpenClassAdapter.getData().addAll(mCourseMain.seminar);
                }
                mOpenClassAdapter.notifyDataSetChanged();
                break;
            case IToolPresenter.messageUnread:
                // The count is saved through ConstantsForUser as well as shown on the badge.
                int count = UnReadMessageCount.class.cast(object).count;
                ConstantsForUser.saveUnReadMsgNum(count);
                // The badge text caps at 99+: 5 shows "5", 120 shows "99+", and 0 hides the badge.
                binding.tvMessageTip.setText(count > 99 ? "99+" : count + "");
                binding.tvMessageTip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * 处理banner
     */
    private void handBanner(List<HomeBanner> bannerList) {
        List<String> images = new ArrayList<>();
        // A null banner list gives an empty image list rather than an error.
        if (bannerList != null) {
            for (HomeBanner homeBanner : bannerList) {
                images.add(ResponseUtils.getImageUrlPath(homeBanner.pic));
            }
        }
        // The old banner is released before the new images are set, so a refresh restarts it with
        // the new list.
        binding.banner.releaseBanner();
        // Slides change every 3000 ms, and Picasso loads each address.
        binding.banner.setImages(images).setDelayTime(3000).setImageLoader(new PicassoImageLoader()).start();
        binding.banner.setIndicatorGravity(6);
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable throwable) {
        // Keeps the base error handling and also stops the refresh spinner, since a failed
        // courseMain never reaches success.
        super.showError(throwable);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh repeats both loads; when signed out, the badge request is skipped and the
        // badge stays as onResume left it.
        mPresenter.courseMain();
        if (ConstantsForUser.checkLogin()) {
            mPresenter.messageUnread(false);
        }
    }
}
