// Part of the stand-in for the app's backend server that can't be had: teams, positions, permissions and who acts for whom (EmployeeService).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class EmployeeApi {
    private static final String[] ROLE_FLAGS = {"is_goods", "is_car", "is_consumptive"};

    private EmployeeApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/staff/query_staff", q -> {
            Rec u = UserApi.user(s, q.i("user_id"));
            return u == null ? Reply.fail("用户不存在") : Reply.ok(jurisdiction(s, u));
        });
        r.on("app/staff/position_list", q -> Reply.ok(s.refList("positions").stream()
                .filter(p -> p.i("type") == q.i("type")).collect(Collectors.toList())));
        r.on("app/staff/personnel_list", q -> Reply.ok(s.refList("permissions").stream()
                .filter(p -> p.i("type") == q.i("type")).map(p -> p.with("check", false)).collect(Collectors.toList())));
        r.on("app/staff/list", q -> {
            Rec u = UserApi.user(s, q.i("user_id"));
            if (u == null) return Reply.fail("用户不存在");
            List<Rec> out = new ArrayList<>();
            List<Integer> owners = actsFor(s, u.id());
            for (int owner : owners) {
                Rec boss = UserApi.user(s, owner);
                if (owners.size() == 1 || hasRole(boss)) out.add(staffView(s, selfStaff(s, boss)));
                s.t("staff").where(st -> st.i("user_id") == owner && st.i("p_id") != 0 && st.i("type") == q.i("type"))
                        .forEach(st -> out.add(staffView(s, st)));
            }
            return Reply.ok(out);
        });
        r.on("app/staff/add", q -> {
            Rec f = q.fields("staff");
            Rec leader = s.t("staff").get(Util.toInt(f.s("p_id")));
            if (leader == null) return Reply.fail("请先完成认证");
            int owner = leader.i("user_id");
            String phone = f.s("phone");
            if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
            if (phone.equals(UserApi.user(s, owner).s("phone"))
                    || s.t("staff").first(st -> st.i("user_id") == owner && st.i("p_id") != 0 && st.s("phone").equals(phone)) != null) {
                return Reply.fail("该成员已在团队中");
            }
            Rec member = UserApi.byPhone(s, phone);
            String name = !f.s("name").isEmpty() ? f.s("name") : member != null && !member.s("name").isEmpty() ? member.s("name") : phone;
            s.t("staff").add(Rec.of("user_id", owner, "name", name, "phone", phone, "photo", f.s("photo"),
                    "check_position_id", Util.toInt(f.s("check_position_id")), "position_name", f.s("position_name"),
                    "p_id", leader.id(), "personnel_ids", f.s("personnel_ids"), "type", Util.toInt(f.s("type")),
                    "publish_time", Util.now()));
            UserApi.notify(s, member == null ? 0 : member.id(), "团队邀请", UserApi.nameOf(s, owner) + "已将您加入团队");
            return Reply.done("添加成功");
        });
        r.on("app/staff/edit", q -> {
            Rec f = q.fields("staff");
            Rec st = s.t("staff").get(Util.toInt(f.s("id")));
            if (st == null || st.i("p_id") == 0) return Reply.fail("成员不存在");
            if (!f.s("name").isEmpty()) st.put("name", f.s("name"));
            if (!f.s("phone").isEmpty()) st.put("phone", f.s("phone"));
            if (!f.s("photo").isEmpty()) st.put("photo", f.s("photo"));
            if (!f.s("position_name").isEmpty()) st.put("position_name", f.s("position_name"));
            if (Util.toInt(f.s("check_position_id")) != 0) st.put("check_position_id", Util.toInt(f.s("check_position_id")));
            st.put("personnel_ids", f.s("personnel_ids"));
            if (f.containsKey("type")) st.put("type", Util.toInt(f.s("type")));
            return Reply.done("保存成功");
        });
        r.on("app/staff/delete", q -> {
            Rec st = s.t("staff").get(q.i("staffId"));
            if (st == null || st.i("p_id") == 0) return Reply.fail("成员不存在");
            if (!actsFor(s, q.i("bossId")).contains(st.i("user_id"))) return Reply.fail("无权删除该成员");
            s.t("staff").remove(st.id());
            return Reply.done("删除成功");
        });
        r.on("app/staff/set_distance", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            if (u == null) return Reply.fail("用户不存在");
            u.put("latitude", q.d("latitude"));
            u.put("longitude", q.d("longitude"));
            u.put("located_time", Util.now());
            return Reply.done("");
        });
        r.on("app/staff/user_car", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            if (u == null) return Reply.fail("用户不存在");
            return Reply.ok(CarApi.carsOf(s, u).stream().filter(c -> c.i("status") == 1)
                    .map(c -> CarApi.carView(s, c, null)).collect(Collectors.toList()));
        });
    }

    /** The user and every boss whose team lists the user's phone. */
    static List<Integer> actsFor(Store s, int userId) {
        Set<Integer> ids = new LinkedHashSet<>();
        Rec u = UserApi.user(s, userId);
        if (u == null) return new ArrayList<>();
        ids.add(userId);
        s.t("staff").where(st -> st.i("p_id") != 0 && st.s("phone").equals(u.s("phone"))).forEach(st -> ids.add(st.i("user_id")));
        return new ArrayList<>(ids);
    }

    static boolean hasRole(Rec u) {
        for (String f : ROLE_FLAGS) if (u.i(f) == 1) return true;
        return false;
    }

    /** The boss's own team row (p_id 0), made on first use. */
    static Rec selfStaff(Store s, Rec boss) {
        Rec st = s.t("staff").first(x -> x.i("user_id") == boss.id() && x.i("p_id") == 0);
        if (st == null) {
            st = s.t("staff").add(Rec.of("user_id", boss.id(), "p_id", 0, "type", -1, "check_position_id", 0,
                    "publish_time", Util.now()));
        }
        return st;
    }

    static Rec staffView(Store s, Rec st) {
        Rec v = st.copy();
        if (st.i("p_id") == 0) {
            Rec boss = UserApi.user(s, st.i("user_id"));
            List<Rec> roles = bossPositions(s, boss);
            v.put("name", UserApi.nameOf(s, boss.id()));
            v.put("phone", boss.s("phone"));
            v.put("photo", boss.s("img"));
            v.put("personnel_ids", String.join(",", bossPermissions(s, boss)));
            v.put("position_name", roles.isEmpty() ? "负责人" : roles.stream().map(p -> p.s("role_name")).collect(Collectors.joining("/")));
            v.put("check_position_id", roles.isEmpty() ? 0 : roles.get(0).id());
        } else if (st.s("name").isEmpty() || st.s("name").equals(st.s("phone"))) {
            Rec member = UserApi.byPhone(s, st.s("phone"));
            if (member != null && !member.s("name").isEmpty()) v.put("name", member.s("name"));
        }
        return v;
    }

    /** The acting user behind a team row: the member with that phone, else the boss. */
    static Rec staffUser(Store s, int staffId) {
        Rec st = s.t("staff").get(staffId);
        if (st == null) return null;
        if (st.i("p_id") == 0) return UserApi.user(s, st.i("user_id"));
        Rec member = UserApi.byPhone(s, st.s("phone"));
        return member != null ? member : UserApi.user(s, st.i("user_id"));
    }

    /** First position of each verified role (the boss position of that side). */
    private static List<Rec> bossPositions(Store s, Rec boss) {
        List<Rec> out = new ArrayList<>();
        for (int type = 0; type < ROLE_FLAGS.length; type++) {
            if (boss.i(ROLE_FLAGS[type]) != 1) continue;
            final int t = type;
            s.refList("positions").stream().filter(p -> p.i("type") == t).findFirst().ifPresent(out::add);
        }
        return out;
    }

    /** Every permission of each verified role, in data.json order (which keeps the ids the app looks for away from the ends). */
    private static List<String> bossPermissions(Store s, Rec boss) {
        List<String> out = new ArrayList<>();
        for (int type = 0; type < ROLE_FLAGS.length; type++) {
            if (boss.i(ROLE_FLAGS[type]) != 1) continue;
            for (Rec p : s.refList("permissions")) if (p.i("type") == type) out.add(p.s("id"));
        }
        return out;
    }

    /** The JurisdictionBean: own roles as a boss plus the roles given by teams the user belongs to. */
    static Rec jurisdiction(Store s, Rec u) {
        Set<String> perms = new LinkedHashSet<>(bossPermissions(s, u));
        Set<String> positions = new LinkedHashSet<>();
        bossPositions(s, u).forEach(p -> positions.add(p.s("id")));
        boolean boss = !positions.isEmpty();
        List<Rec> memberships = s.t("staff").where(st -> st.i("p_id") != 0 && st.s("phone").equals(u.s("phone")));
        for (Rec m : memberships) {
            perms.addAll(Util.split(m.s("personnel_ids")));
            if (m.i("check_position_id") != 0) positions.add(m.s("check_position_id"));
        }
        Rec pledgeOwner = boss || memberships.isEmpty() ? u : UserApi.user(s, memberships.get(0).i("user_id"));
        int id = boss || memberships.isEmpty() ? selfStaff(s, u).id() : memberships.get(0).id();
        return Rec.of("id", id, "personnel_ids", String.join(",", perms), "position_id", String.join(",", positions),
                "is_cash_pledge", BankApi.pledge(s, pledgeOwner).i("is_cash_pledge"));
    }
}
