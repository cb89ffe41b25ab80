// Part of the stand-in for the app's backend server that can't be had: the used-car market (UserdCarService).
package backend;

import java.util.List;
import java.util.stream.Collectors;

final class UsedCarApi {
    private UsedCarApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/used_car/used_car_list", q -> {
            String key = q.s("key");
            return Reply.ok(views(s, Util.page(Util.newestFirst(s.t("usedCars").where(c -> Util.areaMatch(q.s("areas"), c.s("areas"))
                    && (key.isEmpty() || c.s("title").contains(key) || c.s("content").contains(key)))), q)));
        });
        r.on("app/used_car/my_used_car_list", q -> Reply.ok(views(s, Util.page(Util.newestFirst(
                s.t("usedCars").where(c -> c.i("user_id") == q.i("userId"))), q))));
        r.on("app/used_car/add", q -> {
            Rec f = q.fields("used");
            if (UserApi.user(s, Util.toInt(f.s("user_id"))) == null) return Reply.fail("用户不存在");
            if (f.s("title").isEmpty() || f.s("phone").isEmpty()) return Reply.fail("请填写标题和联系电话");
            Rec c = new Rec();
            c.putAll(f);
            c.put("user_id", Util.toInt(f.s("user_id")));
            c.put("publish_time", Util.now());
            s.t("usedCars").add(c);
            return Reply.done("发布成功");
        });
        r.on("app/used_car/delete", q -> s.t("usedCars").remove(q.i("usedCarId")) == null ? Reply.fail("车辆信息不存在") : Reply.done("删除成功"));
    }

    /** UsedCarBean: the post plus the publisher's name and head image. */
    private static List<Rec> views(Store s, List<Rec> cars) {
        return cars.stream().map(c -> {
            Rec u = UserApi.user(s, c.i("user_id"));
            return c.copy().with("name", UserApi.nameOf(s, c.i("user_id"))).with("userImg", u == null ? "" : u.s("img"));
        }).collect(Collectors.toList());
    }
}
