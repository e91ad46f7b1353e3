/*
 * Shows two tabs built from the same fragment class, a problems list and the user's own asks, told
 * apart only by the "key_from" value each one gets in its bundle. The toolbar's right button lets
 * only students open the publish screen, and it raises the public isRefresh flag that
 * onResumeFragments lowers again. Tapping the search text opens the search-history screen with
 * request code 1108, and the text that comes back is sent to the problems tab. onPageSelected
 * records the visible page so that notifyItemChanged can route like and answer counts to the
 * fragment on screen.
 */
package com.rj.sdhs.ui.friends.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.databinding.ActivityAskBinding;
import com.rj.sdhs.ui.common.activity.SearchHistoryActivity;
import com.rj.sdhs.ui.common.adapter.FragmentAdapter;
import com.rj.sdhs.ui.friends.fragment.ProblemAndAskFragment;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

/**
 * 提问
 */
public class AskActivity extends BaseActivity<RxPresenter, ActivityAskBinding> implements ViewPager.OnPageChangeListener {

    private ProblemAndAskFragment mProblemFragment;
    private ProblemAndAskFragment mAskFragment;
    /**
     * Public so code outside this class can read it; it is true from the publish tap until the
     * next onResumeFragments.
     */
    public boolean isRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }


    private String[] childTitles = new String[2];
    private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();

    /**
     * Starts at 0 to match the pager's first page, because onPageSelected is not called for the
     * page shown at start.
     */
    private int mPosition=0;

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.friends_search_problem)
                .showImageRight(R.mipmap.firends_more_operate, v -> {
                    if (!ConstantsForUser.isStudent()) {
                        ToastUtil.s("您还不是学员，暂不能使用该功能");
                        return;
                    }
                    // Raised before the publish screen starts, so it is still true while the
                    // fragments resume on return.
                    isRefresh=true;
                    IntentUtil.startActivity(AskActivity.this, PublishAskActivity.class, false);
                }).build(AskActivity.this);

    }

    @Override
    protected void onResumeFragments() {
        // The lowering runs after super, which resumes the fragments, so they resume while the
        // flag is still true.
        super.onResumeFragments();
        // Both tabs have reloaded for isRefresh by now.
        isRefresh = false;
    }

    @Override
    protected void initialize() {
        // Moving focus to the tab strip at start keeps it off the search field.
        binding.layoutTab.setFocusable(true);
        binding.layoutTab.setFocusableInTouchMode(true);
        binding.layoutTab.requestFocus();
        binding.layoutTab.setTabMode(TabLayout.MODE_FIXED);
        binding.layoutTab.setupWithViewPager(binding.viewPager);
        //tab标题
        childTitles[0] = StringFormat.formatForRes(R.string.friends_publish_problem);
        childTitles[1] = StringFormat.formatForRes(R.string.friends_mine_ask);

        Bundle bundle = new Bundle();
        bundle.putString("key_from", "from_friends_problem");
        mProblemFragment = ProblemAndAskFragment.newInstance(bundle);
        // Keys 0 and 1 in childFragments line up with the indexes in childTitles, which gives each
        // tab its title.
        childFragments.put(0, mProblemFragment);
        Bundle bundle2 = new Bundle();
        bundle2.putString("key_from", "from_friends_ask");
        mAskFragment = ProblemAndAskFragment.newInstance(bundle2);
        childFragments.put(1, mAskFragment);

        //将 fragment 传入 Adapter
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), childFragments, childTitles));
        binding.viewPager.addOnPageChangeListener(this);

        binding.tvFind.setOnClickListener(v->{
            Bundle bundle1=new Bundle();
            bundle1.putString("key_from","form_ask");
            // search_content is added only when the field has text, so an empty field sends only
            // key_from.
            if (!TextUtils.isEmpty(binding.tvFind.getText().toString())){
                bundle1.putString("search_content",binding.tvFind.getText().toString());
            }
            IntentUtil.startActivityWithBundleForResult(AskActivity.this, SearchHistoryActivity.class,bundle1, 1108, false);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1108 matches the request code set in the search click handler; resultCode is not
        // checked, so any non-null result counts.
        if (requestCode == 1108 && data != null) {
            // The result always goes to the problems fragment, even when the asks tab is the one
            // on screen.
            mProblemFragment.search(data.getStringExtra("result"));
            binding.tvFind.setText(data.getStringExtra("result"));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     *
     * @param praises_me    1表示我赞了
     * @param praises_num   点赞数量
     * @param answer_num    评论数
     */
    public void notifyItemChanged(int praises_me, int praises_num, String answer_num) {
        if (mPosition==0){
            // The page index is also passed as the fragment's first argument, so this branch
            // passes 0 and the other passes 1.
            mProblemFragment.notifyItemChanged(mPosition,praises_me, praises_num, answer_num);
        }else {
            mAskFragment.notifyItemChanged(mPosition,praises_me, praises_num, answer_num);
        }
    }
}
