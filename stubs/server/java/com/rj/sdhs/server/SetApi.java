// Stand-in for the app's server: App/Set (configuration texts, guide, version, feedback).
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import static com.rj.sdhs.server.Store.obj;

class SetApi {
    private final Store st;

    SetApi(StubServer srv) {
        st = srv.st;
        srv.on("Set/appConfig", this::appConfig);
        srv.on("Set/appGuide", q -> st.t("guide"));
        srv.on("Set/update_apk", q -> st.seed.get("version"));
        srv.on("Set/feedbackAdd", this::feedbackAdd);
    }

    private Object appConfig(Req q) {
        String name = q.need("name", "缺少配置名");
        JsonObject config = st.seed.getAsJsonObject("config");
        if (!config.has(name)) {
            throw new Fail("配置项不存在");
        }
        return obj("content", Store.s(config, name));
    }

    private Object feedbackAdd(Req q) {
        String content = q.need("content", "请输入反馈内容");
        st.insert("feedback", obj("userid", q.uidOrNone(), "content", content));
        q.message = "感谢您的反馈";
        return null;
    }
}
