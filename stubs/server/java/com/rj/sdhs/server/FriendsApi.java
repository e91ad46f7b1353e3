// Stand-in for the app's server: FriendsService (alumni, friends, questions and answers, shared resources).
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

class FriendsApi {
    private static final long WEEK = 7 * 86400;
    private final Store st;
    private final Views v;

    FriendsApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("Friends/friIndex", this::friIndex);
        srv.on("Main/alumnus_index", this::alumnusIndex);
        srv.on("Friends/classFriList", this::classFriList);
        srv.on("Friends/otherFriList", this::otherFriList);
        srv.on("Friends/newFriends", this::newFriends);
        srv.on("Friends/applyToFriend", this::applyToFriend);
        srv.on("Friends/nearby", this::nearby);
        srv.on("Friends/adoptApply", this::adoptApply);
        srv.on("Friends/recFriList", q -> q.page(recommend(q.uid())));
        srv.on("Friends/expertList", q -> q.page(commons(q.uid(), "expert")));
        srv.on("Friends/coverList", q -> q.page(commons(q.uid(), "cover")));
        srv.on("Friends/friAllList", this::friAllList);
        srv.on("Friends/homepage", this::homepage);
        srv.on("Friends/appExpert", q -> applyRole(q, "expert", "行家"));
        srv.on("Friends/appCover", q -> applyRole(q, "cover", "封面"));
        srv.on("Friends/relieve", this::relieve);
        srv.on("Problem/proList", this::proList);
        srv.on("Problem/replyList", this::replyList);
        srv.on("Problem/proAdd", this::proAdd);
        srv.on("Problem/myProList", this::myProList);
        srv.on("Problem/delSet", this::delSet);
        srv.on("Problem/rewardCoin", this::rewardCoin);
        srv.on("Problem/praisesQue", q -> praise(q, "proPraise", "problems", true));
        srv.on("Problem/praisesQueCancel", q -> praise(q, "proPraise", "problems", false));
        srv.on("Problem/praisesAdd", q -> praise(q, "answerPraise", "answers", true));
        srv.on("Problem/praisesCancel", q -> praise(q, "answerPraise", "answers", false));
        srv.on("Problem/replyAnswer", this::replyAnswer);
        srv.on("Problem/answerPro", this::answerPro);
        srv.on("Problem/proComment", this::proComment);
        srv.on("Problem/delComment", this::delAnswer);
        srv.on("Resources/resList", this::resList);
        srv.on("Resources/myResList", q -> q.page(Store.newest(st.where("resources", "userid", q.uid())).stream()
                .map(r -> resRow(q.uid(), r)).collect(Collectors.toList())));
        srv.on("Resources/editRelease", this::editRelease);
        srv.on("Resources/delRes", this::delRes);
        srv.on("Resources/commentRes", this::commentRes);
        srv.on("Resources/resComment", this::resComment);
        srv.on("Resources/commentDel", this::resCommentDel);
        srv.on("Resources/praisesAdd", q -> praise(q, "resPraise", "resources", true));
        srv.on("Resources/praisesCancel", q -> praise(q, "resPraise", "resources", false));
        srv.on("Resources/resAdd", this::resAdd);
        srv.on("Resources/resInfo", this::resInfo);
        srv.on("Resources/replyComment", this::replyComment);
        srv.on("Resources/resReport", this::resReport);
        srv.on("Resources/invited", this::invited);
        srv.on("Resources/resInvited", this::resInvited);
    }

    // ---- people ----

    private List<JsonObject> others(String uid) {
        return st.t("users").stream().filter(u -> !uid.equals(s(u, "id"))).collect(Collectors.toList());
    }

    /** CommonFriends: cover or expert people (role value "1"). */
    private List<JsonObject> commons(String uid, String role) {
        return others(uid).stream().filter(u -> "1".equals(s(u, role)))
                .map(u -> obj("userid", s(u, "id"), "id", s(u, "id"), "add_time", s(u, "add_time"), "head", str(u, "head"),
                        "name", v.name(u), "company", str(u, "company"), "classname", v.className(s(u, "id")),
                        "sort", v.effect(s(u, "id")), "is_friend", v.friendState(uid, s(u, "id"))))
                .collect(Collectors.toList());
    }

    /** Not yet friends; same industry or city first. */
    private List<JsonObject> recommend(String uid) {
        JsonObject me = v.user(uid);
        List<String> mine = Store.csv(s(me, "industry"));
        return others(uid).stream().filter(u -> !v.friends(uid, s(u, "id")))
                .sorted(Comparator.comparingInt((JsonObject u) -> -(Store.csv(s(u, "industry")).stream().anyMatch(mine::contains) ? 2 : 0)
                        - (str(u, "city").equals(str(me, "city")) ? 1 : 0)))
                .map(u -> obj("id", s(u, "id"), "head", str(u, "head"), "user_name", v.name(u), "company", str(u, "company"),
                        "classname", v.className(s(u, "id")), "is_friend", v.friendState(uid, s(u, "id"))))
                .collect(Collectors.toList());
    }

    private List<JsonObject> pendingToMe(String uid) {
        return Store.newest(st.where("applies", "to", uid, "status", "0"));
    }

    private Object friIndex(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        return obj("cover_me", str(me, "cover"), "exper_me", str(me, "expert"), "new_friends_count", pendingToMe(uid).size(),
                "recom_list", recommend(uid).stream().limit(4).collect(Collectors.toList()),
                "cover_list", commons(uid, "cover").stream().limit(4).collect(Collectors.toList()),
                "expert_list", commons(uid, "expert").stream().limit(4).collect(Collectors.toList()));
    }

    private Object alumnusIndex(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        long weekAgo = st.nowSec() - WEEK;
        List<JsonObject> seen = visibleResources(me).stream().filter(r -> !uid.equals(s(r, "userid"))).collect(Collectors.toList());
        List<JsonObject> mineRes = Store.newest(st.where("resources", "userid", uid));
        int invitesToMe = mineRes.stream().mapToInt(r -> st.where("invites", "resid", s(r, "id")).size()).sum();
        JsonObject resources = obj("see_res_count", String.valueOf(seen.size()), "my_res_count", String.valueOf(invitesToMe),
                "list", seen.stream().limit(3).map(r -> obj("userid", s(r, "userid"), "id", s(r, "id"), "title", s(r, "title"),
                        "is_invited", invited(uid, r) ? "1" : "0", "is_me", "0", "add_time", s(r, "add_time"))).collect(Collectors.toList()),
                "mylist", mineRes.stream().filter(r -> st.first("invites", "resid", s(r, "id")) != null).limit(3)
                        .map(r -> obj("add_time", s(r, "add_time"), "id", s(r, "id"), "title", s(r, "title"), "is_me", "1"))
                        .collect(Collectors.toList()));
        List<JsonObject> asks = new ArrayList<>();
        for (JsonObject p : Store.newest(st.t("problems")).stream().limit(3).collect(Collectors.toList())) {
            List<JsonObject> replies = Store.newest(st.where("answers", "problemid", s(p, "id"))).stream().limit(2)
                    .map(a -> obj("content", s(a, "content"))).collect(Collectors.toList());
            asks.add(obj("id", s(p, "id"), "title", s(p, "title"), "content", s(p, "content"), "reply", replies));
        }
        List<JsonObject> pending = pendingToMe(uid);
        List<JsonObject> newFriends = pending.stream().limit(3).map(a -> obj("id", s(a, "id"), "uname", v.name(s(a, "from")),
                "addr", s(a, "addr"), "content", s(a, "content"), "add_time", s(a, "add_time"), "applid", s(a, "from"), "isPass", false))
                .collect(Collectors.toList());
        return obj("is_student", v.isStudent(uid) ? "1" : "0", "resources", resources,
                "new_resources_num", (int) seen.stream().filter(r -> Store.toLong(s(r, "add_time")) > weekAgo).count(),
                "new_ask_num", (int) st.t("problems").stream().filter(p -> !uid.equals(s(p, "userid"))
                        && Store.toLong(s(p, "add_time")) > weekAgo).count(),
                "new_friends_num", pending.size(), "asks", asks, "new_friends", newFriends, "banner", v.banners(q, "3"));
    }

    private Object classFriList(Req q) {
        String uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : v.classesOf(uid)) {
            List<JsonObject> members = new ArrayList<>();
            for (String m : Store.list(c, "members")) {
                JsonObject u = st.byId("users", m);
                if (u != null && !m.equals(uid)) {
                    members.add(obj("userid", m, "user_name", v.name(u), "head", str(u, "head"), "company", str(u, "company")));
                }
            }
            out.add(obj("id", s(c, "id"), "curriulumid", s(c, "curid"), "classid", s(c, "id"), "class_name", s(c, "name"), "class", members));
        }
        return out;
    }

    /** Friends who share no class with me. */
    private Object otherFriList(Req q) {
        String uid = q.uid();
        List<String> classmates = v.classesOf(uid).stream().flatMap(c -> Store.list(c, "members").stream()).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.newest(st.t("friends"))) {
            String other = uid.equals(s(f, "a")) ? s(f, "b") : uid.equals(s(f, "b")) ? s(f, "a") : null;
            JsonObject u = other == null ? null : st.byId("users", other);
            if (u != null && !classmates.contains(other)) {
                out.add(obj("id", s(f, "id"), "userid", other, "user_name", v.name(u), "company", str(u, "company"), "friend_groups", "",
                        "des_user", other, "src_user", uid, "head", str(u, "head"), "classname", v.className(other)));
            }
        }
        return out;
    }

    private Object newFriends(Req q) {
        String uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.newest(st.where("applies", "to", uid))) {
            JsonObject u = st.byId("users", s(a, "from"));
            if (u != null && !"1".equals(s(a, "status"))) {
                out.add(Store.pick(a, "id,content,status,add_time,addr", "applid", s(a, "from"), "recid", uid, "uname", v.name(u),
                        "company", str(u, "company"), "head", str(u, "head"), "classname", v.className(s(a, "from"))));
            }
        }
        return q.page(out);
    }

    private Object applyToFriend(Req q) {
        String uid = q.uid();
        JsonObject other = v.user(q.need("id", "用户不存在"));
        String oid = s(other, "id");
        if (oid.equals(uid)) {
            throw new Fail("不能添加自己为好友");
        }
        if (v.friends(uid, oid)) {
            throw new Fail("你们已经是好友了");
        }
        if (st.first("applies", "from", uid, "to", oid, "status", "0") != null) {
            throw new Fail("已发送过申请，请等待对方验证");
        }
        String content = q.s("content");
        st.insert("applies", obj("from", uid, "to", oid, "content", content == null || content.trim().isEmpty()
                ? "我是" + v.name(uid) : content.trim(), "addr", q.s("addr") == null ? "" : q.s("addr"), "status", "0"));
        v.notify(oid, 4, "新的好友申请", v.name(uid) + "申请添加您为好友");
        q.message = "申请已发送";
        return null;
    }

    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** People within max(wide, high) metres of (mx, my), nearest first. */
    private Object nearby(Req q) {
        String uid = q.uid();
        double mx;
        double my;
        try {
            mx = Double.parseDouble(q.need("mx", "定位失败"));
            my = Double.parseDouble(q.need("my", "定位失败"));
        } catch (NumberFormatException e) {
            throw new Fail("定位失败");
        }
        double range = Math.max(q.i("wide", 3000), q.i("high", 3000));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : others(uid)) {
            if (str(u, "mapx").isEmpty() || str(u, "mapy").isEmpty()) {
                continue;
            }
            int d = (int) distance(mx, my, Double.parseDouble(s(u, "mapx")), Double.parseDouble(s(u, "mapy")));
            if (d <= range) {
                out.add(obj("id", s(u, "id"), "user_name", v.name(u), "mapx", s(u, "mapx"), "mapy", s(u, "mapy"), "distance", d,
                        "distance_show", d < 1000 ? d + "米" : String.format("%.1f公里", d / 1000.0), "head", str(u, "head"),
                        "classname", v.className(s(u, "id")), "is_friend", v.friendState(uid, s(u, "id")), "company", str(u, "company")));
            }
        }
        out.sort(Comparator.comparingInt(o -> Store.i(o, "distance")));
        q.message = out.isEmpty() ? "附近暂无校友" : "附近有" + out.size() + "位校友";
        return out;
    }

    /** id is the applicant's user id (or the request id); type 2 accepts, 1 refuses. */
    private Object adoptApply(Req q) {
        String uid = q.uid();
        String id = q.need("id", "申请不存在");
        JsonObject a = st.first("applies", "from", id, "to", uid, "status", "0");
        if (a == null) {
            a = st.first("applies", "id", id, "to", uid, "status", "0");
        }
        if (a == null) {
            throw new Fail("申请不存在或已处理");
        }
        if (q.i("type", 0) == 2) {
            a.addProperty("status", "2");
            if (!v.friends(uid, s(a, "from"))) {
                st.insert("friends", obj("a", s(a, "from"), "b", uid));
            }
            v.notify(s(a, "from"), 4, "好友申请已通过", v.name(uid) + "通过了您的好友申请");
            q.message = "已添加为好友";
        } else {
            a.addProperty("status", "1");
            q.message = "已拒绝该申请";
        }
        return null;
    }

    /** key_word matches name or company; region is "p[,c[,a]]" ids; industryid one industry. */
    private Object friAllList(Req q) {
        String uid = q.uid();
        String key = q.s("key_word");
        String region = q.s("region");
        String industry = q.s("industryid");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : others(uid)) {
            boolean byKey = Store.contains(v.name(u), key) || Store.contains(s(u, "company"), key);
            boolean byRegion = region == null || region.isEmpty() || (v.seatOf(u) + ",").startsWith(String.join(",", Store.csv(region)) + ",");
            boolean byIndustry = industry == null || industry.isEmpty() || Store.csv(s(u, "industry")).contains(industry);
            if (byKey && byRegion && byIndustry) {
                String oid = s(u, "id");
                int state = v.friendState(uid, oid);
                users.add(obj("id", oid, "user_name", v.name(u), "head", str(u, "head"), "company", str(u, "company"),
                        "classname", v.className(oid), "is_friend", state,
                        "is_myapply", state == 2 ? 1 : 0, "is_sheapply", st.first("applies", "from", oid, "to", uid, "status", "0") != null ? 1 : 0));
            }
        }
        List<JsonObject> page = q.page(users);
        q.message = page.isEmpty() ? "没有更多了" : "共找到" + users.size() + "位校友";
        return obj("user", page, "industryList", st.t("industries"));
    }

    private Object homepage(Req q) {
        String uid = q.uid();
        JsonObject u = v.user(q.need("id", "用户不存在"));
        String oid = s(u, "id");
        JsonObject o = Store.pick(u, "id,company,position,provide_resources,docking_resources,level,head,job", "effect", v.effect(oid),
                "user_name", v.name(u), "huanxin", "sdhs" + oid, "industry", v.industryNames(s(u, "industry")),
                "is_friend", String.valueOf(oid.equals(uid) ? 1 : v.friendState(uid, oid)), "is_show", v.friends(uid, oid) ? 1 : 0);
        o.add("class", v.classArray(oid));
        return o;
    }

    private Object applyRole(Req q, String role, String label) {
        JsonObject me = q.me();
        String state = str(me, role);
        if (state.equals("1")) {
            throw new Fail("您已经是" + label);
        }
        if (state.equals("0")) {
            throw new Fail(label + "申请审核中");
        }
        me.addProperty(role, "0");
        q.message = label + "申请已提交，请等待审核";
        return null;
    }

    private Object relieve(Req q) {
        String uid = q.uid();
        String other = q.need("userid", "用户不存在");
        JsonObject f = st.first("friends", "a", uid, "b", other);
        if (f == null) {
            f = st.first("friends", "a", other, "b", uid);
        }
        if (f == null) {
            throw new Fail("你们还不是好友");
        }
        st.t("friends").remove(f);
        q.message = "已解除好友关系";
        return null;
    }

    // ---- questions ----

    private JsonObject author(JsonObject p, String uid) {
        boolean anonymous = "1".equals(s(p, "anonymous")) && !uid.equals(s(p, "userid"));
        JsonObject u = st.byId("users", s(p, "userid"));
        return obj("uname", anonymous ? "匿名用户" : v.name(u), "head", anonymous ? "" : str(u, "head"),
                "classname", anonymous ? "" : v.className(s(p, "userid")));
    }

    private JsonObject problemRow(String uid, JsonObject p) {
        JsonObject o = Store.pick(p, "id,userid,title,content,add_time,anonymous,coin",
                "answer_num", String.valueOf(st.where("answers", "problemid", s(p, "id")).size()),
                "praises_num", st.marks("proPraise", s(p, "id")), "praises_me", st.marked("proPraise", s(p, "id"), uid) ? 1 : 0);
        author(p, uid).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private Object proList(Req q) {
        String uid = q.uid();
        String key = q.s("key_word");
        String type = q.s("type");
        List<JsonObject> list = Store.newest(st.t("problems")).stream()
                .filter(p -> (type == null || type.isEmpty() || type.equals(s(p, "type")))
                        && (Store.contains(s(p, "title"), key) || Store.contains(s(p, "content"), key)))
                .map(p -> problemRow(uid, p)).collect(Collectors.toList());
        return obj("type", st.t("proCats"), "list", q.page(list));
    }

    private Object replyList(Req q) {
        String uid = q.uid();
        JsonObject p = st.must("problems", q.s("id"), "问题");
        JsonObject o = problemRow(uid, p);
        boolean mine = uid.equals(s(p, "userid"));
        o.addProperty("is_collect", st.first("collections", "userid", uid, "kind", "problem", "target", s(p, "id")) != null ? 1 : 0);
        o.addProperty("is_mine", mine ? 1 : 0);
        o.addProperty("is_reward", "1".equals(s(p, "rewarded")) || Store.i(p, "coin") == 0 ? 1 : 0);
        o.addProperty("share_url", v.shareUrl(q, "problems", s(p, "id")));
        o.addProperty("share_title", s(p, "title"));
        o.addProperty("share_describe", s(p, "content"));
        return o;
    }

    private Object proAdd(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        if (!v.isStudent(uid)) {
            throw new Fail("学员权限您暂未开通");
        }
        String title = q.need("title", "请输入问题标题");
        String type = q.need("type", "请选择问题分类");
        st.must("proCats", type, "问题分类");
        String content = q.need("content", "请输入问题描述");
        String coinText = q.s("coin") == null || q.s("coin").trim().isEmpty() ? "0" : q.s("coin").trim();
        if (!coinText.matches("\\d+")) {
            throw new Fail("悬赏学币须为整数");
        }
        int coin = Integer.parseInt(coinText);
        if (coin > Store.i(me, "coin")) {
            throw new Fail("学币余额不足");
        }
        me.addProperty("coin", String.valueOf(Store.i(me, "coin") - coin));
        st.insert("problems", obj("userid", uid, "type", type, "title", title, "content", content, "coin", String.valueOf(coin),
                "anonymous", String.valueOf(q.i("anonymous", 0)), "rewarded", "0", "see_industry", q.s("see_industry"),
                "see_seat", q.s("see_seat"), "see_job", q.s("see_job")));
        q.message = coin > 0 ? "发布成功，已冻结" + coin + "学币作为悬赏" : "发布成功";
        return null;
    }

    private Object myProList(Req q) {
        String uid = q.uid();
        return q.page(Store.newest(st.where("problems", "userid", uid)).stream().map(p -> problemRow(uid, p)).collect(Collectors.toList()));
    }

    private JsonObject own(Req q, String table, String what) {
        JsonObject o = st.must(table, q.s("id"), what);
        if (!q.uid().equals(s(o, "userid"))) {
            throw new Fail("只能操作自己发布的" + what);
        }
        return o;
    }

    private Object delSet(Req q) {
        JsonObject p = own(q, "problems", "问题");
        JsonObject me = q.me();
        if (!"1".equals(s(p, "rewarded")) && Store.i(p, "coin") > 0) {
            me.addProperty("coin", String.valueOf(Store.i(me, "coin") + Store.i(p, "coin")));
        }
        st.t("problems").remove(p);
        st.t("answers").removeIf(a -> s(p, "id").equals(s(a, "problemid")));
        st.t("collections").removeIf(c -> "problem".equals(s(c, "kind")) && s(p, "id").equals(s(c, "target")));
        q.message = "删除成功";
        return null;
    }

    /** The asker gives the bounty to the author of answer id. */
    private Object rewardCoin(Req q) {
        String uid = q.uid();
        JsonObject a = st.must("answers", q.s("id"), "回答");
        JsonObject p = st.must("problems", s(a, "problemid"), "问题");
        if (!uid.equals(s(p, "userid"))) {
            throw new Fail("只有提问者可以打赏");
        }
        if (uid.equals(s(a, "userid"))) {
            throw new Fail("不能打赏自己的回答");
        }
        if ("1".equals(s(p, "rewarded")) || Store.i(p, "coin") == 0) {
            throw new Fail("该问题没有可打赏的学币");
        }
        JsonObject winner = v.user(s(a, "userid"));
        winner.addProperty("coin", String.valueOf(Store.i(winner, "coin") + Store.i(p, "coin")));
        p.addProperty("rewarded", "1");
        a.addProperty("is_reward", "1");
        v.notify(s(winner, "id"), 1, "获得悬赏", "您在「" + s(p, "title") + "」的回答获得" + s(p, "coin") + "学币奖励");
        q.message = "已奖励" + s(p, "coin") + "学币";
        return null;
    }

    private Object praise(Req q, String kind, String table, boolean on) {
        String uid = q.uid();
        JsonObject o = st.must(table, q.s("id"), "内容");
        if (!st.mark(kind, s(o, "id"), uid, on)) {
            throw new Fail(on ? "您已点过赞" : "您还未点赞");
        }
        q.message = on ? "点赞成功" : "已取消点赞";
        return null;
    }

    private Object answerPro(Req q) {
        String uid = q.uid();
        JsonObject p = st.must("problems", q.s("id"), "问题");
        st.insert("answers", obj("problemid", s(p, "id"), "userid", uid, "content", q.need("content", "请输入回答内容"), "pid", "0", "is_reward", "0"));
        if (!uid.equals(s(p, "userid"))) {
            v.notify(s(p, "userid"), 1, "您的问题有新回答", v.name(uid) + "回答了「" + s(p, "title") + "」");
        }
        q.message = "回答成功";
        return null;
    }

    /** A reply to answer id, listed with the answers under pname. */
    private Object replyAnswer(Req q) {
        String uid = q.uid();
        JsonObject a = st.must("answers", q.s("id"), "回答");
        st.insert("answers", obj("problemid", s(a, "problemid"), "userid", uid, "content", q.need("content", "请输入回复内容"),
                "pid", s(a, "id"), "is_reward", "0"));
        q.message = "回复成功";
        return null;
    }

    private Object proComment(Req q) {
        String uid = q.uid();
        JsonObject p = st.must("problems", q.s("id"), "问题");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.newest(st.where("answers", "problemid", s(p, "id")))) {
            JsonObject u = st.byId("users", s(a, "userid"));
            JsonObject parent = st.byId("answers", s(a, "pid"));
            out.add(Store.pick(a, "id,content,add_time,userid,problemid", "pname", parent == null ? "" : v.name(s(parent, "userid")),
                    "user_name", v.name(u), "head", str(u, "head"), "praises_num", String.valueOf(st.marks("answerPraise", s(a, "id"))),
                    "praises_me", st.marked("answerPraise", s(a, "id"), uid) ? "1" : "0", "is_reward", Store.i(a, "is_reward")));
        }
        return q.page(out);
    }

    private Object delAnswer(Req q) {
        JsonObject a = own(q, "answers", "回答");
        st.t("answers").removeIf(x -> x == a || s(a, "id").equals(s(x, "pid")));
        q.message = "删除成功";
        return null;
    }

    // ---- resources ----

    /** Resources me may see: own, or ones whose see_* limits (industry, region, job) all fit me. */
    private List<JsonObject> visibleResources(JsonObject me) {
        String uid = s(me, "id");
        List<String> myIndustry = Store.csv(s(me, "industry"));
        return Store.newest(st.t("resources")).stream().filter(r -> uid.equals(s(r, "userid"))
                || ((Store.csv(s(r, "see_industry")).isEmpty() || Store.csv(s(r, "see_industry")).stream().anyMatch(myIndustry::contains))
                && (Store.csv(s(r, "see_seat")).isEmpty() || (v.seatOf(me) + ",").startsWith(String.join(",", Store.csv(s(r, "see_seat"))) + ","))
                && (str(r, "see_job").isEmpty() || "全部".equals(s(r, "see_job")) || s(r, "see_job").equals(s(me, "job")))))
                .collect(Collectors.toList());
    }

    private boolean invited(String uid, JsonObject r) {
        return st.first("invites", "resid", s(r, "id"), "userid", uid) != null;
    }

    private List<JsonObject> images(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        List<String> paths = Store.list(r, "images");
        for (int k = 0; k < paths.size(); k++) {
            out.add(obj("id", String.valueOf(k + 1), "image", paths.get(k), "resourcesid", s(r, "id")));
        }
        return out;
    }

    /** PublishResources. */
    private JsonObject resRow(String uid, JsonObject r) {
        String id = s(r, "id");
        JsonObject u = st.byId("users", s(r, "userid"));
        int praises = st.marks("resPraise", id);
        return Store.pick(r, "id,userid,title,add_time", "head", str(u, "head"), "uname", v.name(u), "classname", v.className(s(r, "userid")),
                "praises", String.valueOf(praises), "is_me", uid.equals(s(r, "userid")) ? "1" : "0", "is_invited", invited(uid, r) ? "1" : "0",
                "comment_num", String.valueOf(st.where("resComments", "resid", id).size()),
                "invited_num", String.valueOf(st.where("invites", "resid", id).size()), "praises_num", praises,
                "praises_me", st.marked("resPraise", id, uid) ? 1 : 0, "is_friend", v.friends(uid, s(r, "userid")) ? 1 : 0,
                "images", images(r));
    }

    private Object resList(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        String key = q.s("key_word");
        String category = q.s("category");
        String region = q.s("region");
        String industry = q.s("industryid");
        List<JsonObject> list = visibleResources(me).stream()
                .filter(r -> Store.contains(s(r, "title"), key) || Store.contains(s(r, "details"), key))
                .filter(r -> category == null || category.isEmpty() || category.equals(s(r, "category")))
                .filter(r -> region == null || region.isEmpty() || (str(r, "seat") + ",").startsWith(String.join(",", Store.csv(region)) + ","))
                .filter(r -> industry == null || industry.isEmpty() || Store.csv(s(r, "industryid")).contains(industry))
                .map(r -> resRow(uid, r)).collect(Collectors.toList());
        return obj("industryList", st.t("industries"), "categoryList", st.t("resCats"), "list", q.page(list));
    }

    private Object editRelease(Req q) {
        JsonObject me = q.me();
        return obj("image", "/uploads/seed/release.png", "gag", Store.i(me, "gag"), "student", v.isStudent(s(me, "id")) ? 1 : 0);
    }

    private Object delRes(Req q) {
        JsonObject r = own(q, "resources", "资源");
        String id = s(r, "id");
        st.t("resources").remove(r);
        st.t("resComments").removeIf(c -> id.equals(s(c, "resid")));
        st.t("invites").removeIf(c -> id.equals(s(c, "resid")));
        st.t("collections").removeIf(c -> "resource".equals(s(c, "kind")) && id.equals(s(c, "target")));
        q.message = "删除成功";
        return null;
    }

    private Object commentRes(Req q) {
        String uid = q.uid();
        JsonObject r = st.must("resources", q.s("id"), "资源");
        st.insert("resComments", obj("resid", s(r, "id"), "userid", uid, "content", q.need("content", "请输入评论内容"), "pid", "0"));
        q.message = "评论成功";
        return null;
    }

    private Object replyComment(Req q) {
        String uid = q.uid();
        JsonObject c = st.must("resComments", q.s("id"), "评论");
        st.insert("resComments", obj("resid", s(c, "resid"), "userid", uid, "content", q.need("content", "请输入回复内容"), "pid", s(c, "id")));
        q.message = "回复成功";
        return null;
    }

    private Object resComment(Req q) {
        JsonObject r = st.must("resources", q.s("id"), "资源");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newest(st.where("resComments", "resid", s(r, "id")))) {
            JsonObject u = st.byId("users", s(c, "userid"));
            JsonObject parent = st.byId("resComments", s(c, "pid"));
            out.add(Store.pick(c, "id,content,add_time,userid,pid", "pname", parent == null ? "" : v.name(s(parent, "userid")),
                    "name", v.name(u), "head", str(u, "head"), "classname", v.className(s(c, "userid"))));
        }
        return q.page(out);
    }

    private Object resCommentDel(Req q) {
        JsonObject c = own(q, "resComments", "评论");
        st.t("resComments").removeIf(x -> x == c || s(c, "id").equals(s(x, "pid")));
        q.message = "删除成功";
        return null;
    }

    private Object resAdd(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        if ("1".equals(s(me, "gag"))) {
            throw new Fail("您已被禁止发布资源");
        }
        if (!v.isStudent(uid)) {
            throw new Fail("学员权限您暂未开通");
        }
        String category = q.need("category", "请选择资源类型");
        st.must("resCats", category, "资源类型");
        st.insert("resources", obj("userid", uid, "title", q.need("title", "请输入资源标题"), "category", category,
                "industryid", q.need("industryid", "请选择所属行业"), "seat", q.need("seat", "请选择所在地区"),
                "hlash_point", q.s("hlash_point") == null ? "" : q.s("hlash_point"), "details", q.need("details", "请输入资源详情"),
                "images", Store.csv(q.s("images")), "see_industry", q.s("see_industry"), "see_seat", q.s("see_seat"),
                "see_job", q.s("see_job")));
        q.message = "发布成功";
        return null;
    }

    private Object resInfo(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        JsonObject r = st.must("resources", q.s("id"), "资源");
        if (!visibleResources(me).contains(r)) {
            throw new Fail("您暂无权限查看该资源");
        }
        JsonObject o = resRow(uid, r);
        JsonObject cat = st.byId("resCats", s(r, "category"));
        o.addProperty("details", s(r, "details"));
        o.addProperty("industry", v.industryNames(s(r, "industryid")) + (cat == null ? "" : " / " + s(cat, "name")));
        o.addProperty("area", v.seatName(s(r, "seat")));
        o.addProperty("hlash_point", str(r, "hlash_point"));
        o.addProperty("share_title", s(r, "title"));
        o.addProperty("share_describe", str(r, "hlash_point"));
        o.addProperty("share_url", v.shareUrl(q, "resources", s(r, "id")));
        o.addProperty("is_collect", st.first("collections", "userid", uid, "kind", "resource", "target", s(r, "id")) != null ? 1 : 0);
        return o;
    }

    private Object resReport(Req q) {
        String uid = q.uid();
        boolean note = "2".equals(q.s("flag"));
        JsonObject target = st.must(note ? "notes" : "resources", q.s("id"), note ? "笔记" : "资源");
        List<String> types = Store.csv(q.s("type"));
        if (types.isEmpty()) {
            throw new Fail("请选择举报原因");
        }
        st.insert("reports", obj("userid", uid, "flag", note ? "2" : "1", "target", s(target, "id"), "type", String.join(",", types),
                "content", q.s("content")));
        q.message = "举报已提交，我们会尽快处理";
        return null;
    }

    /** I accept the invitation a resource makes (应邀). */
    private Object invited(Req q) {
        String uid = q.uid();
        JsonObject r = st.must("resources", q.s("resourcesid"), "资源");
        if (uid.equals(s(r, "userid"))) {
            throw new Fail("不能应邀自己发布的资源");
        }
        if (invited(uid, r)) {
            throw new Fail("您已应邀");
        }
        st.insert("invites", obj("resid", s(r, "id"), "userid", uid));
        v.notify(s(r, "userid"), 4, "资源有新的应邀", v.name(uid) + "应邀了您发布的「" + s(r, "title") + "」");
        q.message = "应邀成功";
        return null;
    }

    private Object resInvited(Req q) {
        JsonObject r = st.must("resources", q.s("id"), "资源");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : Store.newest(st.where("invites", "resid", s(r, "id")))) {
            JsonObject u = st.byId("users", s(i, "userid"));
            out.add(obj("id", s(i, "id"), "userid", s(i, "userid"), "name", v.name(u), "head", str(u, "head"), "add_time", s(i, "add_time"),
                    "classname", v.className(s(i, "userid")), "company", str(u, "company")));
        }
        return q.page(out);
    }
}
