// Part of the stand-in for the app's backend server that can't be had: cars, car search, a car side's applications and orders (CarService).
package backend;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class CarApi {
    private static final String[] NUMBERS = {"car_long", "car_width", "car_high", "volume"};

    private CarApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/car/car_list", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            return u == null ? Reply.fail("用户不存在") : Reply.ok(Util.page(Util.newestFirst(carsOf(s, u)), q)
                    .stream().map(c -> carView(s, c, null)).collect(Collectors.toList()));
        });
        r.on("app/car/free_car_list", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            return u == null ? Reply.fail("用户不存在") : Reply.ok(Util.page(Util.newestFirst(carsOf(s, u)).stream()
                    .filter(c -> c.i("status") == 1 && !busy(s, c)).collect(Collectors.toList()), q)
                    .stream().map(c -> carView(s, c, null)).collect(Collectors.toList()));
        });
        r.on("app/car/be_agreed_list", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            if (u == null) return Reply.fail("用户不存在");
            List<Integer> cars = carsOf(s, u).stream().map(Rec::id).collect(Collectors.toList());
            List<Rec> pending = Util.newestFirst(s.t("applies").where(a -> a.i("status") == OrderApi.PENDING
                    && !a.s("kind").equals("link") && cars.contains(a.i("car_id"))));
            return Reply.ok(Util.page(pending, q).stream().map(a -> OrderApi.applyView(s, a)).collect(Collectors.toList()));
        });
        r.on("app/car/car_order_list", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            if (u == null) return Reply.fail("用户不存在");
            List<Integer> cars = carsOf(s, u).stream().map(Rec::id).collect(Collectors.toList());
            return Reply.ok(OrderApi.orderPage(s, q, o -> cars.contains(o.i("car_id"))));
        });
        r.on("app/car/order_remind", q -> {
            Rec o = s.t("orders").get(Util.toInt(q.s("orderId")));
            if (o == null) return Reply.fail("订单不存在");
            if (o.i("status") != OrderApi.LOADED) return Reply.fail("当前订单状态不能确认送达");
            o.put("arrive_time", Util.now());
            String text = "车辆" + o.s("car_number") + "已送达，订单" + o.s("order_number") + "请确认收货";
            UserApi.notify(s, o.i("goods_user_id"), "车辆已送达", text);
            UserApi.notify(s, o.i("con_user_id"), "车辆已送达", text);
            return Reply.done("提醒成功");
        });
        r.on("app/car/remind_receive", q -> {
            Rec car = s.t("cars").get(q.i("carId"));
            if (car == null) return Reply.fail("车辆不存在");
            boolean con = q.i("type") == 8;
            Rec task = s.t(con ? "conTasks" : "goodsTasks").get(q.i("taskId"));
            if (task == null) return Reply.fail("任务不存在");
            String title = con ? ConsumtiveApi.siteName(s, task) : task.s("outset_title");
            String text = "有新的" + (con ? "消纳方" : "货方") + "任务推送给车辆" + car.s("car_number") + "：" + title;
            UserApi.notify(s, car.i("user_id"), "任务推送", text);
            Rec driver = driverUser(s, car);
            if (driver != null && driver.id() != car.i("user_id")) UserApi.notify(s, driver.id(), "任务推送", text);
            return Reply.done("推送成功");
        });
        r.on("app/car/apply_cancel", q -> OrderApi.cancelApply(s, Util.toInt(q.s("applyId"))));
        r.on("app/car/car_type_list", q -> Reply.ok(s.refList("carTypes").stream().map(t -> t.with("check", false)).collect(Collectors.toList())));
        r.on("app/car/car_areas", q -> Reply.ok(s.refStrings("areas")));
        r.on("app/car/add_car", q -> saveCar(s, q, null));
        r.on("app/car/add_edit", q -> {
            Rec car = s.t("cars").get(q.i("car.id"));
            return car == null ? Reply.fail("车辆不存在") : saveCar(s, q, car);
        });
        r.on("app/car/car_details", q -> {
            Rec car = s.t("cars").get(q.i("carId"));
            if (car == null) return Reply.fail("车辆不存在");
            Rec owner = UserApi.user(s, car.i("user_id"));
            long count = s.t("cars").all().filter(c -> c.i("user_id") == owner.id() && c.i("status") == 1).count();
            return Reply.ok(carView(s, car, null).with("count", Rec.of("count", (int) count))
                    .with("userStaff", EmployeeApi.staffView(s, EmployeeApi.selfStaff(s, owner))));
        });
        r.on("app/car/car_search_list", q -> {
            List<Rec> found = s.t("cars").where(c -> c.i("status") == 1 && Util.areaMatch(q.s("areas"), c.s("areas"))
                    && (!q.has("type_id") || Util.ids(q.s("type_id")).contains(c.i("type_id")))
                    && sizeMatch(q.s("car_long"), c.d("car_long")) && sizeMatch(q.s("car_width"), c.d("car_width"))
                    && sizeMatch(q.s("car_high"), c.d("car_high")) && sizeMatch(q.s("volume"), c.d("volume")));
            double lat = q.d("latitude"), lng = q.d("longitude");
            List<Rec> views = Util.newestFirst(found).stream().map(c -> carView(s, c, new double[]{lat, lng})).collect(Collectors.toList());
            if (Util.hasPoint(lat, lng)) views.sort(Comparator.comparingDouble(v -> v.s("distance").isEmpty() ? Double.MAX_VALUE : v.d("distance")));
            return Reply.ok(Util.page(views, q));
        });
        r.on("app/car/delete", q -> {
            Rec car = s.t("cars").get(q.i("carId"));
            if (car == null) return Reply.fail("车辆不存在");
            if (!EmployeeApi.actsFor(s, q.i("bossId")).contains(car.i("user_id"))) return Reply.fail("无权删除该车辆");
            if (busy(s, car)) return Reply.fail("车辆正在工作中，不能删除");
            s.t("cars").remove(car.id());
            return Reply.done("删除成功");
        });
    }

    /** Cars the user may use: owned by the user or a boss the user works for, or driven by the user. */
    static List<Rec> carsOf(Store s, Rec u) {
        List<Integer> owners = EmployeeApi.actsFor(s, u.id());
        return s.t("cars").where(c -> owners.contains(c.i("user_id")) || u.s("phone").equals(driverPhone(s, c)));
    }

    static boolean busy(Store s, Rec car) {
        return s.t("orders").all().anyMatch(o -> o.i("car_id") == car.id() && OrderApi.active(o));
    }

    static Rec driverUser(Store s, Rec car) {
        String phone = driverPhone(s, car);
        return phone.isEmpty() ? null : UserApi.byPhone(s, phone);
    }

    static String driverPhone(Store s, Rec car) {
        Rec st = s.t("staff").get(car.i("driver_user_staff_id"));
        if (st == null) return "";
        return st.i("p_id") == 0 ? UserApi.user(s, st.i("user_id")).s("phone") : st.s("phone");
    }

    /** CarBean; point is {latitude, longitude} of the asker, for the distance in meters. */
    static Rec carView(Store s, Rec car, double[] point) {
        Rec v = car.copy();
        Rec owner = UserApi.user(s, car.i("user_id"));
        Rec st = s.t("staff").get(car.i("driver_user_staff_id"));
        Rec driver = driverUser(s, car);
        String phone = driverPhone(s, car);
        v.put("phone", phone.isEmpty() ? owner.s("phone") : phone);
        if (st != null) {
            Rec sv = EmployeeApi.staffView(s, st);
            v.put("driver_user_staff_name", sv.s("name"));
            v.put("driver_user_staff_photo", sv.s("photo"));
        } else {
            v.put("driver_user_staff_photo", owner.s("img"));
        }
        v.put("state", busy(s, car) ? 1 : 0);
        v.put("check", false);
        Rec where = driver != null && Util.hasPoint(driver.d("latitude"), driver.d("longitude")) ? driver : owner;
        if (point != null && Util.hasPoint(point[0], point[1]) && Util.hasPoint(where.d("latitude"), where.d("longitude"))) {
            v.put("distance", String.valueOf(Math.round(Util.meters(point[0], point[1], where.d("latitude"), where.d("longitude")))));
        } else {
            v.put("distance", "");
        }
        return v;
    }

    static double quantity(Rec car, String unitName) {
        switch (unitName) {
            case "方": return car.d("volume");
            case "吨": return Util.toDouble(car.s("load_capacity"));
            default: return 1;
        }
    }

    private static boolean sizeMatch(String wanted, double value) {
        List<String> list = Util.split(wanted);
        if (list.isEmpty() || list.contains("不限")) return true;
        for (String w : list) if (Math.abs(Util.toDouble(w) - value) < 1e-6) return true;
        return false;
    }

    private static Reply saveCar(Store s, Req q, Rec car) {
        Rec f = q.fields("car");
        f.remove("id");
        int userId = Util.toInt(f.s("user_id"));
        if (UserApi.user(s, userId) == null) return Reply.fail("用户不存在");
        String plate = f.s("car_number");
        if (plate.isEmpty()) return Reply.fail("请填写车牌号");
        if (s.t("cars").first(c -> c.s("car_number").equalsIgnoreCase(plate) && (car == null || c.id() != car.id())) != null) {
            return Reply.fail("该车牌号已登记");
        }
        Rec target = car == null ? s.t("cars").add(Rec.of("publish_time", Util.now())) : car;
        target.putAll(f);
        for (String k : NUMBERS) target.put(k, Util.toDouble(f.s(k)));
        target.put("user_id", userId);
        target.put("type_id", Util.toInt(f.s("type_id")));
        target.put("driver_user_staff_id", Util.toInt(f.s("driver_user_staff_id")));
        target.put("status", s.refFlag("autoApprove") ? 1 : 0);
        return Reply.done(car == null ? "添加成功" : "保存成功");
    }
}
