/*
 * Supplies the four tabs of the main screen to an indicator view pager. Each tab view shows a
 * localized name with an icon above it, and each page is one of four fragments created once in the
 * constructor. The name, resource and icon arrays are parallel and matched by index, and the page
 * count comes from the name array.
 */
package com.rj.sdhs.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.ui.main.fragment.CourseFragment;
import com.rj.sdhs.ui.main.fragment.FriendsFragment;
import com.rj.sdhs.ui.main.fragment.HomeFragment;
import com.rj.sdhs.ui.main.fragment.MineFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

public class MainIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private int[] tabNameRes = {
            R.string.home, R.string.course,
            R.string.friends, R.string.mine
    };
    /**
     * These literals are overwritten in the constructor with strings loaded from tabNameRes.
     */
    private String[] tabNames = {"首页", "课程", "校友圈", "我的"};

    private int[] tabIcons = {
            R.drawable.selector_tab_home,
            R.drawable.selector_tab_course,
            R.drawable.selector_tab_friends,
            R.drawable.selector_tab_mine
    };
    private LayoutInflater inflater;
    private ArrayList<Fragment> contentFragments;

    public MainIndicatorAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        inflater = LayoutInflater.from(context);
        contentFragments = getContentFragments();

        // The loop runs over tabNames, so tabNameRes must be at least as long.
        for (int i = 0; i < tabNames.length; ++i) {
            tabNames[i] = CompatUtil.getString(context, tabNameRes[i]);
        }
    }

    public ArrayList<Fragment> getFragment() {
        return contentFragments;
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView;
        if (convertView == null) {
            // A recycled tab view is reused as is; only its text and icon are reset below.
            textView = (TextView) inflater.inflate(R.layout.item_tabhost, container, false);
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(tabNames[position]);
        // Zero for the other sides means no drawable there, so only the top icon is shown.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // The list is rebuilt only if it was cleared. Otherwise every call returns the same
        // fragment instances, so position must be 0 to 3.
        if (contentFragments == null) contentFragments = getContentFragments();
        return contentFragments == null ? null : contentFragments.get(position);
    }

    private ArrayList<Fragment> getContentFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(HomeFragment.newInstance(null));
        fragments.add(CourseFragment.newInstance(null));
        fragments.add(FriendsFragment.newInstance(null));
        fragments.add(MineFragment.newInstance(null));
        return fragments;
    }

}
