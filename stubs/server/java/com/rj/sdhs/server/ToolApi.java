// Stand-in for the app's server: App/Tool (regions, categories, teachers, industries) and share counting.
package com.rj.sdhs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

class ToolApi {
    private final Store st;

    ToolApi(StubServer srv) {
        st = srv.st;
        srv.on("Tool/allRegion", q -> st.t("regions"));
        srv.on("Tool/getProCat", q -> st.t("proCats"));
        srv.on("Tool/getAllTeachers", q -> st.t("teachers"));
        srv.on("Tool/getResCat", q -> st.t("resCats"));
        srv.on("Tool/getClassify", this::getClassify);
        srv.on("Tool/getIndustry", q -> st.t("industries"));
        srv.on("Tool/getReportCat", q -> st.t("reportCats"));
        srv.on("Sign/isFirstShare", this::isFirstShare);
    }

    /** Type 1 sales, 2 staff size, 3 stage, 4 problems, 5 interests, 6 resources, 7 education, 8 hobbies, 9 jobs. */
    private Object getClassify(Req q) {
        String type = String.valueOf(q.i("type", 0));
        JsonObject all = st.seed.getAsJsonObject("classify");
        if (!all.has(type)) {
            throw new Fail("分类类型错误");
        }
        JsonArray names = all.getAsJsonArray(type);
        List<JsonObject> out = new ArrayList<>();
        for (int k = 0; k < names.size(); k++) {
            out.add(obj("id", String.valueOf(k + 1), "name", names.get(k).getAsString()));
        }
        return out;
    }

    /** The first share of a day earns the share reward. */
    private Object isFirstShare(Req q) {
        JsonObject u = q.me();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(st.nowSec() * 1000));
        if (st.mark("share", today, s(u, "id"), true)) {
            int reward = Store.i(st.seed.getAsJsonObject("settings"), "share_coin");
            u.addProperty("coin", String.valueOf(Store.i(u, "coin") + reward));
            q.message = "今日首次分享，获得" + reward + "学币";
        } else {
            q.message = "分享成功";
        }
        return obj("coin", str(u, "coin"));
    }
}
