/*
 * Starts location lookup once the location permission is granted, reading and writing the fields
 * of the given NearByPersonActivity directly. It creates and starts the location client behind a
 * loading dialog. Each fix the listener receives dismisses the dialog and stores the coordinates
 * on the activity and on BaseApp. It then derives a city label, sends the position and a
 * nearby-people request to the presenter, and adds a header showing the city.
 */
package com.rj.sdhs.ui.friends.activities;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.friends.presenter.impl.FindFriendsPresenter;
import com.softgarden.baselibrary.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.Permission;

class LocationPermissionCallback implements PermissionDelegate.PermissionCallbackListener {

    final NearByPersonActivity activity;


    LocationPermissionCallback(NearByPersonActivity activity) {
        this.activity = activity;
    }

    /**
     * 定位
     */
    @Override
    public void grantedPermissions() {
        activity.mLocationClient = new LocationClient(activity.getApplicationContext());
        activity.initLocation();

        activity.mLocationClient.registerLocationListener(bdLocation -> {
            //取消dialog
            activity.mLoadingDialog.dismiss();
            // A null result or a server error leaves the stored coordinates and the list
            // unchanged; the dialog has already been dismissed above.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
                return;
            }

            //在此刷新数据
            activity.mLatitude = bdLocation.getLatitude(); // 获取纬度
            activity.mLongitude = bdLocation.getLongitude(); // 获取经度

            BaseApp.mLatitude = activity.mLatitude;
            BaseApp.mLongitude = activity.mLongitude;

            try {
                // An address that starts with the two characters 中国 loses them, so 中国山东省济南市
                // becomes 山东省济南市. An address shorter than two characters makes substring throw,
                // and the catch keeps the raw address.
                if (TextUtils.equals(bdLocation.getAddrStr().substring(0, 2), "中国")) {
                    activity.mCity = bdLocation.getAddrStr().substring(2);
                } else {
                    activity.mCity = bdLocation.getAddrStr();
                }
            } catch (Exception e) {
                activity.mCity = bdLocation.getAddrStr();
            }

            //请求更新位置接口
            ((FindFriendsPresenter) activity.mPresenter).updatePosition("" + activity.mLongitude, "" + activity.mLatitude, false);


            //请求附近的人列表
            ((FindFriendsPresenter) activity.mPresenter).nearby("" + activity.mLongitude, "" + activity.mLatitude, "3000", "3000");

            activity.mNearByPersonAdapter.addHeaderView(activity.getHeadView(activity.mCity));

        });

        // The dialog is assigned before start is called, so it already exists when the listener
        // dismisses it on the first fix.
        activity.mLoadingDialog = new LoadingDialog(activity, "定位中");
        // 开始定位
        activity.mLocationClient.start();
        activity.mLoadingDialog.show();

    }

    @Override
    public void grantedEachPermission(Permission permission) {
    }
}
