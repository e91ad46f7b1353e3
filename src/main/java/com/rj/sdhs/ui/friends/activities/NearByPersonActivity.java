/*
 * Builds the nearby-people list in code, then asks for coarse location. The permission callback
 * drives locating and the requests through the package-visible fields. Results arrive in success,
 * which acts only on code 12 by replacing the adapter's rows. Row buttons call back into addClick
 * and seeHomePage, which open other screens with that row's user id. The location client is
 * stopped in onDestroy if it was ever created.
 */
package com.rj.sdhs.ui.friends.activities;

import android.Manifest;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityNearByPersonBinding;
import com.rj.sdhs.ui.friends.adapter.NearByPersonAdapter;
import com.rj.sdhs.ui.friends.listener.AddFriendsAndSeeListener;
import com.rj.sdhs.ui.friends.model.NearBy;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.softgarden.baselibrary.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人: once location is allowed, LocationPermissionCallback takes one fix, reports it
 * (updatePosition) and asks for the people nearby (nearby), shown under the current address.
 */
public class NearByPersonActivity extends BaseActivity<FindFriendsPresenter, ActivityNearByPersonBinding> implements IPresenter, AddFriendsAndSeeListener {
    // Filled and used by LocationPermissionCallback.
    LocationClient mLocationClient;
    /**
     * Package-visible, like the fields around it, so the callback in this package can set and read
     * them directly.
     */
    LoadingDialog mLoadingDialog;
    /**
     * Latitude and longitude stay 0.0 until a fix sets them.
     */
    double mLatitude;
    double mLongitude;
    /**
     * Null until a fix gives an address, so addClick sends a null address before then.
     */
    String mCity;
    NearByPersonAdapter mNearByPersonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_by_person;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("附近的人").build(this);
    }

    @Override
    protected void initialize() {
        // The layout is an empty column: the list is added here.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Paint paint = new Paint();
        // The divider decoration takes its color and width from this paint.
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        // Starts as an empty mutable list; success clears and refills this same list in place.
        mNearByPersonAdapter = new NearByPersonAdapter(R.layout.item_find_friends, new ArrayList<>());
        // Row buttons call back into addClick and seeHomePage on this activity.
        mNearByPersonAdapter.setListener(this);
        recyclerView.setAdapter(mNearByPersonAdapter);
        ((LinearLayout) binding.getRoot()).addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The callback gets this activity so that it can reach the fields and methods above once
        // the permission is granted.
        getPermissionDelegate(new LocationPermissionCallback(this)).requestPermissions("查看附近的人需要定位权限", Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * One fix with its address (no scan span), so the list and its header are made once.
     */
    void initLocation() {
        // mLocationClient must already be set before this runs, or the last line throws a
        // NullPointerException.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's latitude and longitude coordinate type.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // This only applies the options; it does not start the client.
        mLocationClient.setLocOption(option);
    }

    /**
     * Header row with the current address.
     */
    View getHeadView(String city) {
        // Inflated without a parent, so the caller attaches it; a null city leaves only the "当前位置:
        // " label.
        View view = View.inflate(this, R.layout.layout_home_head, null);
        ((TextView) view.findViewById(R.id.tv_head)).setText("当前位置: " + (city == null ? "" : city));
        // The head layout's "more" link is hidden, since the header only shows the address.
        view.findViewById(R.id.tv_more).setVisibility(View.GONE);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(int type, Object object) {
        // 12 is the nearby list; 15 (position saved) needs nothing.
        if (type == 12) {
            // Refilled in place: the same list object is cleared, then filled, then every row is
            // redrawn.
            mNearByPersonAdapter.getData().clear();
            // Code 12 is expected to carry a List<NearBy>; a null payload would throw from addAll.
            mNearByPersonAdapter.getData().addAll((List<NearBy>) object);
            mNearByPersonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void addClick(String applyToUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", applyToUserId);
        // Where the applicant is now, which the request carries as its address.
        bundle.putString("address", mCity);
        IntentUtil.startActivityWithBundle(this, VerifyApplyActivity.class, bundle, false);
    }

    @Override
    public void seeHomePage(String userid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userid);
        IntentUtil.startActivityWithBundle(this, HomePageActivity.class, bundle, false);
    }

    @Override
    protected void onDestroy() {
        // The client only exists after location is allowed, so it may still be null here.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
