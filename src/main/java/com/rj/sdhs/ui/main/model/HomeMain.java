/*
 * Response model for the main home page, grouping banners, events, reading items, hot courses and
 * tribe activities as lists of types from other packages.
 */
package com.rj.sdhs.ui.main.model;

import com.rj.sdhs.ui.home.model.HotCourse;
import com.rj.sdhs.ui.home.model.OfficialActivity;
import com.rj.sdhs.ui.home.model.Read;
import com.rj.sdhs.ui.userinfo.model.TribeActivityModel;

import java.util.List;

/**
 * 首页 - 首页
 */
public class HomeMain {
    public List<HomeBanner> banner;
    public List<OfficialActivity> event;
    public List<Read> reading;
    public List<HotCourse> hot;
    public List<TribeActivityModel> act;
}
