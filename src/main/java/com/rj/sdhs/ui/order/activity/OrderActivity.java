/*
 * Shows the user's orders in three fixed tabs: all, awaiting payment and completed. Each tab is an
 * OrderFragment given a different "key_from" argument. Titles and fragments are filled into
 * parallel structures indexed 0 to 2 and handed together to FragmentAdapter, which the TabLayout
 * follows through the ViewPager.
 */
package com.rj.sdhs.ui.order.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.databinding.ActivityOrderBinding;
import com.rj.sdhs.ui.common.adapter.FragmentAdapter;
import com.rj.sdhs.ui.order.fragment.OrderFragment;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

public class OrderActivity extends BaseActivity<RxPresenter, ActivityOrderBinding> implements IPresenter {
    /**
     * Tab titles, indexed to match the keys of childFragments.
     */
    private String[] childTitles = new String[3];
    private SparseArrayCompat<Fragment> childFragments = new SparseArrayCompat<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_order).build(this);
    }

    @Override
    protected void initialize() {
        binding.layoutTab.setTabMode(TabLayout.MODE_FIXED);
        binding.layoutTab.setupWithViewPager(binding.viewPager);

        childTitles[0] = StringFormat.formatForRes(R.string.mine_order_all);
        childTitles[1] = StringFormat.formatForRes(R.string.mine_order_wait_pay);
        childTitles[2] = StringFormat.formatForRes(R.string.mine_order_over);

        Bundle bundle0 = new Bundle();
        // The three fragments differ only in this "key_from" value.
        bundle0.putString("key_from", "from_order_all");
        childFragments.put(0, OrderFragment.newInstance(bundle0));

        Bundle bundle1 = new Bundle();
        bundle1.putString("key_from", "from_order_wait_pay");
        childFragments.put(1, OrderFragment.newInstance(bundle1));

        Bundle bundle2= new Bundle();
        bundle2.putString("key_from", "from_order_over");
        childFragments.put(2, OrderFragment.newInstance(bundle2));


        // A limit equal to the page count (3) keeps every tab's fragment alive while switching, so
        // none is recreated.
        binding.viewPager.setOffscreenPageLimit(childFragments.size());
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), childFragments, childTitles));
    }

    /**
     * Both IPresenter callbacks are empty; this screen handles no presenter results itself.
     */
    @Override
    public void success(int type, Object object) {

    }

    @Override
    public void fail(int type, Object object) {

    }
}
