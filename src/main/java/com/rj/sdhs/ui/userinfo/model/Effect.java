/*
 * Achievement data with flat user and share fields plus a list of PersonsBean entries, each giving
 * a user id, a name and a head.
 */
package com.rj.sdhs.ui.userinfo.model;

import java.util.List;

/**
 * 成就
 */

public class Effect {

    public String effect;
    public String id;
    public String user_name;
    public String head;
    public String qrimg;
    public String share_url;
    public List<PersonsBean> persons;

    public static class PersonsBean {

        public String userid;
        public String name;
        public String head;
    }
}
