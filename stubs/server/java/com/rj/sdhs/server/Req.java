// Stand-in for the app's server: one form-encoded request, with the signed-in user and paging.
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class Req {
    final Store st;
    final Map<String, List<String>> form;
    /** "http://host:port" as the app reached us, for the few fields the app loads unchanged. */
    final String host;
    /** The envelope's message on success. */
    String message = "请求成功";

    Req(Store st, Map<String, List<String>> form, String host) {
        this.st = st;
        this.form = form;
        this.host = host;
    }

    String s(String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Non-empty trimmed value or a failure with msg. */
    String need(String key, String msg) {
        String v = s(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(msg);
        }
        return v.trim();
    }

    int i(String key, int def) {
        String v = s(key);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + key);
        }
    }

    List<String> all(String key) {
        List<String> v = form.get(key);
        return v == null ? Collections.<String>emptyList() : v;
    }

    /** The user whose token came with the request, or null. */
    JsonObject user() {
        String uid = st.tokens.get(s("token"));
        return uid == null ? null : st.byId("users", uid);
    }

    /** The signed-in user; status -1 when there is none. */
    JsonObject me() {
        JsonObject u = user();
        if (u == null) {
            throw new Fail(-1, "请先登录");
        }
        return u;
    }

    String uid() {
        return Store.s(me(), "id");
    }

    /** Id of the signed-in user or "" for a guest. */
    String uidOrNone() {
        JsonObject u = user();
        return u == null ? "" : Store.s(u, "id");
    }

    /** The slice of list that page/pageSize select (page from 1, default 10 a page). */
    <T> List<T> page(List<T> list) {
        int page = Math.max(1, i("page", 1));
        int size = i("pageSize", 10);
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : host + path;
    }
}
