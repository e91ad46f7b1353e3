/*
 * Honor data shaped like Attendance: an InfoBean with an extra honor field, a share link, and
 * per-class MyclassBean entries that carry a designation.
 */
package com.rj.sdhs.ui.userinfo.model;

import java.util.List;

/**
 * 荣誉
 */

public class Honor {

    public InfoBean info;
    public String share_url;
    public List<MyclassBean> myclass;

    public static class InfoBean {

        public String id;
        public String user_name;
        public String head;
        public String qrimg;
        public String honor;
    }

    public static class MyclassBean {

        public String classid;
        public String designation;
        public String classname;
    }
}
