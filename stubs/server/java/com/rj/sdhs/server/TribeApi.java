// Stand-in for the app's server: TribeService (tribes, tribe activities, sign-ups, my activities).
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

class TribeApi {
    private final Store st;
    private final Views v;

    TribeApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("Tribe/activityAdd", this::activityAdd);
        srv.on("Tribe/tribeList", q -> q.page(st.t("tribes").stream().map(t -> Store.pick(t, "id,name,logo")).collect(Collectors.toList())));
        srv.on("Tribe/tribeInfo", this::tribeInfo);
        srv.on("Tribe/signAdd", q -> signUp(q, "act"));
        srv.on("Tribe/signDel", q -> cancel(q, "act"));
        srv.on("Tribe/getTribeName", q -> Store.pick(st.must("tribes", q.s("id"), "部落"), "id,name"));
        srv.on("MyActivities/attend", this::attend);
        srv.on("OfficialEvent/sign_up", q -> signUp(q, "event"));
        srv.on("OfficialEvent/cancel_sign", q -> cancel(q, "event"));
    }

    /** Unix seconds from digits or "yyyy-MM-dd HH:mm[:ss]" / "yyyy-MM-dd". */
    static long time(String text) {
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                return fmt.parse(text).getTime() / 1000;
            } catch (ParseException ignored) {
                // next format
            }
        }
        throw new Fail("时间格式不正确");
    }

    private Object activityAdd(Req q) {
        String uid = q.uid();
        JsonObject tribe = st.must("tribes", q.s("id"), "部落");
        if (!Store.list(tribe, "members").contains(uid)) {
            throw new Fail("请先加入该部落");
        }
        String title = q.need("title", "请输入活动主题");
        long start = time(q.need("start_time", "请选择开始时间"));
        long end = time(q.need("end_time", "请选择结束时间"));
        if (end < start) {
            throw new Fail("结束时间不能早于开始时间");
        }
        if (start < st.nowSec()) {
            throw new Fail("开始时间不能早于当前时间");
        }
        String seat = q.need("seat", "请输入活动人数");
        if (!seat.matches("\\d+") || Integer.parseInt(seat) <= 0) {
            throw new Fail("活动人数须为正整数");
        }
        st.insert("acts", obj("tribeid", s(tribe, "id"), "userid", uid, "title", title, "thumb", q.need("thumb", "请上传活动封面"),
                "details", q.need("details", "请输入活动详情"), "address", q.need("address", "请输入活动地点"), "seat", seat,
                "start_time", String.valueOf(start), "end_time", String.valueOf(end), "images", Store.csv(q.s("images"))));
        q.message = "活动发布成功";
        return null;
    }

    private Object tribeInfo(Req q) {
        String uid = q.uidOrNone();
        JsonObject tribe = st.must("tribes", q.s("id"), "部落");
        List<JsonObject> acts = new ArrayList<>();
        for (JsonObject a : Store.newest(st.where("acts", "tribeid", s(tribe, "id")))) {
            int joined = v.signCount("act", s(a, "id"));
            acts.add(Store.pick(a, "id,title,thumb,start_time,add_time,end_time", "audited", 1, "attend", String.valueOf(joined),
                    "join_num", joined, "join_me", v.signed(uid, "act", s(a, "id")) ? 1 : 0));
        }
        return Store.pick(tribe, "id,name,logo,thumb,introduction", "launch", Store.list(tribe, "members").contains(uid) ? 1 : 0,
                "act_list", acts);
    }

    /** kind "event" (official, may cost coins) or "act" (tribe activity, joins the tribe). */
    private JsonObject target(Req q, String kind) {
        return st.must(kind.equals("event") ? "events" : "acts", q.s("id"), "活动");
    }

    private int price(JsonObject u, JsonObject event) {
        return Store.i(event, v.isStudent(s(u, "id")) ? "student_coin" : "non_student_coin");
    }

    private Object signUp(Req q, String kind) {
        JsonObject u = q.me();
        String uid = s(u, "id");
        JsonObject a = target(q, kind);
        if (Store.toLong(s(a, "start_time")) <= st.nowSec()) {
            throw new Fail("活动已开始，不能报名");
        }
        if (v.signed(uid, kind, s(a, "id"))) {
            throw new Fail("您已报名");
        }
        q.message = "报名成功";
        int cost = 0;
        if (kind.equals("act")) {
            if (v.signCount("act", s(a, "id")) >= Store.i(a, "seat")) {
                throw new Fail("名额已满");
            }
            JsonObject tribe = st.must("tribes", s(a, "tribeid"), "部落");
            if (!Store.list(tribe, "members").contains(uid)) {
                tribe.getAsJsonArray("members").add(uid);
            }
        } else {
            cost = price(u, a);
            if (cost > Store.i(u, "coin")) {
                throw new Fail("学币不足，报名需要" + cost + "学币");
            }
            if (cost > 0) {
                u.addProperty("coin", String.valueOf(Store.i(u, "coin") - cost));
                q.message = "报名成功，已扣除" + cost + "学币";
            }
            v.notify(uid, 3, "活动报名成功", "您已报名「" + s(a, "title") + "」，请准时参加。");
        }
        st.insert("signups", obj("userid", uid, "kind", kind, "target", s(a, "id"), "cost", cost));
        return null;
    }

    private Object cancel(Req q, String kind) {
        JsonObject u = q.me();
        String uid = s(u, "id");
        JsonObject a = target(q, kind);
        JsonObject sign = st.first("signups", "userid", uid, "kind", kind, "target", s(a, "id"));
        if (sign == null) {
            throw new Fail("您还未报名");
        }
        if (Store.toLong(s(a, "start_time")) <= st.nowSec()) {
            throw new Fail("活动已开始，不能取消报名");
        }
        st.t("signups").remove(sign);
        int refund = Store.i(sign, "cost");
        q.message = "已取消报名";
        if (refund > 0) {
            u.addProperty("coin", String.valueOf(Store.i(u, "coin") + refund));
            q.message = "已取消报名，退回" + refund + "学币";
        }
        return null;
    }

    /** My sign-ups: type 1 official events, 2 tribe activities. */
    private Object attend(Req q) {
        String uid = q.uid();
        int type = q.i("type", 1);
        String kind = type == 2 ? "act" : "event";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sign : Store.newest(st.where("signups", "userid", uid, "kind", kind))) {
            JsonObject a = st.byId(type == 2 ? "acts" : "events", s(sign, "target"));
            if (a == null) {
                continue;
            }
            int count = v.signCount(kind, s(a, "id")) + (type == 2 ? 0 : Store.i(a, "sign_num"));
            out.add(obj("id", s(a, "id"), "userid", uid, "official_event_id", s(a, "id"), "add_time", s(sign, "add_time"),
                    "end_time", str(a, "end_time"), "title", s(a, "title"), "thumb", s(a, "thumb"), "sign_num", String.valueOf(count),
                    "type", type, "isCancel", false));
        }
        return q.page(out);
    }
}
