// Stand-in for the app's server: HomeService (home page, search, banners, events, readings, messages).
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

class HomeApi {
    private final Store st;
    private final Views v;

    HomeApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("Main/index", this::index);
        srv.on("Main/search", this::search);
        srv.on("Main/scan", this::scan);
        srv.on("Ad/getAds", q -> v.banners(q, q.need("position", "缺少广告位")));
        srv.on("Hot/hotList", q -> q.page(hot()));
        srv.on("OfficialEvent/eventList", q -> q.page(events(q)));
        srv.on("OfficialEvent/eventInfo", this::eventInfo);
        srv.on("Tribe/actList", q -> q.page(acts(q)));
        srv.on("Tribe/actInfo", this::actInfo);
        srv.on("EliteReading/readingList", q -> q.page(Store.newest(st.t("readings")).stream()
                .map(r -> Store.pick(r, "id,title,thumb,times,add_time")).collect(Collectors.toList())));
        srv.on("EliteReading/readingInfo", this::readingInfo);
        srv.on("EliteReading/commentAdd", this::commentAdd);
        srv.on("EliteReading/commentList", this::commentList);
        srv.on("EliteReading/praisesAdd", this::praisesAdd);
        srv.on("EliteReading/commentDel", this::commentDel);
        srv.on("UserMessage/messageTypeList", q -> st.t("messageTypes"));
        srv.on("UserMessage/messageUnread", q -> obj("count", unread(q.uid(), 0)));
        srv.on("UserMessage/messageList", this::messageList);
        srv.on("UserMessage/messageRead", this::messageRead);
        srv.on("UserMessage/messageDel", this::messageDel);
    }

    private Object index(Req q) {
        JsonObject o = new JsonObject();
        o.add("banner", Store.array(v.banners(q, "1")));
        o.add("event", Store.array(events(q).stream().filter(e -> Store.i(e, "overdue") == 0).limit(3).collect(Collectors.toList())));
        o.add("reading", Store.array(Store.newest(st.t("readings")).stream().limit(3)
                .map(r -> Store.pick(r, "id,title,thumb,times,add_time")).collect(Collectors.toList())));
        o.add("hot", Store.array(hot().stream().limit(4).collect(Collectors.toList())));
        o.add("act", Store.array(acts(q).stream().filter(a -> Store.i(a, "overdue") == 0).limit(3).collect(Collectors.toList())));
        return o;
    }

    /** Hot seminars (catid 2) and projects (catid 1, curid its class) that have not started yet, soonest first (HotCourse). */
    private List<JsonObject> hot() {
        Stream<JsonObject> seminars = st.t("seminars").stream().filter(this::upcomingHot)
                .map(x -> Store.pick(x, "id,name,teacher,thumb,start_time,end_time,add_time", "curid", s(x, "id"), "courseid", s(x, "id"),
                        "catid", "2", "surplus", Math.max(0, Store.i(x, "need_num") - Store.i(x, "sign_num") - v.signCount("seminar", s(x, "id")))));
        Stream<JsonObject> projects = st.t("projects").stream().filter(this::upcomingHot).map(x -> {
            JsonObject cls = st.first("classes", "curid", s(x, "id"));
            return Store.pick(x, "id,name,teacher,thumb,start_time", "curid", cls == null ? "" : s(cls, "id"), "courseid", s(x, "id"),
                    "catid", "1", "surplus", Math.max(0, Store.i(x, "need_num") - Store.i(x, "sign_num")));
        });
        return Stream.concat(seminars, projects)
                .sorted((a, b) -> Long.compare(Store.toLong(s(a, "start_time")), Store.toLong(s(b, "start_time"))))
                .collect(Collectors.toList());
    }

    private boolean upcomingHot(JsonObject x) {
        return "1".equals(s(x, "hot")) && Store.toLong(s(x, "start_time")) > st.nowSec();
    }

    private List<JsonObject> events(Req q) {
        String uid = q.uidOrNone();
        return Store.newest(st.t("events")).stream().map(e -> v.eventView(uid, e)).collect(Collectors.toList());
    }

    private List<JsonObject> acts(Req q) {
        String uid = q.uidOrNone();
        return Store.newest(st.t("acts")).stream().map(a -> v.actView(uid, a)).collect(Collectors.toList());
    }

    private Object search(Req q) {
        String key = q.s("key_word");
        String category = q.s("category");
        boolean byCategory = category != null && !category.isEmpty();
        List<JsonObject> found = new ArrayList<>();
        if (!byCategory) {
            for (JsonObject p : st.t("projects")) {
                if (Store.contains(s(p, "name"), key)) {
                    found.add(obj("id", s(p, "id"), "name", s(p, "name"), "buy_type", "0".equals(s(p, "money")) ? 0 : 1,
                            "student_coin", str(p, "student_coin"), "student_money", str(p, "money"), "thumb", s(p, "thumb"), "catid", 1));
                }
            }
        }
        for (JsonObject x : st.t("seminars")) {
            if (Store.contains(s(x, "name"), key) && (!byCategory || category.equals(s(x, "catid")))) {
                found.add(obj("id", s(x, "id"), "name", s(x, "name"), "buy_type", Store.i(x, "buy_type"), "student_coin", str(x, "student_coin"),
                        "student_money", str(x, "student_money"), "thumb", s(x, "thumb"), "catid", 2));
            }
        }
        List<JsonObject> page = q.page(found);
        q.message = page.isEmpty() ? "没有更多了" : "共找到" + found.size() + "门课程";
        return obj("clist", st.t("semCats").stream().map(c -> Store.pick(c, "id,name")).collect(Collectors.toList()), "curlist", page);
    }

    /** Sign-in at a lesson by its QR code: curid is the lesson id. */
    private Object scan(Req q) {
        String uid = q.uid();
        String lessonId = q.need("curid", "二维码无效");
        JsonObject cls = v.classOfLesson(lessonId);
        if (cls == null) {
            throw new Fail("二维码无效");
        }
        if (!Store.list(cls, "members").contains(uid)) {
            throw new Fail("您不是该班级学员");
        }
        JsonObject lesson = v.lesson(lessonId);
        long now = st.nowSec();
        if (now < Store.toLong(s(lesson, "class_start_time")) - 3600 || now > Store.toLong(s(lesson, "class_end_time"))) {
            throw new Fail("不在签到时间内");
        }
        if (!st.mark("attend", lessonId, uid, true)) {
            throw new Fail("您已签到");
        }
        q.message = "签到成功";
        return null;
    }

    private Object eventInfo(Req q) {
        JsonObject e = st.must("events", q.s("id"), "活动");
        JsonObject o = e.deepCopy();
        JsonObject view = v.eventView(q.uidOrNone(), e);
        o.add("sign_me", view.get("sign_me"));
        o.add("sign_num", view.get("sign_num"));
        o.addProperty("share_url", v.shareUrl(q, "events", s(e, "id")));
        o.addProperty("share_title", s(e, "title"));
        o.addProperty("share_describe", s(e, "invite_describe"));
        o.addProperty("invite_url", v.shareUrl(q, "events", s(e, "id")));
        return o;
    }

    private Object actInfo(Req q) {
        JsonObject a = st.must("acts", q.s("id"), "活动");
        JsonObject tribe = st.byId("tribes", s(a, "tribeid"));
        JsonObject o = Store.pick(a, "id,title,details,address,seat,start_time,end_time,thumb,add_time",
                "name", tribe == null ? "" : s(tribe, "name"),
                "sign_num", String.valueOf(v.signCount("act", s(a, "id"))),
                "sign_me", v.signed(q.uidOrNone(), "act", s(a, "id")) ? 1 : 0,
                "share_url", v.shareUrl(q, "acts", s(a, "id")), "share_title", s(a, "title"),
                "share_describe", (tribe == null ? "" : s(tribe, "name")) + "邀您参加活动",
                "invite_url", v.shareUrl(q, "acts", s(a, "id")));
        List<JsonObject> images = new ArrayList<>();
        List<String> paths = Store.list(a, "images");
        for (int k = 0; k < paths.size(); k++) {
            images.add(obj("id", String.valueOf(k + 1), "activity_id", s(a, "id"), "image", paths.get(k)));
        }
        o.add("images", Store.array(images));
        return o;
    }

    private Object readingInfo(Req q) {
        JsonObject r = st.must("readings", q.s("id"), "文章");
        r.addProperty("times", String.valueOf(Store.i(r, "times") + 1));
        return Store.pick(r, "id,title,thumb,add_time,times", "content", v.shareUrl(q, "readings", s(r, "id")),
                "share_url", v.shareUrl(q, "readings", s(r, "id")), "share_title", s(r, "title"), "share_describe", "示例学堂精读");
    }

    private Object commentAdd(Req q) {
        String uid = q.uid();
        JsonObject r = st.must("readings", q.s("id"), "文章");
        st.insert("readComments", obj("readid", s(r, "id"), "userid", uid, "contents", q.need("contents", "请输入评论内容")));
        q.message = "评论成功";
        return null;
    }

    private Object commentList(Req q) {
        String uid = q.uidOrNone();
        st.must("readings", q.s("id"), "文章");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newest(st.where("readComments", "readid", q.s("id")))) {
            JsonObject u = st.byId("users", s(c, "userid"));
            out.add(Store.pick(c, "id,userid,contents,add_time", "user_name", v.name(u), "classname", v.className(s(c, "userid")),
                    "head", str(u, "head"), "praise_me", st.marked("readPraise", s(c, "id"), uid) ? "1" : "0",
                    "praise_num", String.valueOf(st.marks("readPraise", s(c, "id")))));
        }
        return q.page(out);
    }

    private Object praisesAdd(Req q) {
        String uid = q.uid();
        JsonObject c = st.must("readComments", q.s("id"), "评论");
        if (!st.mark("readPraise", s(c, "id"), uid, true)) {
            throw new Fail("您已点过赞");
        }
        q.message = "点赞成功";
        return null;
    }

    private Object commentDel(Req q) {
        String uid = q.uid();
        JsonObject c = st.must("readComments", q.s("id"), "评论");
        if (!uid.equals(s(c, "userid"))) {
            throw new Fail("只能删除自己的评论");
        }
        st.t("readComments").remove(c);
        q.message = "删除成功";
        return null;
    }

    /** Messages uid can see: own and broadcast (userid 0), minus deleted ones; newest first. */
    private List<JsonObject> messages(String uid, int type) {
        return Store.newest(st.t("messages")).stream()
                .filter(m -> (uid.equals(s(m, "userid")) || "0".equals(s(m, "userid"))) && !st.marked("msgDel", s(m, "id"), uid))
                .filter(m -> type == 0 || type == Store.i(m, "type")).collect(Collectors.toList());
    }

    private int unread(String uid, int type) {
        return (int) messages(uid, type).stream().filter(m -> !st.marked("msgRead", s(m, "id"), uid)).count();
    }

    private Object messageList(Req q) {
        String uid = q.uid();
        int type = q.i("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : q.page(messages(uid, type))) {
            list.add(Store.pick(m, "id,type,title,content,add_time,summary", "status", st.marked("msgRead", s(m, "id"), uid) ? 1 : 0));
        }
        return obj("count", unread(uid, type), "list", list);
    }

    private JsonObject myMessage(Req q) {
        String uid = q.uid();
        String id = q.need("id", "消息不存在");
        return messages(uid, 0).stream().filter(m -> id.equals(s(m, "id"))).findFirst().orElseThrow(() -> new Fail("消息不存在"));
    }

    private Object messageRead(Req q) {
        JsonObject m = myMessage(q);
        st.mark("msgRead", s(m, "id"), q.uid(), true);
        return obj("rid", s(m, "id"), "jumpid", Store.i(m, "jumpid"), "content", s(m, "content"));
    }

    private Object messageDel(Req q) {
        JsonObject m = myMessage(q);
        st.mark("msgDel", s(m, "id"), q.uid(), true);
        q.message = "删除成功";
        return null;
    }
}
