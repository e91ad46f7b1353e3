/*
 * Routes a tapped home banner to the screen its link_type names, passing either the whole banner
 * or its link id in a Bundle. An empty link_type, or a value outside "0" to "5", starts nothing.
 */
package com.rj.sdhs.ui.common.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.ui.course.activity.ProjectDetailActivity;
import com.rj.sdhs.ui.course.activity.SeminarCourseDetailActivity;
import com.rj.sdhs.ui.home.activity.BannerDetailActivity;
import com.rj.sdhs.ui.home.activity.OfficialActivityDetailActivity;
import com.rj.sdhs.ui.home.activity.ReadDetailActivity;
import com.rj.sdhs.ui.home.activity.TribeDetailActivity;
import com.rj.sdhs.ui.main.model.HomeBanner;

/**
 * Banner工具类
 */

public class BannerUtil {
    public static void HandleBannerSkip(HomeBanner entity, Activity mContext) {
        if (!TextUtils.isEmpty(entity.link_type)) {
            Bundle bundle = new Bundle();
            switch (entity.link_type) {
                case "0"://h5
                    // The H5 case is the only one that passes the whole banner, under key "bean",
                    // instead of an id.
                    bundle.putSerializable("bean", entity);
                    IntentUtil.startActivityWithBundle(mContext, BannerDetailActivity.class, bundle, false);
                    break;
                case "1"://精读
                    // The read, activity and tribe detail screens take the id as an int, so a link
                    // id of "42" becomes 42. A non-numeric id makes parseInt throw
                    // NumberFormatException before any screen opens.
                    bundle.putInt("id", Integer.parseInt(entity.getLinkId()));
                    IntentUtil.startActivityWithBundle(mContext, ReadDetailActivity.class, bundle, false);
                    break;
                case "2"://项目
                    // The project and seminar screens receive the id unchanged, as a String under
                    // the same "id" key.
                    bundle.putString("id", entity.getLinkId());
                    IntentUtil.startActivityWithBundle(mContext, ProjectDetailActivity.class, bundle, false);
                    break;
                case "3"://众创研讨课
                    bundle.putString("id", entity.getLinkId());
                    IntentUtil.startActivityWithBundle(mContext, SeminarCourseDetailActivity.class, bundle, false);
                    break;
                case "4"://官方活动
                    bundle.putInt("id", Integer.parseInt(entity.getLinkId()));
                    IntentUtil.startActivityWithBundle(mContext, OfficialActivityDetailActivity.class, bundle, false);
                    break;
                case "5"://部落
                    bundle.putInt("id", Integer.parseInt(entity.getLinkId()));
                    IntentUtil.startActivityWithBundle(mContext, TribeDetailActivity.class, bundle, false);
                    break;
            }
        }
    }

}
