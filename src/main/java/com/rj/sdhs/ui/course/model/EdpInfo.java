/*
 * Holds detail data: cover, introduction, share text and features, plus a list of cards, each with
 * a name, money, term and a changeable selected flag.
 */
package com.rj.sdhs.ui.course.model;

import java.util.List;

public class EdpInfo {
    public String id;
    public String cover;
    public String introduction;
    public String share_title;
    public String share_url;
    public String share_describe;
    public String features;
    public List<CardsBean> cards;

    public static class CardsBean {
        public String id;
        public String name;
        public String money;
        public String term;
        public boolean selected;
    }
}
