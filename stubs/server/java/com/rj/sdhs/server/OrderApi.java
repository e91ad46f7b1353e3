// Stand-in for the app's server: OrderService (prepare, place, pay, list, cancel orders).
package com.rj.sdhs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.rj.sdhs.server.Store.obj;
import static com.rj.sdhs.server.Store.s;
import static com.rj.sdhs.server.Store.str;

/**
 * Order status "0" waiting for payment, "1" done, "2" cancelled. is_coin 0 free, 1 paid with coins, 2 money.
 * Free and coin orders complete at once; money orders wait, since payment never completes here.
 */
class OrderApi {
    private final Store st;
    private final Views v;

    OrderApi(StubServer srv) {
        st = srv.st;
        v = srv.v;
        srv.on("Order/preBuildCurOrder", this::preBuild);
        srv.on("Order/makeOrder", this::makeOrder);
        srv.on("Order/orderPay", this::orderPay);
        srv.on("Order/myList", this::myList);
        srv.on("Order/pending", this::pending);
        srv.on("Order/orderCancel", this::orderCancel);
        srv.on("Order/orderInfo", this::orderInfo);
        srv.on("Order/confirmPay", this::confirmPay);
    }

    /** "0" free, "1" coins accepted, "2" money only. */
    private static String flag(JsonObject item) {
        return item.get("free").getAsBoolean() ? "0" : Store.i(item, "coin") > 0 ? "1" : "2";
    }

    private JsonObject classFor(JsonObject item, String classid) {
        if (!"1".equals(s(item, "catid"))) {
            return null;
        }
        JsonObject cls = classid == null || classid.isEmpty() ? st.first("classes", "curid", s(item, "id")) : st.byId("classes", classid);
        if (cls == null || !s(item, "id").equals(s(cls, "curid"))) {
            throw new Fail("班级不存在");
        }
        return cls;
    }

    private Object preBuild(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        JsonObject item = v.item(q.need("catid", "课程类型错误"), q.need("cid", "课程不存在"));
        String catid = s(item, "catid");
        JsonObject cls = classFor(item, q.s("classid"));
        if (!catid.equals("1") && v.owns(uid, catid, s(item, "id"))) {
            throw new Fail("您已购买该课程");
        }
        if (catid.equals("2") && Store.toLong(s(item, "start_time")) <= st.nowSec()) {
            throw new Fail("课程已开始,暂不能报名");
        }
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", st.random.nextInt(10000));
        st.insert("prepared", obj("order_sn", sn, "userid", uid, "catid", catid, "curid", s(item, "id"), "classid", cls == null ? "" : s(cls, "id")));
        return obj("add_time", (int) st.nowSec(), "thumb", catid.equals("4") ? q.url(s(item, "thumb")) : s(item, "thumb"),
                "tname", s(item, "teacher"), "money", s(item, "money"), "student_coin", s(item, "coin"), "classid", cls == null ? "" : s(cls, "id"),
                "classname", cls == null ? "" : s(cls, "name"), "catid", Integer.parseInt(catid), "name", s(item, "name"), "order_sn", sn,
                "phone", s(me, "phone"), "start_time", s(item, "start_time"), "flag", flag(item), "is_hot_price", 0);
    }

    private static double number(String text, String msg) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            throw new Fail(msg);
        }
    }

    private Object makeOrder(Req q) {
        JsonObject me = q.me();
        String uid = s(me, "id");
        String sn = q.need("order_sn", "订单已失效，请重新下单");
        // An order waiting for payment is submitted again under its own number when it is paid from the order list.
        JsonObject pending = st.first("orders", "order_sn", sn, "userid", uid);
        JsonObject prepared = pending != null ? waiting(q, pending) : st.first("prepared", "order_sn", sn, "userid", uid);
        if (prepared == null) {
            throw new Fail("订单已失效，请重新下单");
        }
        JsonObject item = v.item(s(prepared, "catid"), s(prepared, "curid"));
        String curid = q.s("curid");
        if (pending == null && curid != null && !curid.isEmpty() && !curid.equals(s(item, "id"))) {
            throw new Fail("订单信息不一致");
        }
        String classid = q.s("classid");
        JsonObject cls = classFor(item, pending != null || classid == null || classid.isEmpty() ? s(prepared, "classid") : classid);
        String isCoin = q.s("is_coin") == null ? "2" : q.s("is_coin").trim();
        double money = number(q.need("money", "订单金额有误"), "订单金额有误");
        String price;
        String payMethod = q.s("pay_method") == null ? "" : q.s("pay_method").trim();
        boolean free = item.get("free").getAsBoolean();
        // is_coin "1" pays with coins; any other value (the app sends "0" once its coin switch is off) pays money.
        if (free) {
            price = "0";
            isCoin = "0";
        } else if (isCoin.equals("1")) {
            int coin = Store.i(item, "coin");
            if (coin <= 0) {
                throw new Fail("该课程不支持学币支付");
            }
            if (money != coin) {
                throw new Fail("订单金额有误");
            }
            if (coin > Store.i(me, "coin")) {
                throw new Fail("学币余额不足");
            }
            me.addProperty("coin", String.valueOf(Store.i(me, "coin") - coin));
            price = String.valueOf(coin);
        } else {
            if (money != number(s(item, "money"), "订单金额有误")) {
                throw new Fail("订单金额有误");
            }
            if (!payMethod.equals("1") && !payMethod.equals("2")) {
                throw new Fail("请选择支付方式");
            }
            price = s(item, "money");
            isCoin = "2";
        }
        JsonElement invoice = null;
        if ("1".equals(q.s("need_invoice"))) {
            try {
                invoice = JsonParser.parseString(q.need("invoice", "请填写发票信息"));
            } catch (RuntimeException e) {
                throw new Fail("发票信息有误");
            }
            if (!invoice.isJsonObject()) {
                throw new Fail("发票信息有误");
            }
        }
        JsonObject remarks = q.s("name") == null && q.s("phone") == null ? null : obj("name", q.s("name"), "phone", q.s("phone"));
        JsonObject fields = obj("price", price, "is_coin", isCoin, "pay_method", payMethod.isEmpty() ? "1" : payMethod,
                "is_hot_price", q.s("is_hot_price"), "need_invoice", invoice == null ? "0" : "1", "invoice", invoice,
                "referee", q.s("referee"), "referee_name", q.s("referee_name"), "referee_phone", q.s("referee_phone"), "remarks", remarks);
        JsonObject order = pending;
        if (order == null) {
            order = st.insert("orders", obj("userid", uid, "order_sn", sn, "catid", s(item, "catid"), "curid", s(item, "id"),
                    "classid", cls == null ? "" : s(cls, "id"), "status", "0"));
            st.t("prepared").remove(prepared);
        }
        // Submitted again, what the app leaves out (a teacher not picked again, no remarks) stays as the order had it.
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (pending == null || !e.getValue().isJsonNull() || e.getKey().equals("invoice")) {
                order.add(e.getKey(), e.getValue());
            }
        }
        if (!isCoin.equals("2")) {
            complete(order);
            q.message = "报名成功";
        } else {
            v.notify(uid, 2, "订单待支付", "您的订单" + sn + "已提交，请尽快完成支付。");
            q.message = "订单提交成功";
        }
        return orderBean(order);
    }

    /** Paid: a project puts the buyer into the chosen class. */
    private void complete(JsonObject order) {
        order.addProperty("status", "1");
        order.addProperty("pay_time", st.now());
        if ("1".equals(s(order, "catid"))) {
            v.enrol(s(order, "userid"), s(order, "curid"), s(order, "classid"));
        }
        v.notify(s(order, "userid"), 2, "报名成功", "您已成功报名「" + s(v.item(s(order, "catid"), s(order, "curid")), "name") + "」。");
    }

    private JsonObject orderBean(JsonObject order) {
        JsonObject me = v.user(s(order, "userid"));
        return obj("order_sn", s(order, "order_sn"), "intact", Store.i(me, "intact"), "money", s(order, "price"), "id", s(order, "id"),
                "cname", s(v.item(s(order, "catid"), s(order, "curid")), "name"));
    }

    private JsonObject mine(Req q, String key, String value) {
        JsonObject o = value == null ? null : st.first("orders", key, value.trim(), "userid", q.uid());
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private JsonObject waiting(Req q, JsonObject order) {
        if (!"0".equals(s(order, "status"))) {
            throw new Fail("该订单无需支付");
        }
        return order;
    }

    private Object orderPay(Req q) {
        JsonObject order = waiting(q, mine(q, "order_sn", q.need("id", "订单不存在")));
        String type = q.need("pay_type", "请选择支付方式");
        if (type.equals("3")) {
            throw new Fail("暂不支持银联支付");
        }
        if (!type.equals("1") && !type.equals("2")) {
            throw new Fail("请选择支付方式");
        }
        String nonce = Long.toHexString(st.random.nextLong());
        q.message = "请完成支付";
        return obj("wechat", obj("appid", "wx0000000000000000", "partnerid", "1000000000", "prepayid", "wx" + s(order, "order_sn"),
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", st.now(), "sign", nonce.toUpperCase()),
                "alipay", "app_id=2000000000000000&biz_content=" + "{\"out_trade_no\":\"" + s(order, "order_sn") + "\",\"total_amount\":\""
                        + s(order, "price") + "\"}&method=alipay.trade.app.pay&sign=" + nonce);
    }

    private String thumb(Req q, JsonObject item) {
        return "4".equals(s(item, "catid")) ? q.url(s(item, "thumb")) : s(item, "thumb");
    }

    /** type 0 all, 1 waiting for payment, 2 done; cancelled orders are left out. */
    private Object myList(Req q) {
        String uid = q.uid();
        int type = q.i("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Store.newest(st.where("orders", "userid", uid))) {
            String status = s(o, "status");
            if (status.equals("2") || (type == 1 && !status.equals("0")) || (type == 2 && !status.equals("1"))) {
                continue;
            }
            JsonObject item = v.item(s(o, "catid"), s(o, "curid"));
            list.add(obj("order_sn", s(o, "order_sn"), "name", s(item, "name"), "thumb", thumb(q, item), "money", s(o, "price"),
                    "id", s(o, "id"), "curid", s(o, "curid"), "is_coin", Store.i(o, "is_coin"), "pay_method", Store.i(o, "pay_method"),
                    "catid", s(o, "catid"), "audited", "0", "status", status));
        }
        return obj("type", type, "list", q.page(list));
    }

    private Object pending(Req q) {
        String id = q.need("id", "订单不存在");
        JsonObject o = st.first("orders", "id", id, "userid", q.uid());
        o = waiting(q, o != null ? o : mine(q, "order_sn", id));
        JsonObject item = v.item(s(o, "catid"), s(o, "curid"));
        JsonObject cls = st.byId("classes", s(o, "classid"));
        JsonObject me = q.me();
        return obj("order_id", s(o, "id"), "order_sn", s(o, "order_sn"), "userid", s(o, "userid"),
                "sign_num", String.valueOf(st.where("orders", "catid", s(o, "catid"), "curid", s(o, "curid"), "status", "1").size()),
                "money", s(item, "money"), "coin", s(item, "coin"), "name", s(item, "name"), "tname", s(item, "teacher"),
                "phone", s(me, "phone"), "pay_time", "", "referee", str(o, "referee"), "referee_name", teacher(str(o, "referee_name")),
                "referee_phone", str(o, "referee_phone"), "pay_method", s(o, "pay_method"), "catid", Store.i(o, "catid"), "curid", s(o, "curid"),
                "start_time", s(item, "start_time"), "price", s(o, "price"), "is_hot_price", str(o, "is_hot_price"),
                "classid", str(o, "classid"), "classname", cls == null ? "" : s(cls, "name"), "flag", Store.i(o, "is_coin"),
                "add_time", s(o, "add_time"), "thumb", thumb(q, item), "need_invoice", s(o, "need_invoice"), "invoice", o.get("invoice"));
    }

    /** The app sends the picked teacher's id as referee_name ("0" for 无); the order shows the name. */
    private String teacher(String id) {
        JsonObject t = st.byId("teachers", id);
        return t != null ? s(t, "name") : "0".equals(id) ? "无" : id;
    }

    /** A project order asks for the attending student, showing the one given. */
    private static boolean needsRemarks(JsonObject o) {
        return "1".equals(s(o, "catid"));
    }

    private Object orderCancel(Req q) {
        JsonObject o = mine(q, "order_sn", q.need("order_sn", "订单不存在"));
        if (!"0".equals(s(o, "status"))) {
            throw new Fail("只能取消待支付的订单");
        }
        o.addProperty("status", "2");
        q.message = "订单已取消";
        return null;
    }

    private Object orderInfo(Req q) {
        JsonObject o = mine(q, "order_sn", q.need("order_sn", "订单不存在"));
        JsonObject item = v.item(s(o, "catid"), s(o, "curid"));
        JsonObject invoice = null;
        if (o.get("invoice") != null && o.get("invoice").isJsonObject()) {
            JsonObject in = o.getAsJsonObject("invoice");
            invoice = Store.pick(in, "company,address,phone,account,bank,duty_paragraph,email", "type", Store.i(in, "type"),
                    "title", Store.i(in, "title"), "texture", Store.i(in, "texture"), "order_sn", s(o, "order_sn"), "id", s(o, "id"),
                    "order_id", s(o, "id"));
        }
        JsonElement remarks = o.get("remarks");
        return obj("id", s(o, "id"), "order_sn", s(o, "order_sn"), "need_invoice", Store.i(o, "need_invoice"), "need_remarks", needsRemarks(o) ? 1 : 0,
                "status", Store.i(o, "status"), "price", s(o, "price"), "add_time", s(o, "add_time"), "is_coin", Store.i(o, "is_coin"),
                "pay_method", Store.i(o, "pay_method"), "curid", item.has("edp") ? s(item, "edp") : s(o, "curid"), "name", s(item, "name"),
                "thumb", thumb(q, item), "catid", Store.i(o, "catid"), "invoice", invoice, "remarks", remarks);
    }

    private Object confirmPay(Req q) {
        JsonObject o = waiting(q, mine(q, "order_sn", q.need("order_sn", "订单不存在")));
        if (needsRemarks(o) || q.s("name") != null || q.s("phone") != null) {
            String phone = q.need("phone", "请填写上课学员电话");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("手机号格式不正确");
            }
            o.add("remarks", obj("name", q.need("name", "请填写上课学员姓名"), "phone", phone));
        }
        q.message = "信息已确认，请完成支付";
        return orderBean(o);
    }
}
