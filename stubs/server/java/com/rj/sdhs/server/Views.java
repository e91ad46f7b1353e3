// Stand-in for the app's server: lookups shared by the handlers (users, classes, regions, courses).
package com.rj.sdhs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

class Views {
    /** Every field a user record carries; a new user starts with these blank. */
    static final String USER_FIELDS = "user_name,head,sex,birthday,education,company,job,address,province,city,district,"
            + "coin,level,effect,position,industry,sale,staff,development,interest_course,enterprise_problems,"
            + "provide_resources,docking_resources,hobby,invoice_type,invoice_header,intact,honor,qrimg,mapx,mapy,"
            + "cover,expert,gag,system_sign";

    final Store st;

    Views(Store st) {
        this.st = st;
    }

    String name(JsonObject u) {
        String n = str(u, "user_name");
        String phone = str(u, "phone");
        return !n.isEmpty() ? n : "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : phone);
    }

    String name(String uid) {
        JsonObject u = st.byId("users", uid);
        return u == null ? "" : name(u);
    }

    JsonObject user(String uid) {
        return st.must("users", uid, "用户");
    }

    List<JsonObject> classesOf(String uid) {
        return st.t("classes").stream().filter(c -> Store.list(c, "members").contains(uid)).collect(Collectors.toList());
    }

    String className(String uid) {
        return classesOf(uid).stream().map(c -> str(c, "name")).collect(Collectors.joining(" "));
    }

    /** The "class" list that several models read: classname and classid. */
    JsonArray classArray(String uid) {
        JsonArray a = new JsonArray();
        for (JsonObject c : classesOf(uid)) {
            a.add(obj("classname", s(c, "name"), "classid", s(c, "id")));
        }
        return a;
    }

    boolean isStudent(String uid) {
        return !classesOf(uid).isEmpty();
    }

    String industryNames(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : Store.csv(ids)) {
            JsonObject ind = st.byId("industries", id);
            out.add(ind == null ? id : str(ind, "name"));
        }
        return String.join(",", out);
    }

    /** Region record of province / city / district ids; null when unknown. */
    JsonObject region(String p, String c, String d) {
        JsonObject node = p == null ? null : st.byId("regions", p);
        for (String id : new String[]{c, d}) {
            if (node == null || id == null || id.isEmpty()) {
                break;
            }
            JsonObject next = null;
            for (JsonElement e : node.has("data") ? node.getAsJsonArray("data") : new JsonArray()) {
                if (id.equals(s(e.getAsJsonObject(), "id"))) {
                    next = e.getAsJsonObject();
                }
            }
            node = next;
        }
        return node;
    }

    /** Names of a "p,c,a" id list, joined with spaces. */
    String seatName(String seat) {
        List<String> ids = Store.csv(seat);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < ids.size(); k++) {
            JsonObject r = region(ids.get(0), k > 0 ? ids.get(1) : null, k > 1 ? ids.get(2) : null);
            if (r != null) {
                names.add(str(r, "name"));
            }
        }
        return String.join(" ", names);
    }

    /** The user's region as "p,c,d" ids. */
    String seatOf(JsonObject u) {
        return String.join(",", Store.csv(str(u, "province") + "," + str(u, "city") + "," + str(u, "district")));
    }

    boolean friends(String a, String b) {
        return st.first("friends", "a", a, "b", b) != null || st.first("friends", "a", b, "b", a) != null;
    }

    /** 0 not friends, 1 friends, 2 me has a pending request to other. */
    int friendState(String me, String other) {
        if (friends(me, other)) {
            return 1;
        }
        return st.first("applies", "from", me, "to", other, "status", "0") != null ? 2 : 0;
    }

    List<String> friendIds(String uid) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : st.t("friends")) {
            if (uid.equals(s(f, "a"))) {
                out.add(s(f, "b"));
            } else if (uid.equals(s(f, "b"))) {
                out.add(s(f, "a"));
            }
        }
        return out;
    }

    /** Influence: friends 10, own resources 3, answers 5, people who took up my resources 5 each. */
    String effect(String uid) {
        int resources = st.where("resources", "userid", uid).size();
        int invites = (int) st.t("invites").stream().filter(i -> {
            JsonObject r = st.byId("resources", s(i, "resid"));
            return r != null && uid.equals(s(r, "userid"));
        }).count();
        return String.valueOf(friendIds(uid).size() * 10 + resources * 3 + st.where("answers", "userid", uid).size() * 5 + invites * 5);
    }

    /** A user as the profile models read it: the record without secrets, plus names and classes. */
    JsonObject userBean(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("openid");
        String id = s(u, "id");
        o.addProperty("user_name", name(u));
        o.addProperty("industry_name", industryNames(s(u, "industry")));
        o.add("class", classArray(id));
        o.addProperty("classname", className(id));
        JsonObject p = region(s(u, "province"), null, null);
        JsonObject c = region(s(u, "province"), s(u, "city"), null);
        JsonObject d = region(s(u, "province"), s(u, "city"), s(u, "district"));
        o.addProperty("province_name", p == null ? "" : str(p, "name"));
        o.addProperty("city_name", c == null ? "" : str(c, "name"));
        o.addProperty("district_name", d == null ? "" : str(d, "name"));
        o.addProperty("huanxin", "sdhs" + id);
        o.addProperty("effect", effect(id));
        return o;
    }

    /**
     * A thing that can be bought, by catid: 1 project, 2 seminar, 3 EDP card, 4 video course.
     * Keys: catid, id, name, thumb, money, coin, teacher, start_time, free; an EDP card also edp, the EDP that holds it.
     */
    JsonObject item(String catid, String id) {
        String c = catid == null ? "" : catid.trim();
        if (c.equals("1")) {
            JsonObject p = st.must("projects", id, "项目");
            return obj("catid", "1", "id", s(p, "id"), "name", s(p, "name"), "thumb", s(p, "thumb"), "money", str(p, "money"),
                    "coin", str(p, "student_coin"), "teacher", str(p, "teacher"), "start_time", str(p, "start_time"), "free", "0".equals(s(p, "money")));
        } else if (c.equals("2")) {
            JsonObject p = st.must("seminars", id, "课程");
            return obj("catid", "2", "id", s(p, "id"), "name", s(p, "name"), "thumb", s(p, "thumb"), "money", str(p, "student_money"),
                    "coin", str(p, "student_coin"), "teacher", str(p, "teacher"), "start_time", str(p, "start_time"), "free", "0".equals(s(p, "buy_type")));
        } else if (c.equals("3")) {
            for (JsonObject e : st.t("edps")) {
                for (JsonElement card : e.getAsJsonArray("cards")) {
                    JsonObject k = card.getAsJsonObject();
                    if (s(k, "id").equals(id)) {
                        return obj("catid", "3", "id", id, "name", s(e, "name") + "·" + s(k, "name"), "thumb", s(e, "thumb"),
                                "money", s(k, "money"), "coin", "0", "teacher", "", "start_time", "", "free", false, "edp", s(e, "id"));
                    }
                }
            }
            throw new Fail("学习卡不存在");
        } else if (c.equals("4")) {
            JsonObject v = st.must("videos", id, "课程");
            return obj("catid", "4", "id", s(v, "id"), "name", s(v, "name"), "thumb", s(v, "thumb"), "money", str(v, "price"),
                    "coin", "0", "teacher", str(v, "teacher"), "start_time", "", "free", !"1".equals(s(v, "type")));
        }
        throw new Fail("课程类型错误");
    }

    /** Whether uid has paid for (or is enrolled in) the item. */
    boolean owns(String uid, String catid, String id) {
        if (uid.isEmpty()) {
            return false;
        }
        if (st.first("orders", "userid", uid, "catid", catid, "curid", id, "status", "1") != null) {
            return true;
        }
        return "1".equals(catid) && classesOf(uid).stream().anyMatch(c -> id.equals(s(c, "curid")));
    }

    /** Puts uid into class classid (or the project's first class). */
    void enrol(String uid, String curid, String classid) {
        JsonObject cls = classid == null || classid.isEmpty() ? null : st.byId("classes", classid);
        if (cls == null) {
            cls = st.first("classes", "curid", curid);
        }
        if (cls != null && !Store.list(cls, "members").contains(uid)) {
            cls.getAsJsonArray("members").add(uid);
        }
    }

    /** A message to uid in the message centre (type 1 系统, 2 课程, 3 活动, 4 好友). */
    void notify(String uid, int type, String title, String content) {
        st.insert("messages", obj("userid", uid, "type", String.valueOf(type), "title", title, "summary", content,
                "content", content, "jumpid", 0));
    }

    /** Banners of a position (1 home, 2 course, 3 alumni); an h5 link on this server becomes absolute. */
    List<JsonObject> banners(Req q, String position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.where("banners", "position", position)) {
            JsonObject o = b.deepCopy();
            if (str(b, "link").startsWith("/")) {
                o.addProperty("link", q.url(str(b, "link")));
            }
            out.add(o);
        }
        return out;
    }

    int signCount(String kind, String target) {
        return st.where("signups", "kind", kind, "target", target).size();
    }

    boolean signed(String uid, String kind, String target) {
        return st.first("signups", "userid", uid, "kind", kind, "target", target) != null;
    }

    int overdue(JsonObject o) {
        return Store.toLong(s(o, "end_time")) < st.nowSec() ? 1 : 0;
    }

    /** An official event as the list reads it (OfficialActivity). */
    JsonObject eventView(String uid, JsonObject e) {
        return Store.pick(e, "id,title,thumb,start_time,end_time,add_time", "sign_me", signed(uid, "event", s(e, "id")) ? 1 : 0,
                "sign_num", String.valueOf(Store.i(e, "sign_num") + signCount("event", s(e, "id"))), "overdue", overdue(e));
    }

    /** A tribe activity as the lists read it (TribeActivityModel). */
    JsonObject actView(String uid, JsonObject a) {
        return Store.pick(a, "id,add_time,title,details,start_time,end_time,thumb", "attend", signCount("act", s(a, "id")),
                "sign_me", signed(uid, "act", s(a, "id")) ? 1 : 0, "overdue", overdue(a));
    }

    /** The class that holds lesson id, or null. */
    JsonObject classOfLesson(String lessonId) {
        for (JsonObject c : st.t("classes")) {
            for (JsonElement l : c.getAsJsonArray("lessons")) {
                if (s(l.getAsJsonObject(), "id").equals(lessonId)) {
                    return c;
                }
            }
        }
        return null;
    }

    JsonObject lesson(String lessonId) {
        JsonObject c = classOfLesson(lessonId);
        if (c == null) {
            throw new Fail("课节不存在");
        }
        for (JsonElement l : c.getAsJsonArray("lessons")) {
            if (s(l.getAsJsonObject(), "id").equals(lessonId)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    String shareUrl(Req q, String type, String id) {
        return q.host + "/App/Web/share?type=" + type + "&id=" + id;
    }
}
