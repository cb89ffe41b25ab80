// Part of the stand-in for the app's backend server that can't be had: disposal sites, consumptive tasks, their applications and orders (ConsumtiveService).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

final class ConsumtiveApi {
    private ConsumtiveApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/consumtive/add_site", q -> saveSite(s, q, null));
        r.on("app/consumtive/edit_site", q -> {
            Rec site = s.t("sites").get(q.i("site.id"));
            return site == null ? Reply.fail("场地不存在") : saveSite(s, q, site);
        });
        r.on("app/consumtive/site_list", q -> {
            List<Integer> owners = EmployeeApi.actsFor(s, q.i("userId"));
            return Reply.ok(Util.newestFirst(s.t("sites").where(x -> owners.contains(x.i("user_id")))));
        });
        r.on("app/consumtive/all_site_list", q -> Reply.ok(Util.page(Util.newestFirst(s.t("sites").where(x -> x.i("state") == 1
                && Util.areaMatch(q.s("areas"), x.s("areas")) && (!q.has("receive") || x.s("receive").contains(q.s("receive"))))), q)));
        r.on("app/consumtive/consumtive_areas", q -> Reply.ok(s.refStrings("areas").stream()
                .map(a -> Rec.of("areas", a, "check", false)).collect(Collectors.toList())));
        r.on("app/consumtive/goods_unit", q -> Reply.ok(s.refList("units")));
        r.on("app/consumtive/publish_task", q -> publish(s, q));
        r.on("app/consumtive/task_details", q -> {
            Rec t = s.t("conTasks").get(q.i("taskId"));
            return t == null ? Reply.fail("需求不存在") : Reply.ok(taskView(s, t, 0, 0));
        });
        r.on("app/consumtive/site_task_list", q -> Reply.ok(Util.page(Util.newestFirst(s.t("conTasks").where(t -> open(t)
                && t.i("consumptive_site_id") == q.i("consumptive_site_id"))), q).stream().map(t -> taskView(s, t, 0, 0)).collect(Collectors.toList())));
        r.on("app/consumtive/my_task_list", q -> {
            List<Integer> owners = EmployeeApi.actsFor(s, q.i("userId"));
            boolean current = q.i("type") == 1;
            return Reply.ok(Util.page(Util.newestFirst(s.t("conTasks").where(t -> owners.contains(t.i("user_id")) && open(t) == current)), q)
                    .stream().map(t -> taskView(s, t, 0, 0)).collect(Collectors.toList()));
        });
        r.on("app/consumtive/task_list", q -> {
            double lat = q.d("latitude"), lng = q.d("longitude");
            List<Rec> views = s.t("conTasks").where(t -> open(t) && Util.areaMatch(q.s("areas"), t.s("areas"))
                    && (!q.has("money_type") || t.s("money_type").equals(q.s("money_type")))
                    && (!q.has("goodsName") || goodsNames(t).stream().anyMatch(n -> n.contains(q.s("goodsName")))))
                    .stream().map(t -> taskView(s, t, lat, lng)).collect(Collectors.toList());
            return Reply.ok(Util.page(GoodsApi.sort(views, q.s("orderType"), "distance", "open_time"), q));
        });
        r.on("app/consumtive/shelves", q -> {
            Rec t = s.t("conTasks").get(q.i("consumtive_task_id"));
            if (t == null) return Reply.fail("需求不存在");
            if (OrderApi.pendingFor(s, "con", t.id()) + OrderApi.pendingFor(s, "link", t.id()) > 0) return Reply.fail("还有待处理的申请，不能下架");
            t.put("status", GoodsApi.OFF);
            return Reply.done("下架成功");
        });
        r.on("app/consumtive/stay_agree_list", q -> Reply.ok(Util.page(s.t("applies").where(a -> a.s("kind").equals("con")
                && a.i("status") == OrderApi.PENDING && belongsTo(s, a.i("task_id"), q.i("consumptive_id"))), q)
                .stream().map(a -> OrderApi.appliedCar(s, a)).collect(Collectors.toList())));
        r.on("app/consumtive/apply_car_list", q -> Reply.ok(Util.page(s.t("applies").where(a -> a.s("kind").equals("con")
                && a.i("status") == OrderApi.PENDING && a.i("task_id") == q.i("consumptive_task_id")), q)
                .stream().map(a -> OrderApi.appliedCar(s, a)).collect(Collectors.toList())));
        r.on("app/consumtive/apply_goods_list", q -> Reply.ok(Util.page(s.t("applies").where(a -> a.s("kind").equals("link")
                && a.i("status") == OrderApi.PENDING && a.i("task_id") == q.i("consumptive_task_id")), q)
                .stream().map(a -> GoodsApi.taskView(s, s.t("goodsTasks").get(a.i("goods_task_id")), 0, 0).with("apply_id", a.s("id")))
                .collect(Collectors.toList())));
        r.on("app/consumtive/consumtive_apply", q -> {
            Rec car = s.t("cars").get(q.i("car_id"));
            if (car == null) return Reply.fail("车辆不存在");
            Rec owner = UserApi.user(s, car.i("user_id"));
            Rec goodsTask = s.t("goodsTasks").get(q.i("goods_side_task_id"));
            return OrderApi.apply(s, "con", q.i("consumptive_task_id"), car.s("id"), EmployeeApi.selfStaff(s, owner).id(),
                    goodsTask == null ? 0 : goodsTask.i("goods_id"), goodsTask == null ? 0 : goodsTask.id(), "", "0");
        });
        r.on("app/consumtive/agree", q -> q.has("applyId")
                ? OrderApi.decide(s, q.s("applyId"), q.i("type"), q.s("payType"), q.s("isinvoice"), q.i("userId"))
                : OrderApi.decide(s, q.s("id"), q.i("type"), "", "0", 0));
        r.on("app/consumtive/order_list", q -> {
            List<Integer> owners = EmployeeApi.actsFor(s, q.i("userId"));
            return Reply.ok(OrderApi.orderPage(s, q, o -> owners.contains(o.i("con_user_id"))));
        });
        r.on("app/consumtive/order_confirm", q -> OrderApi.confirm(s, Util.toInt(q.s("orderId")), q.s("amount"), q.i("userId"), "con"));
    }

    static boolean open(Rec t) {
        return t.i("status") == GoodsApi.PUBLISHING && !Util.expired(t.s("end_time"));
    }

    private static boolean belongsTo(Store s, int taskId, int consumptive) {
        Rec t = s.t("conTasks").get(taskId);
        return t != null && (t.id() == consumptive || t.i("user_id") == consumptive || t.i("consumptive_site_id") == consumptive);
    }

    static String siteName(Store s, Rec task) {
        Rec site = s.t("sites").get(task.i("consumptive_site_id"));
        return site == null ? "" : site.s("site_name");
    }

    /** The goodsList entries of a task's goods_list JSON text. */
    static List<Rec> goodsList(Rec task) {
        List<Rec> out = new java.util.ArrayList<>();
        try {
            JsonObject o = JsonParser.parseString(task.s("goods_list")).getAsJsonObject();
            o.getAsJsonArray("goodsList").forEach(e -> {
                JsonObject g = e.getAsJsonObject();
                Rec r = new Rec();
                g.entrySet().forEach(en -> r.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
                out.add(r);
            });
        } catch (RuntimeException ignored) {
        }
        return out;
    }

    private static List<String> goodsNames(Rec task) {
        return goodsList(task).stream().map(g -> g.s("goodsName")).collect(Collectors.toList());
    }

    static Rec goodsEntry(Rec task, int goodsId) {
        List<Rec> list = goodsList(task);
        for (Rec g : list) if (Util.toInt(g.s("goodsId")) == goodsId) return g;
        return list.isEmpty() ? new Rec() : list.get(0);
    }

    /** AbsorptiveTaskBean (also read as ConsumptiveTask); distance in meters from the asker to the site. */
    static Rec taskView(Store s, Rec t, double lat, double lng) {
        Rec v = t.copy();
        Rec site = s.t("sites").get(t.i("consumptive_site_id"));
        if (site != null) {
            v.put("consumptiveSite", site.copy());
            v.put("site_name", site.s("site_name"));
            v.put("address", site.s("address"));
            v.put("latitude", site.d("latitude"));
            v.put("longitude", site.d("longitude"));
        }
        v.put("consumptive_id", t.i("user_id"));
        v.put("goods_number", String.valueOf(OrderApi.pendingFor(s, "link", t.id())));
        v.put("car_number", String.valueOf(OrderApi.pendingFor(s, "con", t.id())));
        boolean located = site != null && Util.hasPoint(lat, lng) && Util.hasPoint(site.d("latitude"), site.d("longitude"));
        v.put("distance", located ? String.valueOf(Math.round(Util.meters(lat, lng, site.d("latitude"), site.d("longitude")))) : "");
        return v;
    }

    private static Reply publish(Store s, Req q) {
        Rec f = q.fields("task");
        Rec owner = OrderApi.ownerWith(s, Util.toInt(f.s("user_id")), "is_consumptive", "9");
        if (owner == null) return Reply.fail("请先完成消纳方认证");
        Rec site = s.t("sites").get(Util.toInt(f.s("consumptive_site_id")));
        if (site == null || site.i("user_id") != owner.id()) return Reply.fail("请选择消纳场地");
        if (goodsList(Rec.of("goods_list", f.s("goods_list"))).isEmpty()) return Reply.fail("请添加货物");
        if (f.s("open_time").isEmpty() || f.s("end_time").isEmpty()) return Reply.fail("请选择时间");
        Rec t = new Rec();
        t.putAll(f);
        for (String k : new String[]{"open_time", "end_time"}) t.put(k, Util.fullTime(f.s(k)));
        t.put("user_id", owner.id());
        t.put("creator_id", Util.toInt(f.s("user_id")));
        t.put("consumptive_site_id", site.id());
        if (t.s("areas").isEmpty()) t.put("areas", site.s("areas"));
        if (t.s("money_type").isEmpty()) t.put("money_type", "processingFee");
        t.put("status", GoodsApi.PUBLISHING);
        t.put("publish_time", Util.now());
        s.t("conTasks").add(t);
        return Reply.done("发布成功");
    }

    private static Reply saveSite(Store s, Req q, Rec site) {
        Rec f = q.fields("site");
        f.remove("id");
        Rec target = site;
        if (target == null) {
            Rec owner = OrderApi.ownerWith(s, Util.toInt(f.s("user_id")), "is_consumptive", "9");
            if (owner == null) return Reply.fail("请先完成消纳方认证");
            if (f.s("site_name").isEmpty()) return Reply.fail("请填写场地名称");
            target = s.t("sites").add(Rec.of("user_id", owner.id(), "consumptive_id", owner.id(), "publish_time", Util.now()));
            f.remove("user_id");
            f.remove("consumptive_id");
        }
        for (String k : f.keySet()) if (!f.s(k).isEmpty()) target.put(k, f.s(k));
        target.put("longitude", target.d("longitude"));
        target.put("latitude", target.d("latitude"));
        target.put("state", s.refFlag("autoApprove") ? 1 : 0);
        return Reply.done(site == null ? "添加成功" : "保存成功");
    }
}
