/*
 * Shows one project's detail page. initialize reads the "id" extra, asks the presenter for its
 * info, and builds the class-choice adapter and the study-notes fragment. success then fills the
 * cover, name, sign-up count, price, sign-up button and a two-tab pager from the returned
 * CurrInfo. Sign-up opens a dialog over the shared adapter, where a tap leaves exactly one class
 * selected. onSure sends the chosen class id to the order screen, asking for confirmation first
 * when that class is already in sign_class. Share and support chat both require login, and a
 * finished share calls isFirstShare on the presenter.
 */
package com.rj.sdhs.ui.course.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.DialogUtils;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.common.widget.dialog.CustomizedDialog;
import com.rj.sdhs.databinding.ActivityProjectDetailBinding;
import com.rj.sdhs.ui.common.adapter.FragmentAdapter;
import com.rj.sdhs.ui.common.fragment.WebViewForCourseFragment;
import com.rj.sdhs.ui.common.model.ClassesBean;
import com.rj.sdhs.ui.common.util.EaseUtil;
import com.rj.sdhs.ui.course.adapter.CenterSelectClassNameAdapter;
import com.rj.sdhs.ui.course.fragment.StudyNoteFragment;
import com.rj.sdhs.ui.course.model.CurrInfo;
import com.rj.sdhs.ui.course.presenter.impl.CoursePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailActivity extends BaseActivity<CoursePresenter, ActivityProjectDetailBinding>
		implements IPresenter, ShareUtil.ShareSuccessCallListener, BaseQuickAdapter.OnItemClickListener, CustomizedDialog.OnSureListener {
	/**
	 * Set only in onSure. If no class is selected it keeps its earlier value, which is "" the
	 * first time.
	 */
	private String classId = "";
	private String[] childTitles = new String[2];
	private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();
	private WebViewForCourseFragment mOutlineFragment;
	private StudyNoteFragment mStudyNoteFragment;
	private CenterSelectClassNameAdapter mClassSelectAdapter;
	/**
	 * Makes sure the classes are added to the adapter only once, even if success runs more than
	 * once.
	 */
	private boolean isAddClass = true;
	private CurrInfo mCurrInfo;
	private String mId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_project_detail;
	}

	@Override
	protected CommonToolbar setToolbar() {
		return null;
	}

	@Override
	protected void initialize() {
		binding.myToolbar.ivBack.setOnClickListener(v -> finish());
		binding.myToolbar.ivRight.setOnClickListener(v -> {
					if (!ConstantsForUser.checkLogin()) {
						IntentUtil.startActivity(ProjectDetailActivity.this, LoginActivity.class, false);
					} else if (mCurrInfo != null) {
						ShareUtil.share(ProjectDetailActivity.this, "分享到", mCurrInfo.share_title, mCurrInfo.share_describe, mCurrInfo.cover, mCurrInfo.share_url, this);
					}
				}
		);
		binding.myToolbar.ivRight1.setOnClickListener(v -> {
			if (!ConstantsForUser.checkLogin()) {
				IntentUtil.startActivity(ProjectDetailActivity.this, LoginActivity.class, false);
			} else {
				if (ConstantsForUser.isLoginEaseSuccess()) {
					EaseUtil.startChatForKeFu(this);
				} else {
					EaseUtil.loginEase(() -> EaseUtil.startChatForKeFu(this));
				}
			}
		});
		binding.myToolbar.tvTitle.setText("项目详情");
		mId = getIntent().getStringExtra("id");
		// The result comes back through success, which builds the pager, so the tabs stay empty
		// until it arrives.
		mPresenter.currInfo(mId);
		mClassSelectAdapter = new CenterSelectClassNameAdapter(R.layout.item_center_select, new ArrayList<>());
		mClassSelectAdapter.setOnItemClickListener(this);
		Bundle bundle = new Bundle();
		bundle.putString("cat_id", "1");
		bundle.putString("id", mId);
		bundle.putString("sub_id", "0");
		bundle.putBoolean("show_class", true);
		// Created here rather than in success because it needs only the project id, not the loaded
		// details.
		mStudyNoteFragment = StudyNoteFragment.newInstance(bundle);
	}

	@Override
	public void success(int requestCode, Object object) {
		// A response with request code 20000000 is ignored. Every other code is cast to CurrInfo,
		// so it must carry that type.
		if (20000000 != requestCode) {
			mCurrInfo =(CurrInfo) CurrInfo.class.cast(object);
			GlideUtil.show(this, ResponseUtils.getImageUrlPath(mCurrInfo.cover), binding.ivPicture);
			binding.tvClass.setText(mCurrInfo.name);
			TextViewUtil.ColorfulText color1 = TextViewUtil.getColorfulText("报名人数: ", R.color.g646464, 13);
			TextViewUtil.ColorfulText color2 = TextViewUtil.getColorfulText(mCurrInfo.sign_num + "\n", R.color.da0023, 13);
			TextViewUtil.ColorfulText color5 = TextViewUtil.getColorfulText("¥" + mCurrInfo.money, R.color.da0023, 15);
			TextViewUtil.setColorfulTextView(binding.tvInfo, color1, color2, color5);
			// Preselecting the first class means that pressing sure without tapping a row still
			// gives a class id.
			if (isAddClass && mCurrInfo.classes!=null && !mCurrInfo.classes.isEmpty()){
				mCurrInfo.classes.get(0).selected=true;
				mClassSelectAdapter.addData(mCurrInfo.classes);
				isAddClass = false;
			}
			// The listener is set again on every success and reads mCurrInfo only when clicked, so
			// it uses the latest data.
			binding.tvSignUp.setOnClickListener(v -> {
				if (!ConstantsForUser.checkLogin()) {
					IntentUtil.startActivity(ProjectDetailActivity.this, LoginActivity.class, false);
				}else {
					if (mCurrInfo.classes!=null && !mCurrInfo.classes.isEmpty()) {
						DialogUtils.createCenterSelectDialog(getSupportFragmentManager(), "班级选择", mClassSelectAdapter, this).show();
					}else {
						ToastUtil.s("暂无班级可供选择");
					}
				}
			});
			Bundle bundle = new Bundle();
			bundle.putString("content", mCurrInfo.details);
			mOutlineFragment = WebViewForCourseFragment.newInstance(bundle);
			// Mode 1 is TabLayout's fixed mode, so both tabs share the width instead of scrolling.
			binding.layoutTab.setTabMode(1);
			binding.layoutTab.setupWithViewPager(binding.viewPager);
			childTitles[0] = "课程大纲";
			childTitles[1] = "学霸笔记";
			// The count is appended only when note_count is neither empty nor "0". For example,
			// "5" gives the title 学霸笔记(5).
			if (!TextUtils.isEmpty(mCurrInfo.note_count) && !TextUtils.equals(mCurrInfo.note_count, "0"))
				childTitles[1] = "学霸笔记" + "(" + mCurrInfo.note_count + ")";
			// Tab 0 is the outline web view built from details, and tab 1 is the notes fragment
			// made in initialize.
			childFragments.put(0, mOutlineFragment);
			childFragments.put(1, mStudyNoteFragment);
			binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), childFragments, childTitles));
			// Expands the collapsed header and scrolls both tab fragments back to the top
			// together.
			binding.ivReturnTop.setOnClickListener(v -> {
				binding.mAppBarLayout.setExpanded(true, true);
				mOutlineFragment.scrollToTop();
				mStudyNoteFragment.scrollToTop();
			});
		}
	}

	@Override
	public void fail(int requestCode, Object object) {

	}

	@Override
	public void shareSuccessCall() {
		mPresenter.isFirstShare();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Clears every flag and then sets only the tapped row, keeping a single selection before
		// the list is redrawn.
		List<ClassesBean> classList = mClassSelectAdapter.getData();
		for (ClassesBean bean : classList) {
			bean.selected = false;
		}
		classList.get(position).selected = true;
		mClassSelectAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSure() {
		// If more than one row were flagged, the last flagged one would win. Normally only one is
		// flagged.
		List<ClassesBean> data = mClassSelectAdapter.getData();
		for (ClassesBean classesBean :
				data) {
			if (classesBean.selected) {
				classId = classesBean.id;
			}
		}
		// When the chosen class is already signed up, a confirmation dialog is shown, and return
		// stops the direct order launch below. That path also sends show_remark as true.
		if (mCurrInfo.sign_class!=null && !mCurrInfo.sign_class.isEmpty()){
			for (ClassesBean bean :mCurrInfo.sign_class){
				if (TextUtils.equals(classId,bean.id)){
					DialogUtils.createSureCancelDialog(getSupportFragmentManager(),"该班级已报名,是否重复购买","取消","确定",dlg -> {
						dlg.dismissAllowingStateLoss();
						Bundle bundle = new Bundle();
						bundle.putString("id",mId);
						bundle.putString("class_id",classId);
						bundle.putBoolean("show_remark",true);
						bundle.putString("cat_id","1");
						bundle.putString("key_from", "form_project_course");
						IntentUtil.startActivityWithBundle(ProjectDetailActivity.this, PrepareOrderActivity.class,bundle,false);
					}).show();
					return;
				}
			}
		}

		// Not signed up for this class, so the order screen opens at once without show_remark.
		Bundle bundle = new Bundle();
		bundle.putString("id",mId);
		bundle.putString("class_id",classId);
		bundle.putString("cat_id","1");
		bundle.putString("key_from","form_project_course");
		IntentUtil.startActivityWithBundle(ProjectDetailActivity.this, PrepareOrderActivity.class,bundle,false);
	}
}
