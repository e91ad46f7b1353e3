// Stand-in for the app's server: App/UserCollection (collected courses, questions and resources).
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

/** One table "collections": userid, kind (course / problem / resource), target id, catid for courses. */
class CollectionApi {
    private final Store st;
    private final Views v;

    CollectionApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("UserCollection/seminarCollectAdd", q -> add(q, "course", "2", st.must("seminars", q.s("seminarid"), "课程")));
        srv.on("UserCollection/curCollectionList", this::courseList);
        srv.on("UserCollection/curCollectDel", q -> delete(q, "course"));
        srv.on("UserCollection/curCollectCancel", q -> cancel(q, "course", q.s("catid"), q.s("curid")));
        srv.on("UserCollection/problemCollectAdd", q -> add(q, "problem", "", st.must("problems", q.s("problemid"), "问题")));
        srv.on("UserCollection/problemCollectionList", this::problemList);
        srv.on("UserCollection/problemCollectDel", q -> delete(q, "problem"));
        srv.on("UserCollection/problemCollectCancel", q -> cancel(q, "problem", "", q.s("id")));
        srv.on("UserCollection/resourcesCollectAdd", q -> add(q, "resource", "", st.must("resources", q.s("resourcesid"), "资源")));
        srv.on("UserCollection/resourcesCollectionList", this::resourceList);
        srv.on("UserCollection/resourcesCollectDel", q -> delete(q, "resource"));
        srv.on("UserCollection/resourcesCollectCancel", q -> cancel(q, "resource", "", q.s("id")));
    }

    private Object add(Req q, String kind, String catid, JsonObject target) {
        String uid = q.uid();
        if (st.first("collections", "userid", uid, "kind", kind, "catid", catid, "target", s(target, "id")) != null) {
            throw new Fail("您已收藏");
        }
        st.insert("collections", obj("userid", uid, "kind", kind, "catid", catid, "target", s(target, "id")));
        q.message = "收藏成功";
        return null;
    }

    private Object cancel(Req q, String kind, String catid, String target) {
        JsonObject c = st.first("collections", "userid", q.uid(), "kind", kind, "catid", catid == null ? "" : catid, "target", target);
        if (c == null) {
            throw new Fail("您还未收藏");
        }
        st.t("collections").remove(c);
        q.message = "已取消收藏";
        return null;
    }

    /** Deletes my collections whose ids are in the comma list "id". */
    private Object delete(Req q, String kind) {
        String uid = q.uid();
        List<String> ids = Store.csv(q.s("id"));
        int n = 0;
        for (String id : ids) {
            JsonObject c = st.first("collections", "id", id, "userid", uid, "kind", kind);
            if (c != null) {
                st.t("collections").remove(c);
                n++;
            }
        }
        if (n == 0) {
            throw new Fail("请选择要删除的收藏");
        }
        q.message = "删除成功";
        return null;
    }

    private List<JsonObject> mine(Req q, String kind) {
        return Store.newest(st.where("collections", "userid", q.uid(), "kind", kind));
    }

    private Object courseList(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(q, "course")) {
            JsonObject item;
            try {
                item = v.item(s(c, "catid"), s(c, "target"));
            } catch (Fail gone) {
                continue;
            }
            String buyType = item.get("free").getAsBoolean() ? "0" : Store.i(item, "coin") > 0 ? "1" : "2";
            out.add(obj("id", s(c, "id"), "name", s(item, "name"), "curid", s(item, "id"), "thumb", s(item, "thumb"),
                    "tname", s(item, "teacher"), "buy_type", buyType, "catid", s(c, "catid"), "student_money", s(item, "money"),
                    "student_coin", s(item, "coin")));
        }
        return q.page(out);
    }

    private Object problemList(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(q, "problem")) {
            JsonObject p = st.byId("problems", s(c, "target"));
            if (p != null) {
                boolean anonymous = "1".equals(s(p, "anonymous"));
                JsonObject u = st.byId("users", s(p, "userid"));
                out.add(obj("id", s(c, "id"), "problemid", s(p, "id"), "userid", s(p, "userid"), "add_time", s(c, "add_time"),
                        "title", s(p, "title"), "uname", anonymous ? "匿名用户" : v.name(u), "head", anonymous ? "" : str(u, "head"),
                        "classname", anonymous ? "" : v.className(s(p, "userid"))));
            }
        }
        return q.page(out);
    }

    private Object resourceList(Req q) {
        String uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(q, "resource")) {
            JsonObject r = st.byId("resources", s(c, "target"));
            if (r != null) {
                JsonObject u = st.byId("users", s(r, "userid"));
                int invitedMe = uid.equals(s(r, "userid")) ? 4 : st.first("invites", "resid", s(r, "id"), "userid", uid) != null ? 1 : 3;
                out.add(obj("id", s(c, "id"), "resourcesid", s(r, "id"), "userid", s(r, "userid"), "add_time", s(c, "add_time"),
                        "title", s(r, "title"), "uname", v.name(u), "head", str(u, "head"), "classname", v.className(s(r, "userid")),
                        "invited_num", String.valueOf(st.where("invites", "resid", s(r, "id")).size()), "invited_me", invitedMe));
            }
        }
        return q.page(out);
    }
}
