// Stand-in for the app's server: CourseService (projects, seminars, EDP cards, video courses, study notes).
package com.rj.sdhs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

class CourseApi {
    private final Store st;
    private final Views v;

    CourseApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("Main/cur_index", q -> obj("banner", v.banners(q, "2"),
                "seminar", st.t("semCats").stream().map(c -> Store.pick(c, "id,name,image")).collect(Collectors.toList()),
                "curriculum", st.t("projectTypes"),
                "edp", st.t("edps").stream().map(e -> obj("id", s(e, "id"), "name", s(e, "name"), "image", s(e, "thumb"))).collect(Collectors.toList())));
        srv.on("Curriculum/currList", this::currList);
        srv.on("Curriculum/currInfo", this::currInfo);
        srv.on("Curriculum/trailerCurrInfo", this::trailerCurrInfo);
        srv.on("Curriculum/doAudit", this::doAudit);
        srv.on("Curriculum/noteList", this::noteList);
        srv.on("Edp/edpList", q -> st.t("edps").stream().map(e -> Store.pick(e, "id,name,thumb")).collect(Collectors.toList()));
        srv.on("Edp/edpInfo", this::edpInfo);
        srv.on("Seminar/semList", this::semList);
        srv.on("Seminar/semInfo", this::semInfo);
        srv.on("Trailer/semTrailer", this::semTrailer);
        srv.on("VideoCourse/CourseList", this::videoList);
        srv.on("VideoCourse/CourseDetails", this::videoDetails);
        srv.on("VideoCourse/VideoList", q -> videos(q, st.must("videos", q.s("course_id"), "课程")));
    }

    private Object currList(Req q) {
        String uid = q.uidOrNone();
        String type = String.valueOf(q.i("id", 1));
        List<JsonObject> out = st.where("projects", "type", type).stream()
                .map(p -> Store.pick(p, "id,name,money,thumb", "sign_me", v.owns(uid, "1", s(p, "id")) ? 1 : 0)).collect(Collectors.toList());
        return q.page(out);
    }

    /** Paid sign-ups of an item on top of the seed's count. */
    private int signNum(JsonObject rec, String catid) {
        return Store.i(rec, "sign_num") + st.where("orders", "catid", catid, "curid", s(rec, "id"), "status", "1").size();
    }

    private int noteCount(String catid, String id) {
        return st.where("notes", "catid", catid, "curriculumid", id, "isshare", "1").size();
    }

    private boolean collected(String uid, String catid, String id) {
        return st.first("collections", "userid", uid, "kind", "course", "catid", catid, "target", id) != null;
    }

    private boolean audited(String uid, String catid, String id) {
        return st.first("audits", "userid", uid, "catid", catid, "curid", id) != null;
    }

    private Object currInfo(Req q) {
        String uid = q.uidOrNone();
        JsonObject p = st.must("projects", q.s("id"), "项目");
        String id = s(p, "id");
        List<JsonObject> classes = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : st.where("classes", "curid", id)) {
            JsonObject row = obj("id", s(c, "id"), "name", s(c, "name"), "selected", false);
            classes.add(row);
            if (Store.list(c, "members").contains(uid)) {
                mine.add(row);
            }
        }
        int signNum = signNum(p, "1");
        return Store.pick(p, "id,cover,name,share_title,share_describe,need_num,money,details",
                "share_url", v.shareUrl(q, "projects", id), "sign_num", String.valueOf(signNum),
                "surplus", Math.max(0, Store.i(p, "need_num") - signNum), "sign_class", mine, "classes", classes,
                "note_count", String.valueOf(noteCount("1", id)), "is_collect", collected(uid, "1", id) ? 1 : 0,
                "audition_me", audited(uid, "1", id) ? 1 : 0, "sign_me", v.owns(uid, "1", id) ? 1 : 0);
    }

    private Object trailerCurrInfo(Req q) {
        String subid = q.need("subid", "课节不存在");
        JsonObject lesson = v.lesson(subid);
        JsonObject p = st.must("projects", s(v.classOfLesson(subid), "curid"), "项目");
        return Store.pick(lesson, "address,topic,class_start_time,class_end_time", "curid", s(p, "id"), "name", s(p, "name"),
                "cover", s(p, "cover"), "share_title", s(p, "share_title"), "share_describe", s(p, "share_describe"),
                "share_url", v.shareUrl(q, "projects", s(p, "id")), "note_count", String.valueOf(noteCount("1", s(p, "id"))),
                "sign_num", String.valueOf(signNum(p, "1")), "details", s(p, "details"), "subid", subid, "tname", s(lesson, "teacher"));
    }

    private Object doAudit(Req q) {
        String uid = q.uid();
        String catid = q.need("catid", "课程类型错误");
        JsonObject item = v.item(catid, q.need("id", "课程不存在"));
        String name = q.need("name", "请输入姓名");
        String phone = q.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (audited(uid, catid, s(item, "id"))) {
            throw new Fail("您已提交过试听申请");
        }
        st.insert("audits", obj("userid", uid, "catid", catid, "curid", s(item, "id"), "audit_time", q.s("audit_time"), "name", name,
                "company", q.s("company"), "job", q.s("job"), "phone", phone, "suppername", q.s("suppername"),
                "supperphone", q.s("supperphone"), "teacherid", q.s("teacherid")));
        v.notify(uid, 2, "试听申请已提交", "您申请试听「" + s(item, "name") + "」，工作人员会尽快与您联系。");
        q.message = "试听申请已提交";
        return null;
    }

    private Object noteList(Req q) {
        String catid = q.need("catid", "课程类型错误");
        String id = q.need("id", "课程不存在");
        String subid = q.s("subid");
        String course = s(v.item(catid, id), "name");
        List<JsonObject> notes = Store.newest(st.where("notes", "catid", catid, "curriculumid", id, "isshare", "1")).stream()
                .filter(n -> subid == null || subid.isEmpty() || "0".equals(subid) || subid.equals(s(n, "subid")))
                .collect(Collectors.toList());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : q.page(notes)) {
            JsonObject u = st.byId("users", s(n, "userid"));
            list.add(Store.pick(n, "id,userid,content,add_time", "head", str(u, "head"), "coursename", course,
                    "classname", v.className(s(n, "userid")), "name", v.name(u)));
        }
        return obj("count", String.valueOf(notes.size()), "list", list);
    }

    private Object edpInfo(Req q) {
        String id = q.s("id");
        JsonObject e = id == null || id.isEmpty() ? st.t("edps").get(0) : st.must("edps", id, "学习卡");
        JsonObject o = Store.pick(e, "id,cover,introduction,features,share_title,share_describe,cards",
                "share_url", v.shareUrl(q, "edps", s(e, "id")));
        for (JsonElement card : o.getAsJsonArray("cards")) {
            card.getAsJsonObject().addProperty("selected", false);
        }
        return o;
    }

    private JsonObject semRow(String uid, JsonObject x) {
        return Store.pick(x, "id,name,thumb,student_money,student_coin,buy_type,teacher,teacherid",
                "sign_me", v.owns(uid, "2", s(x, "id")) ? 1 : 0);
    }

    private Object semList(Req q) {
        String uid = q.uidOrNone();
        String cat = q.s("id");
        String key = q.s("key_word");
        List<JsonObject> all = st.t("seminars").stream()
                .filter(x -> (cat == null || cat.isEmpty() || cat.equals(s(x, "catid"))) && Store.contains(s(x, "name"), key))
                .map(x -> semRow(uid, x)).collect(Collectors.toList());
        List<JsonObject> page = q.page(all);
        q.message = page.isEmpty() ? "没有更多了" : "加载成功";
        return obj("clist", st.t("semCats").stream().map(c -> Store.pick(c, "id,name")).collect(Collectors.toList()), "semlist", page);
    }

    private Object semInfo(Req q) {
        String uid = q.uidOrNone();
        JsonObject x = st.must("seminars", q.s("id"), "课程");
        String id = s(x, "id");
        int signNum = signNum(x, "2");
        boolean mine = v.owns(uid, "2", id);
        return Store.pick(x, "id,name,cover,thumb,need_num,student_money,student_coin,address,details,teacher,start_time,end_time,buy_type",
                "share_url", v.shareUrl(q, "seminars", id), "share_title", s(x, "name"), "share_describe", s(x, "teacher") + "主讲",
                "sign_num", String.valueOf(signNum), "surplus", Math.max(0, Store.i(x, "need_num") - signNum),
                "to_audit", "0".equals(s(x, "buy_type")) || mine ? 0 : 1, "to_buy", signNum < Store.i(x, "need_num") ? 1 : 0,
                "sign_me", mine ? 1 : 0, "audit_me", audited(uid, "2", id) ? 1 : 0, "is_collect", collected(uid, "2", id) ? 1 : 0,
                "note_count", noteCount("2", id));
    }

    private Object semTrailer(Req q) {
        String uid = q.uidOrNone();
        long now = st.nowSec();
        List<JsonObject> out = st.t("seminars").stream().filter(x -> Store.toLong(s(x, "start_time")) > now)
                .sorted((a, b) -> Long.compare(Store.toLong(s(a, "start_time")), Store.toLong(s(b, "start_time"))))
                .map(x -> Store.pick(x, "id,name,thumb,teacherid,teacher,buy_type,student_money,student_coin,start_time,end_time",
                        "sign_me", v.owns(uid, "2", s(x, "id")) ? 1 : 0))
                .collect(Collectors.toList());
        return q.page(out);
    }

    /** type 1 paid, 2 free, anything else all; keyword filters names. */
    private Object videoList(Req q) {
        int type = q.i("type", 0);
        String key = q.s("keyword");
        List<JsonObject> out = Store.newest(st.t("videos")).stream()
                .filter(x -> (type != 1 && type != 2 || type == Store.i(x, "type")) && Store.contains(s(x, "name"), key))
                .map(x -> Store.pick(x, "id,name,time,thumb")).collect(Collectors.toList());
        return q.page(out);
    }

    private List<JsonObject> videos(Req q, JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : course.getAsJsonArray("videos")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("url", q.url(s(o, "url")));
            o.addProperty("thumb", q.url(s(o, "thumb")));
            o.addProperty("selected", false);
            out.add(o);
        }
        return out;
    }

    private Object videoDetails(Req q) {
        JsonObject x = st.must("videos", q.s("id"), "课程");
        return Store.pick(x, "id,name,teacher,price,details", "type", Store.i(x, "type"), "share_logo", q.url(s(x, "thumb")),
                "share_title", s(x, "name"), "share_url", v.shareUrl(q, "videos", s(x, "id")), "share_describe", s(x, "teacher") + "主讲",
                "is_buy", v.owns(q.uidOrNone(), "4", s(x, "id")) ? 1 : 0, "video_list", videos(q, x));
    }
}
