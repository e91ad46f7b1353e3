// Stand-in for the app's server: App/Login (codes, registration, sign-in, password, phone).
package com.rj.sdhs.server;

import com.google.gson.JsonObject;

import java.util.UUID;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

/**
 * Code types: 20 register, 21 reset password, 26 current phone, 27 new phone, 28 invite a contact.
 */
class LoginApi {
    private final Store st;
    private final Views v;

    LoginApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("Login/phoneCode", this::phoneCode);
        srv.on("Login/checkCode", this::checkCode);
        srv.on("Login/register", this::register);
        srv.on("Login/queryUser", this::queryUser);
        srv.on("Login/login", this::login);
        srv.on("Login/resetPwd", this::resetPwd);
        srv.on("Login/loginSocialite", this::loginSocialite);
        srv.on("Login/changePhone", this::changePhone);
        srv.on("Login/updatePosition", this::updatePosition);
    }

    private String phone(Req q, String key) {
        String phone = q.need(key, "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }

    private JsonObject byPhone(String phone) {
        return st.first("users", "phone", phone);
    }

    /** Checks code against the last one issued for phone. */
    private void checkCode(String phone, String code) {
        if (code == null || !code.trim().equals(st.codes.get(phone))) {
            throw new Fail("验证码错误");
        }
    }

    private Object phoneCode(Req q) {
        String phone = phone(q, "phone");
        String type = q.need("type", "缺少验证码类型");
        boolean known = byPhone(phone) != null;
        if ((type.equals("21") || type.equals("26")) && !known) {
            throw new Fail("该手机号尚未注册");
        }
        if (type.equals("26") && !phone.equals(s(q.me(), "phone"))) {
            throw new Fail("请使用当前绑定的手机号");
        }
        if ((type.equals("27") || type.equals("28")) && known) {
            throw new Fail(type.equals("27") ? "该手机号已被绑定" : "该好友已注册");
        }
        String code = String.format("%04d", st.random.nextInt(10000));
        st.codes.put(phone, code);
        q.message = type.equals("28") ? "已发出邀请" : "验证码已发送";
        return obj("code", code);
    }

    /** Signs u in: a fresh token, plus what the sign-in replies share. */
    private JsonObject session(JsonObject u, Req q) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, s(u, "id"));
        String mx = q.s("mx");
        String my = q.s("my");
        if (mx != null && !mx.isEmpty() && my != null && !my.isEmpty()) {
            u.addProperty("mapx", mx);
            u.addProperty("mapy", my);
        }
        return obj("token", token, "user_id", s(u, "id"), "huanxin", "sdhs" + s(u, "id"), "huanxin_pwd", "hx" + s(u, "id"));
    }

    private Object checkCode(Req q) {
        String phone = phone(q, "phone");
        checkCode(phone, q.need("code", "请输入验证码"));
        JsonObject u = byPhone(phone);
        if (u == null) {
            q.message = "请设置密码";
            return obj("jump", 1);
        }
        String openid = q.s("openid");
        if ("2".equals(q.s("entry")) && openid != null && !openid.isEmpty()) {
            u.addProperty("openid", openid);
        }
        JsonObject o = session(u, q);
        o.addProperty("jump", 2);
        q.message = "登录成功";
        return o;
    }

    private Object register(Req q) {
        String phone = phone(q, "phone");
        String password = q.need("password", "请输入密码");
        checkCode(phone, q.need("code", "请输入验证码"));
        if (byPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        JsonObject u = new JsonObject();
        for (String f : Views.USER_FIELDS.split(",")) {
            u.addProperty(f, "");
        }
        JsonObject set = st.seed.getAsJsonObject("settings");
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("coin", str(set, "new_user_coin"));
        u.addProperty("level", "1");
        u.addProperty("effect", "0");
        u.addProperty("intact", "0");
        u.addProperty("cover", "3");
        u.addProperty("expert", "3");
        u.addProperty("gag", "0");
        u.addProperty("system_sign", "1");
        u.addProperty("invoice_type", "0");
        String openid = q.s("openid");
        if (openid != null && !openid.isEmpty()) {
            u.addProperty("openid", openid);
        }
        st.insert("users", u);
        st.codes.remove(phone);
        v.notify(s(u, "id"), 1, "欢迎加入", "注册成功，已赠送" + str(set, "new_user_coin") + "学币。");
        JsonObject o = session(u, q);
        o.add("user", v.userBean(u));
        q.message = "注册成功";
        return o;
    }

    private Object queryUser(Req q) {
        JsonObject u = byPhone(phone(q, "phone"));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        q.message = "查询成功";
        return obj("id", Store.i(u, "id"), "nickname", v.name(u), "phone", s(u, "phone"), "sex", str(u, "sex"), "head", str(u, "head"));
    }

    private Object login(Req q) {
        String phone = phone(q, "phone");
        String password = q.need("password", "请输入密码");
        JsonObject u = byPhone(phone);
        if (u == null) {
            throw new Fail("该手机号尚未注册");
        }
        if (!password.equals(s(u, "password"))) {
            throw new Fail("密码错误");
        }
        JsonObject o = session(u, q);
        o.add("user", v.userBean(u));
        q.message = "登录成功";
        return o;
    }

    private Object resetPwd(Req q) {
        String phone = phone(q, "phone");
        String password = q.need("password", "请输入新密码");
        checkCode(phone, q.need("code", "请输入验证码"));
        JsonObject u = byPhone(phone);
        if (u == null) {
            throw new Fail("该手机号尚未注册");
        }
        u.addProperty("password", password);
        st.codes.remove(phone);
        // every session of that user ends with the old password
        st.tokens.values().removeIf(id -> id.equals(s(u, "id")));
        q.message = "密码修改成功，请重新登录";
        return null;
    }

    private Object loginSocialite(Req q) {
        q.need("access_token", "授权失败");
        String openid = q.need("openid", "授权失败");
        JsonObject u = st.first("users", "openid", openid);
        String type = q.s("type");
        if (u == null) {
            q.message = "请绑定手机号";
            return obj("is_reg", 0, "openid", openid, "type", type, "user_name", "微信用户", "avatar", "");
        }
        JsonObject o = session(u, q);
        o.addProperty("is_reg", 1);
        o.addProperty("openid", openid);
        o.addProperty("type", type);
        o.addProperty("user_name", v.name(u));
        o.addProperty("avatar", str(u, "head"));
        o.add("user", v.userBean(u));
        q.message = "登录成功";
        return o;
    }

    private Object changePhone(Req q) {
        JsonObject u = q.me();
        String phone = phone(q, "phone");
        String newPhone = phone(q, "newPhone");
        if (!phone.equals(s(u, "phone"))) {
            throw new Fail("原手机号不正确");
        }
        checkCode(phone, q.need("code", "请输入验证码"));
        if (!q.need("newCode", "请输入新手机号的验证码").equals(st.codes.get(newPhone))) {
            throw new Fail("新手机号验证码错误");
        }
        if (byPhone(newPhone) != null) {
            throw new Fail("该手机号已被绑定");
        }
        u.addProperty("phone", newPhone);
        st.codes.remove(phone);
        st.codes.remove(newPhone);
        q.message = "手机号修改成功";
        return null;
    }

    private Object updatePosition(Req q) {
        JsonObject u = q.me();
        u.addProperty("mapx", q.need("mx", "定位失败"));
        u.addProperty("mapy", q.need("my", "定位失败"));
        q.message = "位置已更新";
        return null;
    }
}
