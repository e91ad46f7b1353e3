// Stand-in for the app's server: UserInfoService (profile, achievements, timetable, leave).
package com.rj.sdhs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

class UserInfoApi {
    /** Fields setMore saves, in the order the form names them. */
    private static final String MORE = "user_name,sex,birthday,education,company,job,province,city,district,invoice_type,invoice_header,"
            + "industry,sale,staff,development,interest_course,enterprise_problems,provide_resources,docking_resources,hobby";
    /** Fields that make a profile complete (intact). */
    private static final String NEEDED = "user_name,sex,birthday,education,company,job,province,industry";

    private final Store st;
    private final Views v;

    UserInfoApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("User/affectWho", this::affectWho);
        srv.on("User/attend", this::attend);
        srv.on("User/effect", this::effect);
        srv.on("User/userInfo", q -> v.userBean(q.me()));
        srv.on("User/userAllInfo", q -> {
            JsonObject o = v.userBean(q.me());
            o.add("effecte", o.get("effect"));
            return o;
        });
        srv.on("User/honor", this::honor);
        srv.on("User/setMore", this::setMore);
        srv.on("User/userHeadSet", this::userHeadSet);
        srv.on("User/userSet", this::userSet);
        srv.on("User/userMainInfo", this::userMainInfo);
        srv.on("Sign/sysytemSign", this::systemSign);
        srv.on("Curriculum/schedule", this::schedule);
        srv.on("Curriculum/leave", this::leave);
    }

    private Object affectWho(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : v.friendIds(q.uid())) {
            JsonObject u = v.user(id);
            out.add(obj("userid", id, "id", id, "user_name", v.name(u), "classname", v.className(id), "head", str(u, "head")));
        }
        return q.page(out);
    }

    private JsonObject info(Req q, JsonObject me) {
        return obj("id", s(me, "id"), "user_name", v.name(me), "head", str(me, "head"), "qrimg", str(me, "qrimg"));
    }

    private List<JsonObject> lessons(JsonObject cls) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cls.getAsJsonArray("lessons")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Ended lessons without leave, as a share of ended lessons: "80%". */
    private int attendance(String uid, JsonObject cls) {
        int ended = 0;
        int present = 0;
        for (JsonObject l : lessons(cls)) {
            if (Store.toLong(s(l, "class_end_time")) < st.nowSec()) {
                ended++;
                if (!st.marked("lleave", s(l, "id"), uid)) {
                    present++;
                }
            }
        }
        return ended == 0 ? 100 : present * 100 / ended;
    }

    private Object attend(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject c : v.classesOf(uid)) {
            classes.add(obj("classid", s(c, "id"), "attendance", attendance(uid, c) + "%", "classname", s(c, "name"), "id", s(c, "id"),
                    "curriulumid", s(c, "curid")));
        }
        return obj("info", info(q, me), "share_url", v.shareUrl(q, "users", uid), "myclass", classes);
    }

    private Object honor(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject c : v.classesOf(uid)) {
            int rate = attendance(uid, c);
            String title = !str(me, "position").isEmpty() ? s(me, "position") : rate >= 90 ? "优秀学员" : "学员";
            classes.add(obj("classid", s(c, "id"), "designation", title, "classname", s(c, "name")));
        }
        JsonObject info = info(q, me);
        info.addProperty("honor", str(me, "honor"));
        return obj("info", info, "share_url", v.shareUrl(q, "users", uid), "myclass", classes);
    }

    private Object effect(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        List<JsonObject> persons = new ArrayList<>();
        for (String id : v.friendIds(uid)) {
            JsonObject u = v.user(id);
            persons.add(obj("userid", id, "name", v.name(u), "head", str(u, "head")));
        }
        return obj("effect", v.effect(uid), "id", uid, "user_name", v.name(me), "head", str(me, "head"), "qrimg", str(me, "qrimg"),
                "share_url", v.shareUrl(q, "users", uid), "persons", persons);
    }

    private void checkProfile(String key, String value) {
        if (key.equals("sex") && !value.equals("1") && !value.equals("2")) {
            throw new Fail("性别参数错误");
        }
        if (key.equals("birthday") && !value.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail("生日格式不正确");
        }
        if (key.equals("user_name") && value.trim().isEmpty()) {
            throw new Fail("昵称不能为空");
        }
    }

    /** Saves the given (non-null) fields after checking them all. */
    private void save(Req q, JsonObject me, String keys) {
        for (String k : keys.split(",")) {
            if (q.s(k) != null) {
                checkProfile(k, q.s(k));
            }
        }
        for (String k : keys.split(",")) {
            if (q.s(k) != null) {
                me.addProperty(k, q.s(k).trim());
            }
        }
    }

    private Object setMore(Req q) {
        JsonObject me = q.me();
        if (q.s("province") != null && v.region(q.s("province"), q.s("city"), q.s("district")) == null) {
            throw new Fail("地区不存在");
        }
        save(q, me, MORE);
        boolean intact = true;
        for (String k : NEEDED.split(",")) {
            intact &= !str(me, k).isEmpty();
        }
        me.addProperty("intact", intact ? "1" : "0");
        q.message = intact ? "报名信息已完善" : "保存成功";
        return null;
    }

    private Object userHeadSet(Req q) {
        JsonObject me = q.me();
        String head = q.need("head", "请上传头像");
        if (!st.files.containsKey(head)) {
            throw new Fail("头像地址无效");
        }
        me.addProperty("head", head);
        q.message = "头像已更新";
        return null;
    }

    private Object userSet(Req q) {
        save(q, q.me(), "user_name,sex,birthday,company,job,education");
        q.message = "修改成功";
        return null;
    }

    private Object userMainInfo(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        JsonObject o = Store.pick(me, "id,head,sex,coin,position,company,job,level", "user_name", v.name(me),
                "address", v.seatName(v.seatOf(me)), "industry", v.industryNames(s(me, "industry")), "effect", v.effect(uid),
                "system_sign", Store.i(me, "system_sign"));
        o.add("class", v.classArray(uid));
        return o;
    }

    /** The user's sign-in: the first of a day is recorded, a repeat that day is told so. */
    private Object systemSign(Req q) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(st.nowSec() * 1000));
        q.message = st.mark("sign", today, q.uid(), true) ? "签到成功" : "今日已签到";
        return null;
    }

    /** Same topic in another class, still to come: where a retake or make-up can happen. */
    private JsonObject newPlan(JsonObject cls, JsonObject lesson) {
        for (JsonObject c : st.t("classes")) {
            if (c == cls || !s(c, "curid").equals(s(cls, "curid"))) {
                continue;
            }
            for (JsonObject l : lessons(c)) {
                if (s(l, "semid").equals(s(lesson, "semid")) && Store.toLong(s(l, "class_start_time")) > st.nowSec()) {
                    return obj("id", s(l, "id"), "address", s(l, "address"), "start_time", s(l, "class_start_time"),
                            "end_time", s(l, "class_end_time"));
                }
            }
        }
        return null;
    }

    /** "0" to come, "2" in class, "1" done, "4" missed (on leave). */
    private String status(String uid, JsonObject l) {
        long now = st.nowSec();
        if (now < Store.toLong(s(l, "class_start_time"))) {
            return "0";
        }
        if (now <= Store.toLong(s(l, "class_end_time"))) {
            return "2";
        }
        return st.marked("lleave", s(l, "id"), uid) ? "4" : "1";
    }

    private JsonObject lessonRow(Req q, String uid, JsonObject cls, JsonObject l) {
        String id = s(l, "id");
        String status = status(uid, l);
        JsonObject plan = newPlan(cls, l);
        Date start = new Date(Store.toLong(s(l, "class_start_time")) * 1000);
        return Store.pick(l, "id,teacher,topic,semid,teacherid,class_start_time,class_end_time", "status", status,
                "invite_title", "邀请您一起来上「" + s(l, "topic") + "」", "invite_url", v.shareUrl(q, "projects", s(cls, "curid")),
                "invite_describe", s(l, "teacher") + "主讲，" + s(l, "address"), "year", new SimpleDateFormat("yyyy").format(start),
                "month", new SimpleDateFormat("MM").format(start), "show_time", new SimpleDateFormat("MM-dd HH:mm").format(start),
                "is_leave", st.marked("lleave", id, uid) ? 1 : 0, "is_sign", st.marked("lsign", id, uid) ? 1 : 0,
                "is_refresher", status.equals("1") && plan != null ? 1 : 0, "refresher_num", st.marked("lrefresh", id, uid) ? 1 : 0,
                "is_makeup", status.equals("4") && plan != null ? 1 : 0, "makeup_num", st.marked("lmakeup", id, uid) ? 1 : 0,
                "new_plane", plan, "have_invite", 1);
    }

    private Object schedule(Req q) {
        String uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : v.classesOf(uid)) {
            JsonObject p = st.byId("projects", s(c, "curid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : lessons(c)) {
                rows.add(lessonRow(q, uid, c, l));
            }
            out.add(obj("id", s(c, "id"), "class_name", s(c, "name"), "classid", s(c, "id"), "curid", s(c, "curid"),
                    "share_title", s(c, "name") + "课程表", "share_describe", p == null ? "" : s(p, "name"),
                    "share_url", v.shareUrl(q, "projects", s(c, "curid")), "class", rows));
        }
        return out;
    }

    /** status: 1 sign up for the lesson, 0 or 2 ask for leave, 3 cancel the leave, 4 retake, 5 make up. */
    private Object leave(Req q) {
        String uid = q.uid();
        String id = q.need("id", "课节不存在");
        JsonObject cls = v.classOfLesson(id);
        if (cls == null) {
            throw new Fail("课节不存在");
        }
        if (!Store.list(cls, "members").contains(uid)) {
            throw new Fail("您不是该班级学员");
        }
        JsonObject l = v.lesson(id);
        String status = status(uid, l);
        int action = q.i("status", -1);
        switch (action) {
            case 1:
                requireComing(status);
                if (!st.mark("lsign", id, uid, true)) {
                    throw new Fail("您已报名上课");
                }
                q.message = "报名上课成功";
                break;
            case 0:
            case 2:
                requireComing(status);
                if (!st.mark("lleave", id, uid, true)) {
                    throw new Fail("您已请假");
                }
                q.message = "请假成功";
                break;
            case 3:
                requireComing(status);
                if (!st.mark("lleave", id, uid, false)) {
                    throw new Fail("您未请假");
                }
                q.message = "已取消请假";
                break;
            case 4:
            case 5:
                boolean retake = action == 4;
                if (!status.equals(retake ? "1" : "4") || newPlan(cls, l) == null) {
                    throw new Fail(retake ? "暂无可复训的课程" : "暂无可补课的课程");
                }
                if (!st.mark(retake ? "lrefresh" : "lmakeup", id, uid, true)) {
                    throw new Fail(retake ? "您已预约复训" : "您已预约补课");
                }
                q.message = retake ? "复训预约成功" : "补课预约成功";
                break;
            default:
                throw new Fail("操作类型错误");
        }
        return null;
    }

    private static void requireComing(String status) {
        if (!status.equals("0")) {
            throw new Fail("课程已开始，不能操作");
        }
    }
}
