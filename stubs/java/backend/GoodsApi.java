// Part of the stand-in for the app's backend server that can't be had: goods-side tasks, their search, applications and goods-side orders (GoodsService).
package backend;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class GoodsApi {
    static final int PUBLISHING = 1, OFF = 2;
    private static final String[] DOUBLES = {"outset_longitude", "outset_latitude", "purpose_longitude", "purpose_latitude", "unit_price"};
    private static final String[] INTS = {"task_type", "car_number", "goods_id", "unit_id", "consumptive_id", "consumptive_task_id"};

    private GoodsApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/goods_side/goods_type", q -> Reply.ok(s.refList("goodsTypes").stream()
                .map(t -> t.with("state", 0).with("check", false)).collect(Collectors.toList())));
        r.on("app/goods_side/goods_unit", q -> Reply.ok(s.refList("units")));
        r.on("app/goods_side/publish_task", q -> publish(s, q));
        r.on("app/goods_side/task_list", q -> {
            double lat = q.d("latitude"), lng = q.d("longitude");
            List<Rec> views = s.t("goodsTasks").where(t -> open(t) && Util.areaMatch(q.s("areas"), t.s("areas"))
                    && (!q.has("task_type") || t.s("task_type").equals(q.s("task_type")))
                    && (!q.has("goods_id") || Util.ids(q.s("goods_id")).contains(t.i("goods_id"))))
                    .stream().map(t -> taskView(s, t, lat, lng)).collect(Collectors.toList());
            return Reply.ok(Util.page(sort(views, q.s("orderType"), "latitude_distance", "start_time"), q));
        });
        r.on("app/goods_side/goods_details", q -> {
            Rec t = s.t("goodsTasks").get(q.i("goodsId"));
            if (t == null) return Reply.fail("货源不存在");
            Rec u = UserApi.user(s, q.i("userId"));
            return Reply.ok(u == null ? taskView(s, t, 0, 0) : taskView(s, t, u.d("latitude"), u.d("longitude")));
        });
        r.on("app/goods_side/my_task_list", q -> {
            List<Integer> owners = EmployeeApi.actsFor(s, q.i("userId"));
            boolean current = q.i("type") == 1;
            return Reply.ok(Util.page(Util.newestFirst(s.t("goodsTasks").where(t -> owners.contains(t.i("user_id")) && open(t) == current)), q)
                    .stream().map(t -> taskView(s, t, 0, 0)).collect(Collectors.toList()));
        });
        r.on("app/goods_side/shelves", q -> {
            Rec t = s.t("goodsTasks").get(q.i("goods_side_task_id"));
            if (t == null) return Reply.fail("货源不存在");
            if (OrderApi.pendingFor(s, "goods", t.id()) > 0) return Reply.fail("还有待处理的接单申请，不能下架");
            t.put("state", OFF);
            return Reply.done("下架成功");
        });
        r.on("app/goods_side/side_apply_list", q -> Reply.ok(Util.page(s.t("applies").where(a -> a.s("kind").equals("goods")
                && a.i("task_id") == q.i("taskId") && a.i("status") == OrderApi.PENDING), q)
                .stream().map(a -> OrderApi.appliedCar(s, a)).collect(Collectors.toList())));
        r.on("app/goods_side/goods_side_apply", q -> {
            Rec car = s.t("cars").get(q.i("car_id"));
            if (car == null) return Reply.fail("车辆不存在");
            Rec owner = UserApi.user(s, car.i("user_id"));
            return OrderApi.apply(s, "goods", q.i("goods_side_task_id"), car.s("id"), EmployeeApi.selfStaff(s, owner).id(), 0, 0, "", "0");
        });
        r.on("app/goods_side/agree", q -> OrderApi.decide(s, q.s("applyIds"), q.i("type"), q.s("payType"), q.s("isinvoice"), q.i("userId")));
        r.on("app/goods_side/order_list", q -> {
            List<Integer> owners = EmployeeApi.actsFor(s, q.i("userId"));
            return Reply.ok(OrderApi.orderPage(s, q, o -> owners.contains(o.i("goods_user_id"))));
        });
        r.on("app/goods_side/order_details", q -> {
            Rec o = s.t("orders").get(Util.toInt(q.s("orderId")));
            return o == null ? Reply.fail("订单不存在") : Reply.ok(OrderApi.orderInfo(s, o));
        });
        r.on("app/goods_side/order_delivery", q -> OrderApi.deliver(s, Util.toInt(q.s("orderId")), q.s("amount"), q.i("userId")));
        r.on("app/goods_side/order_confirm", q -> OrderApi.confirm(s, Util.toInt(q.s("orderId")), q.s("amount"), q.i("userId"), "goods"));
        r.on("app/goods_side/record_list", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            if (u == null) return Reply.fail("用户不存在");
            List<Integer> cars = CarApi.carsOf(s, u).stream().map(Rec::id).collect(Collectors.toList());
            List<Rec> mine = Util.newestFirst(s.t("applies").where(a -> !a.s("kind").equals("link")
                    && (cars.contains(a.i("car_id")) || a.i("user_id") == u.id())));
            return Reply.ok(Util.page(mine, q).stream().map(a -> OrderApi.appliedTask(s, a)).collect(Collectors.toList()));
        });
    }

    static boolean open(Rec t) {
        return t.i("state") == PUBLISHING && !Util.expired(t.s("end_time"));
    }

    /** Orders the rows by publish_time (newest first), distance (nearest first) or end_time (soonest first). */
    static List<Rec> sort(List<Rec> views, String orderType, String distanceKey, String timeKey) {
        List<Rec> out = Util.newestFirst(views);
        if (orderType.equals("distance")) {
            out.sort(Comparator.comparingDouble(v -> v.s(distanceKey).isEmpty() ? Double.MAX_VALUE : v.d(distanceKey)));
        } else if (orderType.equals("end_time") || orderType.equals(timeKey)) {
            out.sort(Comparator.comparingLong(v -> {
                long t = Util.millis(v.s(orderType));
                return t < 0 ? Long.MAX_VALUE : t;
            }));
        }
        return out;
    }

    /** FindGoodsBean: the task plus counts; latitude_distance is km from the asker to the loading place. */
    static Rec taskView(Store s, Rec t, double lat, double lng) {
        Rec v = t.copy();
        v.put("car_count", String.valueOf(OrderApi.pendingFor(s, "goods", t.id())));
        v.put("ing_car_number", String.valueOf(OrderApi.takenFor(s, "goods", t.id())));
        v.put("order_stage", "0");
        v.put("apply_id", "");
        boolean located = Util.hasPoint(lat, lng) && Util.hasPoint(t.d("outset_latitude"), t.d("outset_longitude"));
        v.put("latitude_distance", located ? Util.moneyText(Util.meters(lat, lng, t.d("outset_latitude"), t.d("outset_longitude")) / 1000) : "");
        return v;
    }

    private static Reply publish(Store s, Req q) {
        Rec f = q.fields("task");
        Rec owner = OrderApi.ownerWith(s, Util.toInt(f.s("user_id")), "is_goods", "1");
        if (owner == null) return Reply.fail("请先完成货方认证");
        if (f.s("outset_title").isEmpty()) return Reply.fail("请选择装货地点");
        if (Util.toInt(f.s("car_number")) <= 0) return Reply.fail("请填写用车数量");
        if (Util.toDouble(f.s("unit_price")) <= 0) return Reply.fail("请填写单价");
        if (f.s("goods_name").isEmpty()) return Reply.fail("请选择货物类型");
        if (f.s("start_time").isEmpty() || f.s("end_time").isEmpty()) return Reply.fail("请选择发货时间");
        Rec t = new Rec();
        t.putAll(f);
        for (String k : DOUBLES) t.put(k, Util.toDouble(f.s(k)));
        for (String k : INTS) t.put(k, Util.toInt(f.s(k)));
        for (String k : new String[]{"start_time", "end_time"}) t.put(k, Util.fullTime(f.s(k)));
        if (t.s("money_type").isEmpty()) t.put("money_type", "freight");
        Rec goodsForm = UserApi.latestForm(s, owner.id(), "goods");
        t.put("side_id", goodsForm == null ? 0 : goodsForm.id());
        t.put("user_id", owner.id());
        t.put("creator_id", Util.toInt(f.s("user_id")));
        t.put("state", PUBLISHING);
        t.put("publish_time", Util.now());
        s.t("goodsTasks").add(t);
        Rec con = s.t("conTasks").get(t.i("consumptive_task_id"));
        if (con != null) {
            t.put("consumptive_id", con.i("user_id"));
            s.t("applies").add(Rec.of("kind", "link", "task_id", con.id(), "goods_task_id", t.id(), "user_id", owner.id(),
                    "status", OrderApi.PENDING, "publish_time", Util.now()));
            UserApi.notify(s, con.i("user_id"), "新的货场申请", owner.s("phone") + "发布了对接您消纳需求的货源：" + t.s("outset_title"));
        } else {
            t.put("consumptive_task_id", 0);
        }
        return Reply.done("发布成功");
    }
}
