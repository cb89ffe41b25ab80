// Part of the stand-in for the app's backend server that can't be had: applications, agreement, the order life cycle with its payments, counts and invoices (OrderService).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class OrderApi {
    static final int PENDING = 0, AGREED = 1, REFUSED = 2, CANCELLED = 3;
    static final int TO_ARRIVE = 1, ARRIVED = 11, LOADED = 2, DONE = 3, ORDER_CANCELLED = 4;

    private OrderApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/order/car_apply_goods", q -> apply(s, "goods", q.i("goods_side_task_id"), q.s("car_id"), q.i("staff_id"), 0, 0,
                q.s("payType"), q.s("isinvoice")));
        r.on("app/order/car_apply_con", q -> apply(s, "con", q.i("consumptive_task_id"), q.s("car_id"), q.i("staff_id"),
                Util.toInt(q.s("goods_id")), 0, q.s("payType"), q.s("isinvoice")));
        r.on("app/order/cancel_order", q -> cancel(s, Util.toInt(q.s("orderId")), q.i("userId"), q.d("money")));
        r.on("app/order/car_change", q -> {
            Rec o = s.t("orders").get(Util.toInt(q.s("orderId")));
            if (o == null) return Reply.fail("订单不存在");
            if (o.i("status") != TO_ARRIVE) return Reply.fail("当前订单状态不能确认到达");
            o.put("status", ARRIVED);
            o.put("arrive_outset_time", Util.now());
            UserApi.notify(s, o.i("goods_user_id"), "车辆已到达", "车辆" + o.s("car_number") + "已到达" + o.s("outset_title") + "，请确认发货");
            return Reply.done("已确认到达");
        });
        r.on("app/order/is_call", q -> {
            Rec o = s.t("orders").get(Util.toInt(q.s("orderId")));
            if (o == null) return Reply.fail("订单不存在");
            o.put("is_call", 1);
            return Reply.done("");
        });
        r.on("app/home/order_proportion", q -> Reply.ok(Rec.of("time", Util.now(), "list", s.refList("orderProportion"))));
        r.on("app/home/dictionary", q -> {
            Rec dict = s.refObj("dictionary");
            return dict.containsKey(q.s("code")) ? Reply.ok(Rec.of("code", q.s("code"), "value", dict.s(q.s("code"))))
                    : Reply.fail("没有该字典项: " + q.s("code"));
        });
        r.on("app/home/service_phone", q -> Reply.ok(s.refObj("servicePhone")));
        r.on("app/home/get_remind", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            return u == null ? Reply.fail("用户不存在") : Reply.ok(counts(s, u));
        });
        r.on("app/order/tax_order", q -> {
            List<Integer> who = EmployeeApi.actsFor(s, q.i("userId"));
            return Reply.ok(Util.page(Util.newestFirst(s.t("orders").where(o -> o.i("status") == DONE && o.i("invoiced") == 0
                    && o.d("paid") > 0 && who.contains(o.i("payer_id")))), q).stream()
                    .map(o -> Rec.of("id", o.id(), "money", o.d("paid"), "publish_time", o.s("publish_time"),
                            "outset_title", o.s("outset_title"), "purpose_title", o.s("purpose_title"), "check", false))
                    .collect(Collectors.toList()));
        });
        r.on("app/order/get_tax", q -> {
            double total = Util.ids(q.s("orderIds")).stream().map(id -> s.t("orders").get(id)).filter(o -> o != null)
                    .mapToDouble(o -> o.d("paid")).sum();
            return Reply.ok(Util.moneyText(total * Util.toDouble(s.refObj("dictionary").s("tax"))));
        });
        r.on("app/order/add_tax", q -> {
            Rec f = q.fields("invo");
            List<Integer> ids = Util.ids(f.s("order_ids"));
            if (UserApi.user(s, Util.toInt(f.s("user_id"))) == null) return Reply.fail("用户不存在");
            if (ids.isEmpty()) return Reply.fail("请选择开票订单");
            if (f.s("invoice_title").isEmpty()) return Reply.fail("请填写发票抬头");
            for (int id : ids) {
                Rec o = s.t("orders").get(id);
                if (o == null || o.i("invoiced") == 1) return Reply.fail("订单已开票或不存在");
            }
            ids.forEach(id -> s.t("orders").get(id).put("invoiced", 1));
            f.put("user_id", Util.toInt(f.s("user_id")));
            f.put("status", 0);
            f.put("publish_time", Util.now());
            s.t("invoices").add(f);
            return Reply.done("开票申请已提交");
        });
    }

    static boolean active(Rec o) {
        int st = o.i("status");
        return st == TO_ARRIVE || st == ARRIVED || st == LOADED;
    }

    static int pendingFor(Store s, String kind, int taskId) {
        return (int) s.t("applies").all().filter(a -> a.s("kind").equals(kind) && a.i("task_id") == taskId && a.i("status") == PENDING).count();
    }

    static int takenFor(Store s, String kind, int taskId) {
        String key = kind.equals("goods") ? "goods_side_task_id" : "consumptive_id";
        return (int) s.t("orders").all().filter(o -> o.i(key) == taskId && o.i("status") != ORDER_CANCELLED
                && (kind.equals("goods") || o.s("kind").equals("con"))).count();
    }

    /** The user when it holds the role, else a boss with that role whose team gives the user the permission. */
    static Rec ownerWith(Store s, int userId, String flag, String permission) {
        Rec u = UserApi.user(s, userId);
        if (u == null) return null;
        if (u.i(flag) == 1) return u;
        for (Rec m : s.t("staff").where(st -> st.i("p_id") != 0 && st.s("phone").equals(u.s("phone")))) {
            Rec boss = UserApi.user(s, m.i("user_id"));
            if (boss != null && boss.i(flag) == 1 && Util.split(m.s("personnel_ids")).contains(permission)) return boss;
        }
        return null;
    }

    private static Rec task(Store s, Rec apply) {
        return s.t(apply.s("kind").equals("goods") ? "goodsTasks" : "conTasks").get(apply.i("task_id"));
    }

    /** Who pays the task's money: the car side pays 货款 of goods and 消纳费 of sites; the publisher pays the rest. */
    private static boolean carPays(String kind, String moneyType) {
        return kind.equals("goods") ? moneyType.equals("payment") : moneyType.equals("processingFee");
    }

    private static int payeeOf(Store s, String kind, Rec task, Rec car) {
        String mt = task.s("money_type");
        if (kind.equals("goods")) {
            if (mt.equals("payment")) return task.i("user_id");
            Rec con = s.t("conTasks").get(task.i("consumptive_task_id"));
            return mt.equals("processingFee") && con != null ? con.i("user_id") : car.i("user_id");
        }
        return mt.equals("processingFee") ? task.i("user_id") : car.i("user_id");
    }

    /** Money of one car on a task: unit price times the car's volume (方), load (吨) or 1 (车). */
    static double amountFor(Store s, String kind, Rec task, Rec car, int goodsId) {
        if (kind.equals("goods")) {
            double qty = CarApi.quantity(car, task.s("unit_name"));
            double m = task.d("unit_price") * qty;
            Rec con = s.t("conTasks").get(task.i("consumptive_task_id"));
            if (con != null && !task.s("money_type").equals("payment")) {
                m += Util.toDouble(ConsumtiveApi.goodsEntry(con, task.i("goods_id")).s("price")) * qty;
            }
            return Util.money(m);
        }
        Rec g = ConsumtiveApi.goodsEntry(task, goodsId);
        return Util.money(Util.toDouble(g.s("price")) * CarApi.quantity(car, g.s("unit")));
    }

    static Reply apply(Store s, String kind, int taskId, String carIds, int staffId, int goodsId, int goodsTaskId, String payType, String isinvoice) {
        Rec task = s.t(kind.equals("goods") ? "goodsTasks" : "conTasks").get(taskId);
        if (task == null) return Reply.fail("任务不存在");
        if (kind.equals("goods") ? !GoodsApi.open(task) : !ConsumtiveApi.open(task)) return Reply.fail("该任务已结束");
        List<Integer> ids = Util.ids(carIds);
        if (ids.isEmpty()) return Reply.fail("请选择车辆");
        if (kind.equals("goods") && takenFor(s, kind, taskId) + ids.size() > task.i("car_number")) return Reply.fail("该货源车辆名额已满");
        if (kind.equals("con") && goodsId != 0 && ConsumtiveApi.goodsList(task).stream().noneMatch(g -> Util.toInt(g.s("goodsId")) == goodsId)) {
            return Reply.fail("该需求不收此类货物");
        }
        Rec actor = EmployeeApi.staffUser(s, staffId);
        List<Rec> cars = new ArrayList<>();
        double total = 0;
        for (int id : ids) {
            Rec car = s.t("cars").get(id);
            if (car == null || car.i("status") != 1) return Reply.fail("车辆不存在或未通过审核");
            if (actor != null && CarApi.carsOf(s, actor).stream().noneMatch(c -> c.id() == id)) return Reply.fail("无权使用车辆" + car.s("car_number"));
            if (CarApi.busy(s, car)) return Reply.fail("车辆" + car.s("car_number") + "正在工作中");
            if (s.t("applies").first(a -> a.s("kind").equals(kind) && a.i("task_id") == taskId && a.i("car_id") == id && a.i("status") == PENDING) != null) {
                return Reply.fail("车辆" + car.s("car_number") + "已申请过该任务");
            }
            cars.add(car);
            total += amountFor(s, kind, task, car, goodsId);
        }
        boolean payNow = carPays(kind, task.s("money_type")) && !payType.isEmpty();
        String unpaid = payNow ? BankApi.unpaid(UserApi.user(s, cars.get(0).i("user_id")), total, payType) : null;
        if (unpaid != null) return Reply.fail(unpaid);
        for (Rec car : cars) {
            Rec a = s.t("applies").add(Rec.of("kind", kind, "task_id", taskId, "car_id", car.id(), "staff_id", staffId,
                    "user_id", actor == null ? car.i("user_id") : actor.id(), "goods_id", goodsId, "goods_task_id", goodsTaskId,
                    "payType", payType, "isinvoice", Util.toInt(isinvoice), "status", PENDING, "paid", 0.0, "payer_id", 0,
                    "publish_time", Util.now()));
            if (payNow) {
                double amount = amountFor(s, kind, task, car, goodsId);
                Rec payer = UserApi.user(s, car.i("user_id"));
                String err = BankApi.pay(payer, amount, payType);
                if (err != null) {
                    s.t("applies").remove(a.id());
                    return Reply.fail(err);
                }
                a.put("paid", amount);
                a.put("payer_id", payer.id());
                Rec t = BankApi.record(s, payer.id(), BankApi.SPENDING, amount, "接单支付" + moneyName(task.s("money_type")), "order");
                t.putAll(Rec.of("role_type", 1, "meney_type", task.s("money_type"), "apply_id", a.s("id"), "car_number", car.s("car_number"),
                        "operator_id", a.i("user_id")));
            }
        }
        UserApi.notify(s, task.i("user_id"), "新的接单申请", cars.size() + "辆车申请了您发布的任务，请及时处理");
        return Reply.done("申请成功，请等待对方同意");
    }

    static Reply cancelApply(Store s, int applyId) {
        Rec a = s.t("applies").get(applyId);
        if (a == null || a.i("status") != PENDING) return Reply.fail("申请不存在或已处理");
        a.put("status", CANCELLED);
        refundApply(s, a, "取消申请退款");
        Rec task = task(s, a);
        if (task != null) UserApi.notify(s, task.i("user_id"), "申请已取消", "有车辆取消了接单申请");
        return Reply.done("已取消申请");
    }

    private static void refundApply(Store s, Rec a, String why) {
        if (a.d("paid") <= 0) return;
        Rec payer = UserApi.user(s, a.i("payer_id"));
        BankApi.credit(payer, a.d("paid"));
        Rec t = BankApi.record(s, payer.id(), BankApi.INCOME, a.d("paid"), why, "refund");
        Rec task = task(s, a);
        t.putAll(Rec.of("role_type", 1, "meney_type", task == null ? "" : task.s("money_type"), "apply_id", a.s("id")));
        a.put("paid", 0.0);
    }

    /** Agree (type 0) or refuse (type 1) applications, as the app sends them; agreeing makes the orders. */
    static Reply decide(Store s, String applyIds, int type, String payType, String isinvoice, int actorId) {
        List<Rec> applies = new ArrayList<>();
        for (int id : Util.ids(applyIds)) {
            Rec a = s.t("applies").get(id);
            if (a == null || a.i("status") != PENDING) return Reply.fail("申请不存在或已处理");
            applies.add(a);
        }
        if (applies.isEmpty()) return Reply.fail("请选择申请");
        if (type == 1) {
            for (Rec a : applies) {
                a.put("status", REFUSED);
                if (a.s("kind").equals("link")) {
                    Rec gt = s.t("goodsTasks").get(a.i("goods_task_id"));
                    if (gt != null) UserApi.notify(s, gt.i("user_id"), "对接被拒绝", "消纳方拒绝了您的货源：" + gt.s("outset_title"));
                } else {
                    refundApply(s, a, "申请被拒绝退款");
                    UserApi.notify(s, a.i("user_id"), "申请被拒绝", "您的接单申请未被同意");
                }
            }
            return Reply.done("已拒绝");
        }
        if (type != 0) return Reply.fail("未知操作");
        double due = 0;
        Rec publisher = null;
        for (Rec a : applies) {
            if (a.s("kind").equals("link")) continue;
            Rec task = task(s, a), car = s.t("cars").get(a.i("car_id"));
            if (task == null || car == null) return Reply.fail("任务或车辆不存在");
            if (CarApi.busy(s, car) && !joinsOrder(s, a, car)) return Reply.fail("车辆" + car.s("car_number") + "正在工作中");
            if (a.s("kind").equals("goods") && takenFor(s, "goods", task.id()) >= task.i("car_number")) return Reply.fail("该货源车辆名额已满");
            publisher = UserApi.user(s, task.i("user_id"));
            if (!carPays(a.s("kind"), task.s("money_type")) && !payType.isEmpty()) due += amountFor(s, a.s("kind"), task, car, a.i("goods_id"));
        }
        String unpaid = publisher == null ? null : BankApi.unpaid(publisher, due, payType);
        if (unpaid != null) return Reply.fail(unpaid);
        for (Rec a : applies) {
            a.put("status", AGREED);
            a.put("decided_by", actorId);
            if (a.s("kind").equals("link")) {
                Rec gt = s.t("goodsTasks").get(a.i("goods_task_id"));
                if (gt != null) UserApi.notify(s, gt.i("user_id"), "对接已同意", "消纳方同意了您的货源：" + gt.s("outset_title"));
                continue;
            }
            Rec task = task(s, a), car = s.t("cars").get(a.i("car_id"));
            if (!carPays(a.s("kind"), task.s("money_type")) && !payType.isEmpty()) {
                double amount = amountFor(s, a.s("kind"), task, car, a.i("goods_id"));
                Rec payer = UserApi.user(s, task.i("user_id"));
                String err = BankApi.pay(payer, amount, payType);
                if (err != null) return Reply.fail(err);
                a.put("paid", amount);
                a.put("payer_id", payer.id());
                a.put("isinvoice", Util.toInt(isinvoice));
                Rec t = BankApi.record(s, payer.id(), BankApi.SPENDING, amount, "支付" + moneyName(task.s("money_type")), "order");
                t.putAll(Rec.of("role_type", a.s("kind").equals("goods") ? 0 : 3, "meney_type", task.s("money_type"),
                        "apply_id", a.s("id"), "car_number", car.s("car_number"), "operator_id", actorId));
            }
            Rec o = joinsOrder(s, a, car) ? joinOrder(s, a, task) : createOrder(s, a, task, car, actorId);
            s.t("txns").all().filter(t -> t.s("apply_id").equals(a.s("id")) && t.i("order_id") == 0).forEach(t -> orderFields(s, t, o));
            UserApi.notify(s, a.i("user_id"), "申请已同意", "您的接单申请已同意，订单号" + o.s("order_number"));
        }
        return Reply.done("已同意");
    }

    private static Rec runningGoodsOrder(Store s, Rec a, Rec car) {
        return s.t("orders").first(o -> o.i("car_id") == car.id() && active(o) && o.i("goods_side_task_id") == a.i("goods_task_id"));
    }

    private static boolean joinsOrder(Store s, Rec a, Rec car) {
        return a.s("kind").equals("con") && a.i("goods_task_id") != 0 && runningGoodsOrder(s, a, car) != null;
    }

    /** A car carrying a goods order adds the site as the destination of that order. */
    private static Rec joinOrder(Store s, Rec a, Rec con) {
        Rec o = runningGoodsOrder(s, a, s.t("cars").get(a.i("car_id")));
        Rec site = s.t("sites").get(con.i("consumptive_site_id"));
        o.putAll(Rec.of("consumptive_task_id", con.s("id"), "consumptive_id", con.id(), "con_user_id", con.i("user_id")));
        if (site != null) {
            o.putAll(Rec.of("purpose_title", site.s("site_name"), "purpose_address", site.s("address"),
                    "purpose_latitude", site.d("latitude"), "purpose_longitude", site.d("longitude")));
        }
        return o;
    }

    private static Rec createOrder(Store s, Rec a, Rec task, Rec car, int actorId) {
        boolean goods = a.s("kind").equals("goods");
        Rec o = Rec.of("kind", a.s("kind"), "status", goods ? TO_ARRIVE : LOADED, "order_stage", goods ? 0 : 1,
                "order_type", goods ? task.i("task_type") : 1, "apply_id", a.id(), "staff_id", a.i("staff_id"),
                "apply_time", a.s("publish_time"), "publish_time", Util.now(), "is_call", 0, "invoiced", 0,
                "money_type", task.s("money_type"), "money", amountFor(s, a.s("kind"), task, car, a.i("goods_id")),
                "paid", a.d("paid"), "payer_id", a.i("payer_id"), "payee_id", payeeOf(s, a.s("kind"), task, car),
                "isinvoice", a.i("isinvoice"), "audit_staff_name", UserApi.nameOf(s, actorId),
                "operation_pay_staff_name", a.i("payer_id") == 0 ? "" : UserApi.nameOf(s, carPays(a.s("kind"), task.s("money_type")) ? a.i("user_id") : actorId),
                "delivery_staff_name", "", "confirm_staff_name", "",
                "car_id", car.id(), "car_user_id", car.i("user_id"), "car_number", car.s("car_number"), "car_long", car.d("car_long"),
                "car_width", car.d("car_width"), "car_high", car.d("car_high"), "volume", car.d("volume"), "type_name", car.s("type_name"),
                "phone", CarApi.carView(s, car, null).s("phone"));
        if (goods) {
            Rec con = s.t("conTasks").get(task.i("consumptive_task_id"));
            o.putAll(Rec.of("goods_side_task_id", task.id(), "goods_user_id", task.i("user_id"), "goods_id", task.i("goods_id"),
                    "unit_id", task.i("unit_id"), "unit_name", task.s("unit_name"), "car_claim", task.s("car_claim"),
                    "consumptive_task_id", con == null ? "" : con.s("id"), "consumptive_id", con == null ? 0 : con.id(),
                    "con_user_id", con == null ? 0 : con.i("user_id"), "delivery_contact", task.s("delivery_contact")));
            for (String k : new String[]{"outset_title", "outset_address", "purpose_title", "purpose_address"}) o.put(k, task.s(k));
            for (String k : new String[]{"outset_latitude", "outset_longitude", "purpose_latitude", "purpose_longitude"}) o.put(k, task.d(k));
        } else {
            Rec site = s.t("sites").get(task.i("consumptive_site_id"));
            Rec g = ConsumtiveApi.goodsEntry(task, a.i("goods_id"));
            // the task's one place, the site, is the order's outset as well (the detail shows it there, as appliedTask does)
            o.putAll(Rec.of("goods_side_task_id", 0, "goods_user_id", 0, "goods_id", a.i("goods_id"), "unit_id", Util.toInt(g.s("unitId")),
                    "unit_name", g.s("unit"), "car_claim", "", "consumptive_task_id", task.s("id"), "consumptive_id", task.id(),
                    "con_user_id", task.i("user_id"), "outset_title", site == null ? "" : site.s("site_name"), "outset_address", site == null ? "" : site.s("address"),
                    "outset_latitude", site == null ? 0.0 : site.d("latitude"), "outset_longitude", site == null ? 0.0 : site.d("longitude"),
                    "purpose_title", site == null ? "" : site.s("site_name"), "purpose_address", site == null ? "" : site.s("address"),
                    "purpose_latitude", site == null ? 0.0 : site.d("latitude"), "purpose_longitude", site == null ? 0.0 : site.d("longitude")));
        }
        s.t("orders").add(o);
        o.put("order_number", Util.orderNumber(o.id()));
        a.put("order_id", o.id());
        return o;
    }

    private static void orderFields(Store s, Rec t, Rec o) {
        Rec owner = UserApi.user(s, o.i("car_user_id"));
        Rec car = s.t("cars").get(o.i("car_id"));
        Rec payer = UserApi.user(s, o.i("payer_id"));
        t.putAll(Rec.of("order_id", o.id(), "order_number", o.s("order_number"), "car_number", o.s("car_number"),
                "car_owner_name", UserApi.nameOf(s, owner.id()), "car_owner_phone", owner.s("phone"),
                "car_driver_name", car == null ? "" : CarApi.carView(s, car, null).s("driver_user_staff_name"), "car_driver_phone", o.s("phone"),
                "pay_user_id", payer == null ? "" : payer.s("id"), "pay_user_name", payer == null ? "" : UserApi.nameOf(s, payer.id()),
                "pay_user_phone", payer == null ? "" : payer.s("phone")));
    }

    private static int roleIn(Rec o, int userId) {
        if (userId == o.i("car_user_id")) return 1;
        if (userId == o.i("con_user_id") && userId != o.i("goods_user_id")) return 3;
        return 0;
    }

    private static Rec orderTxn(Store s, Rec o, int userId, int type, double money, String description, String kind, int operator) {
        Rec t = BankApi.record(s, userId, type, money, description, kind);
        t.putAll(Rec.of("role_type", roleIn(o, userId), "meney_type", o.s("money_type"), "apply_id", o.s("apply_id"), "operator_id", operator));
        orderFields(s, t, o);
        return t;
    }

    static String moneyName(String moneyType) {
        switch (moneyType) {
            case "payment": return "货款";
            case "freight": return "运费";
            case "processingFee": return "消纳费";
            default: return "";
        }
    }

    private static boolean party(Store s, Rec o, int userId) {
        List<Integer> who = EmployeeApi.actsFor(s, userId);
        Rec u = UserApi.user(s, userId);
        return who.contains(o.i("goods_user_id")) || who.contains(o.i("car_user_id")) || who.contains(o.i("con_user_id"))
                || (u != null && u.s("phone").equals(o.s("phone")));
    }

    static Reply deliver(Store s, int orderId, String amount, int userId) {
        Rec o = s.t("orders").get(orderId);
        if (o == null) return Reply.fail("订单不存在");
        if (o.i("status") != ARRIVED) return Reply.fail("当前订单状态不能确认发货");
        if (!EmployeeApi.actsFor(s, userId).contains(o.i("goods_user_id"))) return Reply.fail("无权操作该订单");
        o.put("status", LOADED);
        if (o.i("order_type") == 0 || o.i("con_user_id") != 0) o.put("order_stage", 1);
        o.put("delivery_amount", amount);
        o.put("delivery_time", Util.now());
        o.put("delivery_staff_name", UserApi.nameOf(s, userId));
        UserApi.notify(s, o.i("car_user_id"), "已确认发货", "订单" + o.s("order_number") + "已装货发车");
        UserApi.notify(s, o.i("con_user_id"), "车辆已发车", "车辆" + o.s("car_number") + "已装货，正前往" + o.s("purpose_title"));
        return Reply.done("已确认发货");
    }

    static Reply confirm(Store s, int orderId, String amount, int userId, String side) {
        Rec o = s.t("orders").get(orderId);
        if (o == null) return Reply.fail("订单不存在");
        if (o.i("status") != LOADED) return Reply.fail("当前订单状态不能确认收货");
        if (!EmployeeApi.actsFor(s, userId).contains(o.i(side.equals("goods") ? "goods_user_id" : "con_user_id"))) return Reply.fail("无权操作该订单");
        o.put("status", DONE);
        o.put("confirm_amount", amount);
        o.put("finish_time", Util.now());
        o.put("confirm_staff_name", UserApi.nameOf(s, userId));
        settle(s, o, userId);
        UserApi.notify(s, o.i("car_user_id"), "订单已完成", "订单" + o.s("order_number") + "已确认收货");
        return Reply.done("已确认收货");
    }

    /** On completion the payee gets what was paid, less the platform service rate. */
    private static void settle(Store s, Rec o, int operator) {
        double paid = o.d("paid");
        Rec payee = UserApi.user(s, o.i("payee_id"));
        if (paid <= 0 || payee == null) return;
        double fee = Util.money(paid * Util.toDouble(s.refObj("dictionary").s("service")));
        BankApi.credit(payee, paid - fee);
        orderTxn(s, o, payee.id(), BankApi.INCOME, paid - fee, "订单收入" + moneyName(o.s("money_type")), "order", operator).put("service", fee);
        UserApi.notify(s, payee.id(), "订单结算", "订单" + o.s("order_number") + "已结算" + Util.moneyText(paid - fee) + "元");
    }

    static Reply cancel(Store s, int orderId, int userId, double money) {
        Rec o = s.t("orders").get(orderId);
        if (o == null) return Reply.fail("订单不存在");
        if (!active(o)) return Reply.fail("当前订单状态不能撤单");
        if (!party(s, o, userId)) return Reply.fail("无权操作该订单");
        double paid = o.d("paid");
        double penalty = Util.money(Math.min(Math.max(0, money), paid));
        o.put("status", ORDER_CANCELLED);
        o.put("cancel_time", Util.now());
        o.put("cancel_user_id", userId);
        o.put("penalty", penalty);
        Rec payer = UserApi.user(s, o.i("payer_id"));
        if (payer != null && paid - penalty > 0) {
            BankApi.credit(payer, paid - penalty);
            orderTxn(s, o, payer.id(), BankApi.INCOME, paid - penalty, "撤单退款", "refund", userId);
        }
        Rec payee = UserApi.user(s, o.i("payee_id"));
        if (payee != null && penalty > 0) {
            BankApi.credit(payee, penalty);
            orderTxn(s, o, payee.id(), BankApi.INCOME, penalty, "撤单违约金", "order", userId);
        }
        for (String k : new String[]{"goods_user_id", "car_user_id", "con_user_id"}) {
            if (o.i(k) != userId) UserApi.notify(s, o.i(k), "订单已撤销", "订单" + o.s("order_number") + "已撤单");
        }
        return Reply.done("撤单成功");
    }

    static List<Rec> orderPage(Store s, Req q, Predicate<Rec> mine) {
        int status = q.i("status");
        return Util.page(Util.newestFirst(s.t("orders").where(o -> mine.test(o) && (status == 0 || o.i("status") == status))), q)
                .stream().map(o -> orderView(s, o)).collect(Collectors.toList());
    }

    /** OrderBean with its goods_side_task (FindGoodsBean) and consumptive_task. */
    static Rec orderView(Store s, Rec o) {
        Rec v = o.copy();
        Rec gt = s.t("goodsTasks").get(o.i("goods_side_task_id"));
        if (gt != null) v.put("goods_side_task", GoodsApi.taskView(s, gt, 0, 0));
        Rec ct = s.t("conTasks").get(o.i("consumptive_id"));
        if (ct != null) v.put("consumptive_task", ConsumtiveApi.taskView(s, ct, 0, 0));
        return v;
    }

    static Rec orderInfo(Store s, Rec o) {
        Rec info = Rec.of("order", orderView(s, o));
        Rec car = s.t("cars").get(o.i("car_id"));
        info.put("car", car != null ? CarApi.carView(s, car, null) : Rec.of("id", o.i("car_id"), "car_number", o.s("car_number"),
                "car_long", o.d("car_long"), "car_width", o.d("car_width"), "car_high", o.d("car_high"), "volume", o.d("volume"),
                "type_name", o.s("type_name"), "phone", o.s("phone"), "check", false));
        Rec gt = s.t("goodsTasks").get(o.i("goods_side_task_id"));
        if (gt != null) info.put("goodsSideTask", GoodsApi.taskView(s, gt, 0, 0));
        Rec ct = s.t("conTasks").get(o.i("consumptive_id"));
        if (ct != null) info.put("consumptiveTask", ConsumtiveApi.taskView(s, ct, 0, 0));
        return info;
    }

    /** CarBean of an applying car, with applyId, goods_id and the consumptive task when there is one. */
    static Rec appliedCar(Store s, Rec a) {
        Rec car = s.t("cars").get(a.i("car_id"));
        Rec v = car == null ? new Rec() : CarApi.carView(s, car, null);
        v.put("applyId", a.s("id"));
        Rec task = task(s, a);
        if (a.s("kind").equals("goods")) {
            v.put("goods_id", task == null ? "" : task.s("goods_id"));
            Rec con = task == null ? null : s.t("conTasks").get(task.i("consumptive_task_id"));
            if (con != null) v.put("consumptive_task", ConsumtiveApi.taskView(s, con, 0, 0));
        } else {
            v.put("goods_id", a.s("goods_id"));
            if (task != null) v.put("consumptive_task", ConsumtiveApi.taskView(s, task, 0, 0));
        }
        return v;
    }

    /** FindGoodsBean of a task a car applied for (goods tasks as they are, sites in the same shape). */
    static Rec appliedTask(Store s, Rec a) {
        Rec task = task(s, a);
        if (task == null) return Rec.of("id", a.i("task_id"), "apply_id", a.s("id"), "order_stage", "0", "car_claim", "", "car_count", "0");
        if (a.s("kind").equals("goods")) {
            return GoodsApi.taskView(s, task, 0, 0).with("apply_id", a.s("id")).with("car_id", a.i("car_id"));
        }
        Rec site = s.t("sites").get(task.i("consumptive_site_id"));
        Rec g = ConsumtiveApi.goodsEntry(task, a.i("goods_id"));
        return Rec.of("id", task.id(), "apply_id", a.s("id"), "car_id", a.i("car_id"), "order_stage", "1", "task_type", 1,
                "outset_title", site == null ? "" : site.s("site_name"), "outset_address", site == null ? "" : site.s("address"),
                "outset_latitude", site == null ? 0.0 : site.d("latitude"), "outset_longitude", site == null ? 0.0 : site.d("longitude"),
                "purpose_title", "", "goods_id", Util.toInt(g.s("goodsId")), "goods_name", g.s("goodsName"), "unit_price", Util.toDouble(g.s("price")),
                "unit_name", g.s("unit"), "money_type", task.s("money_type"), "start_time", task.s("open_time"), "end_time", task.s("end_time"),
                "publish_time", a.s("publish_time"), "areas", task.s("areas"), "remarks", task.s("remarks"), "state", task.i("status"),
                "car_claim", "", "car_count", "0", "ing_car_number", String.valueOf(takenFor(s, "con", task.id())), "car_number", 0,
                "consumptive_task_id", task.id(), "consumptive_id", task.i("user_id"), "receiving_contact", task.s("receiving_contact"));
    }

    /** CarOrderBean of a pending application. */
    static Rec applyView(Store s, Rec a) {
        Rec task = task(s, a);
        Rec car = s.t("cars").get(a.i("car_id"));
        boolean goods = a.s("kind").equals("goods");
        Rec v = Rec.of("id", a.id(), "order_stage", goods ? 0 : 1, "state", a.i("status"), "publish_time", a.s("publish_time"),
                "car_id", a.i("car_id"), "car_number", car == null ? "" : car.s("car_number"), "staff_id", a.i("staff_id"),
                "isinvoice", a.i("isinvoice"), "pay_status", a.d("paid") > 0 ? 1 : 0,
                "money", (int) Math.round(task == null || car == null ? 0 : amountFor(s, a.s("kind"), task, car, a.i("goods_id"))));
        if (task == null) return v;
        Rec publisher = UserApi.user(s, task.i("user_id"));
        v.put("create_staff_phone", publisher == null ? "" : publisher.s("phone"));
        if (goods) {
            v.putAll(Rec.of("goods_side_task_id", task.id(), "goods_side_task", GoodsApi.taskView(s, task, 0, 0), "goods_side_id", task.i("user_id"),
                    "goods_id", task.i("goods_id"), "unit_id", task.i("unit_id"), "task_type", task.i("task_type"),
                    "consumptive_task_id", task.i("consumptive_task_id"), "consumptive_id", task.i("consumptive_id")));
        } else {
            Rec g = ConsumtiveApi.goodsEntry(task, a.i("goods_id"));
            v.putAll(Rec.of("consumptive_task_id", task.id(), "consumptive_task", ConsumtiveApi.taskView(s, task, 0, 0),
                    "consumptive_id", task.i("user_id"), "site_name", ConsumtiveApi.siteName(s, task), "goods_id", a.i("goods_id"),
                    "unit_id", Util.toInt(g.s("unitId")), "task_type", 1));
        }
        return v;
    }

    /** OrderCountBean: what waits on each side of the user. */
    private static Rec counts(Store s, Rec u) {
        List<Integer> who = EmployeeApi.actsFor(s, u.id());
        List<Integer> cars = CarApi.carsOf(s, u).stream().map(Rec::id).collect(Collectors.toList());
        List<Integer> goodsTasks = s.t("goodsTasks").all().filter(t -> who.contains(t.i("user_id"))).map(Rec::id).collect(Collectors.toList());
        List<Integer> conTasks = s.t("conTasks").all().filter(t -> who.contains(t.i("user_id"))).map(Rec::id).collect(Collectors.toList());
        int goodsPending = (int) s.t("applies").all().filter(a -> a.s("kind").equals("goods") && a.i("status") == PENDING && goodsTasks.contains(a.i("task_id"))).count();
        int carPending = (int) s.t("applies").all().filter(a -> !a.s("kind").equals("link") && a.i("status") == PENDING && cars.contains(a.i("car_id"))).count();
        int conPending = (int) s.t("applies").all().filter(a -> !a.s("kind").equals("goods") && a.i("status") == PENDING && conTasks.contains(a.i("task_id"))).count();
        Rec goods = Rec.of("publishCount", count(goodsPending), "waitingCount", count(orders(s, o -> who.contains(o.i("goods_user_id")), TO_ARRIVE)),
                "shipCount", count(orders(s, o -> who.contains(o.i("goods_user_id")), ARRIVED)),
                "dischargeCount", count(orders(s, o -> who.contains(o.i("goods_user_id")), LOADED)));
        Rec car = Rec.of("publishCount", count(carPending), "waitingCount", count(orders(s, o -> cars.contains(o.i("car_id")), TO_ARRIVE)),
                "loadedCount", count(orders(s, o -> cars.contains(o.i("car_id")), ARRIVED)),
                "servedCount", count(orders(s, o -> cars.contains(o.i("car_id")), LOADED)));
        Rec con = Rec.of("publishCount", count(conPending), "dischargeCount", count(orders(s, o -> who.contains(o.i("con_user_id")), LOADED)));
        return Rec.of("goodsSide", total(goods), "car", total(car), "consumptive", total(con),
                "goodsSideDetail", goods, "carDetail", car, "consumptiveDetail", con);
    }

    private static int orders(Store s, Predicate<Rec> mine, int status) {
        return (int) s.t("orders").all().filter(o -> mine.test(o) && o.i("status") == status).count();
    }

    private static Rec count(int n) {
        return Rec.of("count", n);
    }

    private static int total(Rec detail) {
        return detail.values().stream().mapToInt(c -> ((Rec) c).i("count")).sum();
    }
}
