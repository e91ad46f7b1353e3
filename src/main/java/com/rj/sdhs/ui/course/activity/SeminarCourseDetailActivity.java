/*
 * Shows one seminar course's details and the actions a user can take on it. initialize reads the
 * course id from the intent, wires the toolbar, asks the presenter for the detail and builds the
 * study-note page. The presenter reports back through success, switched on request code. The
 * detail result fills the header, the info text, the audition, collect and sign-up buttons, and a
 * two-page pager holding the outline and the notes. Collect add and remove results swap the icon
 * and the click listener, so the next tap does the opposite. Most account actions send logged-out
 * users to the login screen first.
 */
package com.rj.sdhs.ui.course.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivitySeminarCourseDetailBinding;
import com.rj.sdhs.ui.common.adapter.FragmentAdapter;
import com.rj.sdhs.ui.common.fragment.WebViewForCourseFragment;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.course.fragment.StudyNoteFragment;
import com.rj.sdhs.ui.course.model.SemInfo;
import com.rj.sdhs.ui.course.presenter.ICoursePresenter;
import com.rj.sdhs.ui.course.presenter.impl.CoursePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 研讨课程的详情界面
 */

public class SeminarCourseDetailActivity extends BaseActivity<CoursePresenter, ActivitySeminarCourseDetailBinding> implements IPresenter, ShareUtil.ShareSuccessCallListener {

    /**
     * Course id taken from the launching intent. It is sent to the presenter and put into the
     * audition, note and collect calls.
     */
    private String mId;
    /**
     * Stays null until the detail request succeeds. The share button checks it so that taps before
     * then do nothing.
     */
    private SemInfo mSemInfo;

    /**
     * Fixed at two entries, one per pager page: index 0 is the outline and index 1 is the notes.
     * It is filled each time a detail result arrives.
     */
    private String[] childTitles = new String[2];
    /**
     * Keyed by page position 0 and 1, matching childTitles. FragmentAdapter gets both together.
     */
    private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();

    private WebViewForCourseFragment mOutlineFragment;
    private StudyNoteFragment mStudyNoteFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seminar_course_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    /**
     * Puts the apply button in its done state: grey background, white "applied" text, and clicks
     * turned off.
     */
    public void refresh() {
        binding.tvApply.setText("已申请试听");
        binding.tvApply.setTextColor(CompatUtil.getColor(this, R.color.ffffff));
        binding.tvApply.setBackgroundResource(R.drawable.drawable_disable_click);
        binding.tvApply.setClickable(false);
    }

    @Override
    protected void initialize() {
        mId = getIntent().getStringExtra("id");
        binding.myToolbar.tvTitle.setText("课程详情");
        binding.myToolbar.ivBack.setOnClickListener(v -> finish());
        // Customer-service chat. If the chat service login has not finished yet, it logs in first
        // and opens the chat from the login callback.
        binding.myToolbar.ivRight1.setOnClickListener(view -> {
            if (ConstantsForUser.checkLogin()) {
                if (ConstantsForUser.isLoginEaseSuccess()) {
                    EaseUtil.startChatForKeFu(this);
                } else {
                    EaseUtil.loginEase(() -> EaseUtil.startChatForKeFu(this));
                }
            } else {
                IntentUtil.startActivity(this, LoginActivity.class, false);
            }
        });
        binding.myToolbar.ivRight.setOnClickListener(view -> {
            if (ConstantsForUser.checkLogin()) {
                if (mSemInfo == null) return;
                // Passes this as the listener, so ShareUtil calls shareSuccessCall when the share
                // succeeds.
                ShareUtil.share(this, "分享到", mSemInfo.share_title, mSemInfo.share_describe,
                        mSemInfo.thumb, mSemInfo.share_url, this);
            } else {
                IntentUtil.startActivity(this, LoginActivity.class, false);
            }
        });

        mPresenter.semInfo(mId);

        // The cat_id "2" here is the same value used in the audition and order bundles below. This
        // fragment is created in initialize and only placed into the pager once the detail
        // arrives.
        Bundle StudyNotebundle = new Bundle();
        StudyNotebundle.putString("cat_id", "2");
        StudyNotebundle.putString("id", mId);
        StudyNotebundle.putString("sub_id", "0");
        mStudyNoteFragment = StudyNoteFragment.newInstance(StudyNotebundle);
    }

    @Override
    public void success(int requestCode, Object data) {
        switch (requestCode) {
            // 课程详情
            case ICoursePresenter.semInfo:
                // Every later branch reads from this cast. The fields are server strings and ints,
                // compared as they stand.
                mSemInfo = (SemInfo) data;
                GlideUtil.show(this, ResponseUtils.getImageUrlPath(mSemInfo.cover), binding.ivPicture);
                binding.tvClass.setText(mSemInfo.name);

                // The free tag only appears for buy_type "0". getMoney separately prints "免费" for
                // any buy_type other than "1" or "2".
                if (TextUtils.equals(mSemInfo.buy_type, "0")) {
                    binding.tvFree.setVisibility(View.VISIBLE);
                }

                handleTvInfo(mSemInfo);

                // When audit_me is 1, this branch attaches no click listener, so the styled button
                // does nothing. Other values make it open the audition form, or the login screen
                // when logged out.
                if (mSemInfo.audit_me == 1) {
                    binding.tvApply.setTextColor(CompatUtil.getColor(this, R.color.ffffff));
                    binding.tvApply.setText("已申请试听");
                    binding.tvApply.setBackgroundResource(R.drawable.drawable_disable_click);
                } else {
                    binding.tvApply.setOnClickListener(view -> {
                        if (ConstantsForUser.checkLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cat_id", "2");
                            bundle.putString("id", mId);
                            IntentUtil.startActivityWithBundle(this, AuditionApplyActivity.class, bundle, false);
                        } else {
                            IntentUtil.startActivity(this, LoginActivity.class, false);
                        }
                    });
                }

                // The starting icon and listener come from is_collect. The two collect cases
                // further down keep them in sync afterwards without fetching the detail again.
                if (mSemInfo.is_collect == 1) {
                    binding.ivCollection.setImageResource(R.mipmap.course_collection_select);
                    binding.ivCollection.setOnClickListener(view -> {
                        if (ConstantsForUser.checkLogin()) {
                            mPresenter.curCollectDel(mId);
                        } else {
                            IntentUtil.startActivity(this, LoginActivity.class, false);
                        }
                    });
                } else {
                    binding.ivCollection.setImageResource(R.mipmap.course_collection_unselect);
                    binding.ivCollection.setOnClickListener(view -> mPresenter.seminarCollectAdd(mId));
                }

                // When sign_me is 1, the user is already enrolled: the sign-up button, the divider
                // view and the apply button are hidden, and only the enrolled label shows.
                // Otherwise to_buy decides whether sign-up can be enabled at all.
                if (mSemInfo.sign_me == 1) {
                    binding.tvSignUp.setVisibility(View.GONE);
                    binding.view.setVisibility(View.GONE);
                    binding.tvApply.setVisibility(View.GONE);

                    binding.tvAlreadySignUp.setVisibility(View.VISIBLE);
                } else {
                    if (mSemInfo.to_buy == 1) {
                        // start_time, when present, must be a numeric timestamp string. Like
                        // handleTvInfo, an empty time is skipped here and leaves sign-up open.
                        // Sign-up closes once BaseApp.mTime passes
                        // start_time.
                        if (!TextUtils.isEmpty(mSemInfo.start_time) && BaseApp.mTime > Long.parseLong(mSemInfo.start_time)) {
                            ToastUtil.s("课程已开始,暂不能报名");
                            binding.tvSignUp.setEnabled(false);
                        } else {
                            binding.tvSignUp.setEnabled(true);
                            binding.tvSignUp.setOnClickListener(view -> {
                                if (ConstantsForUser.checkLogin()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key_from", "form_seminar_course");
                                    bundle.putString("cat_id", "2");
                                    // Uses the id from the server response rather than the
                                    // intent's mId for the order screen.
                                    bundle.putString("id", mSemInfo.id);
                                    IntentUtil.startActivityWithBundle(this, PrepareOrderActivity.class, bundle, false);
                                } else {
                                    IntentUtil.startActivity(this, LoginActivity.class, false);
                                }
                            });
                        }
                    } else {
                        binding.tvSignUp.setEnabled(false);
                    }
                }

                // 1: 固定模式
                binding.layoutTab.setTabMode(1);
                // Links the tabs to the pager before the adapter is set. Tab labels come from
                // childTitles, which is passed to the adapter.
                binding.layoutTab.setupWithViewPager(binding.viewPager);

                childTitles[0] = "课程大纲";
                childTitles[1] = "学霸笔记";
                // Adds the count only when it is positive. For example, note_count 5 gives
                // "学霸笔记(5)", while 0 leaves the plain title.
                if(mSemInfo.note_count > 0){
                    childTitles[1] = "学霸笔记" + "(" + mSemInfo.note_count + ")";
                }

                Bundle OutlineBundle = new Bundle();
                // The outline page gets the server's details content as its "content" argument.
                OutlineBundle.putString("content", mSemInfo.details);
                mOutlineFragment = WebViewForCourseFragment.newInstance(OutlineBundle);

                childFragments.put(0, mOutlineFragment);
                childFragments.put(1, mStudyNoteFragment);

                // A new adapter is built on every detail result, using the arrays filled just
                // above.
                binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), childFragments, childTitles));

                // Expands the app bar and scrolls both pages to the top, so the top is shown
                // whichever tab is visible.
                binding.ivReturnTop.setOnClickListener(view -> {
                    binding.mAppBarLayout.setExpanded(true, true);
                    mOutlineFragment.scrollToTop();
                    mStudyNoteFragment.scrollToTop();
                });
                break;
            // 收藏成功
            case ICoursePresenter.seminarCollectAdd:
                // Shows the message stored in BaseApp.msg, then switches to the selected icon. The
                // next tap will remove the collect.
                ToastUtil.s(BaseApp.msg);

                binding.ivCollection.setImageResource(R.mipmap.course_collection_select);
                binding.ivCollection.setOnClickListener(view -> mPresenter.curCollectDel(mId));
                break;
            // 取消收藏成功
            case ICoursePresenter.curCollectDel:

                // Removal success shows no toast. It just restores the unselected icon and the add
                // action.
                binding.ivCollection.setImageResource(R.mipmap.course_collection_unselect);
                binding.ivCollection.setOnClickListener(view -> mPresenter.seminarCollectAdd(mId));
                break;
        }
    }

    /**
     * Builds one coloured, multi-line text block. The lines are: class dates (only when both
     * start_time and end_time are non-empty), teacher, then sign-up count and remaining seats on
     * one line separated by spaces, then the price from getMoney.
     */
    private void handleTvInfo(SemInfo semInfo) {
        String classTime = "";
        if (!TextUtils.isEmpty(semInfo.start_time) && !TextUtils.isEmpty(semInfo.end_time)) {
            classTime = "上课时间: " + ResponseUtils.stampToDate(semInfo.start_time, "yyyy.MM.dd") + "-" + ResponseUtils.stampToDate(semInfo.end_time, "yyyy.MM.dd") + "\n";
        }
        TextViewUtil.ColorfulText classTimeColorful = TextViewUtil.getColorfulText(classTime, R.color.g919191, 14);
        TextViewUtil.ColorfulText teacherColorful = TextViewUtil.getColorfulText("授课老师: " + semInfo.teacher + "\n", R.color.g646464, 13);
        TextViewUtil.ColorfulText nameColorful = TextViewUtil.getColorfulText("报名人数: ", R.color.g919191, 13);
        TextViewUtil.ColorfulText numColorful = TextViewUtil.getColorfulText(semInfo.sign_num + "     ", R.color.da0023, 13);
        TextViewUtil.ColorfulText vacancyColorful = TextViewUtil.getColorfulText("剩余席位: ", R.color.g919191, 13);
        TextViewUtil.ColorfulText vacancyNumColorful = TextViewUtil.getColorfulText(semInfo.surplus + "\n", R.color.da0023, 13);
        TextViewUtil.ColorfulText costColorful = TextViewUtil.getColorfulText(getMoney(semInfo) + "   ", R.color.da0023, 15);
        TextViewUtil.setColorfulTextView(binding.tvInfo, classTimeColorful, teacherColorful, nameColorful, numColorful, vacancyColorful,
                vacancyNumColorful, costColorful);
    }

    /**
     * Maps buy_type to a price label. For example, buy_type "1" with student_money 99 and
     * student_coin 10 gives "¥ 99/10学币", "2" gives "¥ 99", and anything else, including null,
     * gives "免费".
     */
    public String getMoney(SemInfo semInfo) {
        String cost;
        if (TextUtils.equals(semInfo.buy_type, "1")) {
            cost = "¥ " + semInfo.student_money + "/" + semInfo.student_coin + "学币";
        } else if (TextUtils.equals(semInfo.buy_type, "2")) {
            cost = "¥ " + semInfo.student_money;
        } else {
            cost = "免费";
        }
        return cost;
    }

    @Override
    public void fail(int requestCode, Object data) {

    }

    @Override
    public void shareSuccessCall() {
        mPresenter.isFirstShare();
    }
}
