// Stand-in for the app's server: NoteService (bought courses and the user's notes on them).
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;

class NoteApi {
    private final Store st;
    private final Views v;

    NoteApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("Note/myCurList", this::myCurList);
        srv.on("Note/myNoteList", this::myNoteList);
        srv.on("Note/noteAdd", this::noteAdd);
        srv.on("Note/noteDetail", q -> note(q, own(q)));
        srv.on("Note/noteEdit", this::noteEdit);
        srv.on("Note/noteDel", q -> {
            st.t("notes").remove(own(q));
            q.message = "删除成功";
            return null;
        });
    }

    /** Courses I own (paid orders, project classes), newest first, one row each (BuyCourse). */
    private Object myCurList(Req q) {
        String uid = q.uid();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : Store.newest(st.where("orders", "userid", uid, "status", "1"))) {
            rows.putIfAbsent(s(o, "catid") + "/" + s(o, "curid"), obj("catid", s(o, "catid"), "curid", s(o, "curid"), "add_time", s(o, "add_time")));
        }
        for (JsonObject c : v.classesOf(uid)) {
            rows.putIfAbsent("1/" + s(c, "curid"), obj("catid", "1", "curid", s(c, "curid"), "add_time", ""));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows.values()) {
            JsonObject item = v.item(s(r, "catid"), s(r, "curid"));
            out.add(obj("id", s(r, "curid"), "catid", s(r, "catid"), "cname", s(item, "name"), "add_time", s(r, "add_time"),
                    "thumb", "4".equals(s(r, "catid")) ? q.url(s(item, "thumb")) : s(item, "thumb"), "curriulumid", s(r, "curid"),
                    "note_count", st.where("notes", "userid", uid, "catid", s(r, "catid"), "curriculumid", s(r, "curid")).size()));
        }
        return q.page(out);
    }

    private JsonObject note(Req q, JsonObject n) {
        List<JsonObject> images = new ArrayList<>();
        for (String path : Store.list(n, "images")) {
            images.add(obj("id", s(n, "id") + "_" + images.size(), "note_id", s(n, "id"), "image", path));
        }
        String course;
        try {
            course = s(v.item(s(n, "catid"), s(n, "curriculumid")), "name");
        } catch (Fail gone) {
            course = "";
        }
        return Store.pick(n, "id,add_time,title,content,isshare,curriculumid", "name", course, "images", images,
                "share_url", v.shareUrl(q, "notes", s(n, "id")));
    }

    private JsonObject own(Req q) {
        JsonObject n = st.must("notes", q.s("id"), "笔记");
        if (!q.uid().equals(s(n, "userid"))) {
            throw new Fail("只能操作自己的笔记");
        }
        return n;
    }

    private Object myNoteList(Req q) {
        String uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : Store.newest(st.where("notes", "userid", uid, "catid", q.need("catid", "课程类型错误"),
                "curriculumid", String.valueOf(q.i("curriculumid", 0))))) {
            out.add(note(q, n));
        }
        return q.page(out);
    }

    private static String share(Req q) {
        int share = q.i("isshare", 0);
        if (share != 0 && share != 1) {
            throw new Fail("分享参数错误");
        }
        return String.valueOf(share);
    }

    /** id is the course; a lesson (subid) names its project when id is empty. */
    private Object noteAdd(Req q) {
        String uid = q.uid();
        String catid = q.need("catid", "课程类型错误");
        String id = q.s("id");
        String subid = q.s("subid");
        if ((id == null || id.trim().isEmpty()) && subid != null && !subid.trim().isEmpty() && !"0".equals(subid.trim())) {
            JsonObject cls = v.classOfLesson(subid.trim());
            id = cls == null ? null : s(cls, "curid");
        }
        if (id == null || id.trim().isEmpty()) {
            throw new Fail("课程不存在");
        }
        JsonObject item = v.item(catid, id.trim());
        if (!v.owns(uid, catid, s(item, "id"))) {
            throw new Fail("请先购买该课程");
        }
        st.insert("notes", obj("userid", uid, "catid", catid, "curriculumid", s(item, "id"), "subid", subid == null ? "0" : subid.trim(),
                "title", q.need("title", "请输入标题"), "content", q.need("content", "请输入内容"), "isshare", share(q),
                "images", Store.csv(q.s("images"))));
        q.message = "笔记已保存";
        return null;
    }

    private Object noteEdit(Req q) {
        JsonObject n = own(q);
        String share = share(q);
        if (q.s("title") != null) {
            n.addProperty("title", q.need("title", "请输入标题"));
        }
        if (q.s("content") != null) {
            n.addProperty("content", q.need("content", "请输入内容"));
        }
        if (q.s("images") != null) {
            n.add("images", Store.array(Store.csv(q.s("images"))));
        }
        n.addProperty("isshare", share);
        q.message = "修改成功";
        return null;
    }
}
