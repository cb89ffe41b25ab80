// Part of the stand-in for the app's backend server that can't be had: accounts, SMS codes, verification forms, profile, feedback, messages, coupons (UserService).
package backend;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class UserApi {
    private UserApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/user/reg", q -> issueCode(s, q));
        r.on("app/user/reg_code", q -> issueCode(s, q));
        r.on("app/user/register", q -> register(s, q));
        r.on("app/user/login", q -> {
            Rec u = byPhone(s, q.s("phone"));
            if (u == null) return Reply.fail("该手机号未注册");
            if (!u.s("password").equals(q.s("password"))) return Reply.fail("密码错误");
            return Reply.ok("登录成功", auth(s, login(u)));
        });
        r.on("app/user/phone_login", q -> {
            Rec u = byPhone(s, q.s("phone"));
            if (u == null) return Reply.fail("该手机号未注册");
            if (!q.s("code").equals(s.codes.get(q.s("phone")))) return Reply.fail("验证码错误");
            s.codes.remove(q.s("phone"));
            return Reply.ok("登录成功", auth(s, login(u)));
        });
        r.on("app/user/thirdparty_login", q -> {
            Rec bind = s.t("thirds").first(b -> b.s("token").equals(q.s("token")) && b.s("type").equals(platform(q.s("type"))));
            if (!q.has("token")) return Reply.fail("缺少第三方token");
            if (bind == null) return Reply.ok("请绑定手机号", null);
            return Reply.ok("登录成功", auth(s, login(user(s, bind.i("user_id")))));
        });
        r.on("app/user/binding_thirdparty_login", q -> {
            if (!q.has("phone") || !q.has("token")) return Reply.fail("请填写手机号");
            Rec u = byPhone(s, q.s("phone"));
            if (u == null) {
                u = newUser(s, q.s("phone"), q.s("password"), "", "");
            } else if (q.has("password") && !u.s("password").equals(q.s("password"))) {
                return Reply.fail("密码错误");
            }
            bindThird(s, u, q.s("token"), q.s("type"));
            return Reply.ok("绑定成功", auth(s, login(u)));
        });
        r.on("app/user/change_password", q -> {
            Rec u = user(s, q.i("userId"));
            if (u == null) return Reply.fail("用户不存在");
            if (!u.s("password").equals(q.s("oldPassword"))) return Reply.fail("原密码错误");
            if (!q.has("newPassword")) return Reply.fail("请输入新密码");
            u.put("password", q.s("newPassword"));
            return Reply.done("修改成功");
        });
        r.on("app/user/forgo_password", q -> {
            Rec u = byPhone(s, q.s("phone"));
            if (u == null) return Reply.fail("该手机号未注册");
            if (!q.s("code").equals(s.codes.get(q.s("phone")))) return Reply.fail("验证码错误");
            if (!q.has("newPassword")) return Reply.fail("请输入新密码");
            u.put("password", q.s("newPassword"));
            s.codes.remove(q.s("phone"));
            return Reply.ok("密码已重置", auth(s, u));
        });
        r.on("app/user/check_pledge", q -> {
            Rec u = user(s, q.i("userId"));
            if (u == null) return Reply.fail("用户不存在");
            Rec pledge = BankApi.pledge(s, u);
            return pledge.i("is_cash_pledge") == 1 ? Reply.ok("押金已缴纳", pledge) : Reply.fail("押金未缴纳", pledge);
        });
        r.on("app/user/check", q -> {
            String kind = formKind(q.s("key"));
            if (kind == null) return Reply.fail("未知的认证类型");
            return Reply.ok(latestForm(s, q.i("userId"), kind));
        });
        r.on("app/user/user_approve", q -> {
            Rec u = user(s, q.i("userId"));
            return u == null ? Reply.fail("用户不存在") : Reply.ok("账户信息已更新", auth(s, u));
        });
        r.on("app/user/edit", q -> {
            Rec u = user(s, q.i("user.id"));
            if (u == null) return Reply.fail("用户不存在");
            if (q.has("user.phone") && !q.s("user.phone").equals(u.s("phone")) && byPhone(s, q.s("user.phone")) != null) {
                return Reply.fail("该手机号已被使用");
            }
            for (String k : new String[]{"name", "phone", "img"}) if (q.has("user." + k)) u.put(k, q.s("user." + k));
            if (q.has("user.sex")) u.put("sex", q.i("user.sex"));
            return Reply.ok("保存成功", auth(s, u));
        });
        r.on("app/user/about_us", q -> Reply.ok(s.refObj("aboutUs")));
        r.on("app/user/add_feedback", q -> {
            if (user(s, q.i("userId")) == null) return Reply.fail("用户不存在");
            if (!q.has("content")) return Reply.fail("请填写反馈内容");
            Rec f = s.t("feedback").add(Rec.of("user_id", q.i("userId"), "content", q.s("content"), "img", q.s("img"),
                    "reply", "", "publish_time", Util.now()));
            return Reply.ok("提交成功", f);
        });
        r.on("app/user/return_money", q -> BankApi.returnPledge(s, user(s, q.i("userId"))));
        r.on("app/user/message", q -> Reply.ok(Util.page(Util.newestFirst(
                s.t("messages").where(m -> m.i("user_id") == q.i("userId"))), q)));
        r.on("app/user/user_feedback", q -> Reply.ok(Util.page(Util.newestFirst(
                s.t("feedback").where(f -> f.i("user_id") == q.i("userId"))), q)));
        r.on("app/user/coupon_list", q -> Reply.ok(Util.page(s.t("coupons").where(c -> c.i("user_id") == q.i("userId")).stream()
                .map(c -> c.copy().with("status", Util.expired(c.s("end_time")) ? 2 : c.i("status")))
                .collect(Collectors.toList()), q)));
        r.on("app/home/get_version", q -> {
            String type = q.s("type").toLowerCase();
            String prefix = type.equals("2") || type.startsWith("ios") ? "ios_" : type.isEmpty() ? "" : "android_";
            return Reply.ok(s.refList("versions").stream().filter(v -> v.s("code").startsWith(prefix)).collect(Collectors.toList()));
        });
        r.on("app/user/real_apply", q -> submitForm(s, q, "real", "real"));
        r.on("app/user/car_driver_apply", q -> submitForm(s, q, "driver", "driver"));
        r.on("app/user/car_apply", q -> submitForm(s, q, "car", "car"));
        r.on("app/user/goods_apply", q -> submitForm(s, q, "goods", "goods"));
        r.on("app/user/consumptive_apply", q -> submitForm(s, q, "con", "con"));
    }

    static Rec user(Store s, int id) {
        return s.t("users").get(id);
    }

    static Rec byPhone(Store s, String phone) {
        return phone.isEmpty() ? null : s.t("users").first(u -> u.s("phone").equals(phone));
    }

    static String nameOf(Store s, int userId) {
        Rec u = user(s, userId);
        if (u == null) return "";
        return u.s("name").isEmpty() ? u.s("phone") : u.s("name");
    }

    static void notify(Store s, int userId, String title, String content) {
        if (userId != 0) {
            s.t("messages").add(Rec.of("user_id", userId, "title", title, "content", content, "publish_time", Util.now()));
        }
    }

    /** The Auth bean of the app (no password). */
    static Rec auth(Store s, Rec u) {
        Rec a = Rec.of("id", u.id(), "phone", u.s("phone"), "name", u.s("name"), "img", u.s("img"), "sex", u.i("sex"),
                "account_balance", Util.money(u.d("account_balance")), "publish_time", u.s("publish_time"),
                "login_token", u.s("login_token"), "is_cash_pledge", BankApi.pledge(s, u).i("is_cash_pledge"));
        for (String k : new String[]{"is_real", "is_drive", "is_goods", "is_car", "is_consumptive"}) a.put(k, u.i(k));
        return a;
    }

    private static Reply issueCode(Store s, Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        String code = Util.code6();
        s.codes.put(phone, code);
        return Reply.ok("验证码已发送", code);
    }

    private static Reply register(Store s, Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        if (byPhone(s, phone) != null) return Reply.fail("该手机号已注册");
        if (!q.has("password")) return Reply.fail("请输入密码");
        String issued = s.codes.get(phone);
        if (issued != null && !issued.equals(q.s("code"))) return Reply.fail("验证码错误");
        Rec u = newUser(s, phone, q.s("password"), q.s("name"), q.s("img"));
        if (q.has("token")) bindThird(s, u, q.s("token"), q.s("type"));
        s.codes.remove(phone);
        return Reply.ok("注册成功", auth(s, login(u)));
    }

    private static Rec newUser(Store s, String phone, String password, String name, String img) {
        Rec u = s.t("users").add(Rec.of("phone", phone, "password", password, "name", name, "img", img, "sex", 0,
                "account_balance", s.refNum("openingBalance"), "pledge", 0.0, "is_real", 0, "is_drive", 0, "is_goods", 0,
                "is_car", 0, "is_consumptive", 0, "publish_time", Util.now(), "login_token", ""));
        for (Rec c : s.refList("newUserCoupons")) {
            long end = System.currentTimeMillis() + c.i("days") * 86400000L;
            s.t("coupons").add(c.copy().with("user_id", u.id()).with("status", 0).with("start_time", Util.now())
                    .with("end_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(end))));
        }
        return u;
    }

    private static Rec login(Rec u) {
        u.put("login_token", Util.token());
        return u;
    }

    /** The app names a platform "0"/"qq" (QQ) or "1"/"wx" (WeChat) depending on the call. */
    private static String platform(String type) {
        return type.equals("0") ? "qq" : type.equals("1") ? "wx" : type;
    }

    private static void bindThird(Store s, Rec u, String token, String kind) {
        String type = platform(kind);
        Rec b = s.t("thirds").first(x -> x.s("token").equals(token) && x.s("type").equals(type));
        if (b == null) s.t("thirds").add(Rec.of("user_id", u.id(), "token", token, "type", type));
        else b.put("user_id", u.id());
    }

    private static String formKind(String key) {
        switch (key) {
            case "is_real": return "real";
            case "is_drive": return "driver";
            case "is_goods": return "goods";
            case "is_car": return "car";
            case "is_consumptive": return "con";
            default: return null;
        }
    }

    private static String flagOf(String kind) {
        switch (kind) {
            case "real": return "is_real";
            case "driver": return "is_drive";
            case "goods": return "is_goods";
            case "car": return "is_car";
            default: return "is_consumptive";
        }
    }

    static Rec latestForm(Store s, int userId, String kind) {
        List<Rec> forms = s.t("forms").where(f -> f.i("user_id") == userId && f.s("kind").equals(kind));
        return forms.isEmpty() ? null : forms.stream().max(Comparator.comparingInt(Rec::id)).get();
    }

    /** A back office refusing the user's latest form of the kind the app's key names (is_real, ...), for the reason given. */
    static void refuse(Store s, int userId, String key, String reason) {
        Rec form = latestForm(s, userId, formKind(key));
        form.put("status", 2);
        form.put("describe", reason);
        user(s, userId).put(key, 2);
    }

    /** Stores a verification form; data.json's autoApprove approves it at once unless the user's forms are held for review. */
    private static Reply submitForm(Store s, Req q, String prefix, String kind) {
        Rec fields = q.fields(prefix);
        int userId = Util.toInt(fields.s("user_id"));
        Rec u = user(s, userId);
        if (u == null) return Reply.fail("用户不存在");
        int formId = Util.toInt(fields.s("id"));
        fields.remove("id");
        fields.remove("user_id");
        Rec form = formId == 0 ? null : s.t("forms").get(formId);
        if (form == null || form.i("user_id") != userId || !form.s("kind").equals(kind)) {
            form = s.t("forms").add(Rec.of("kind", kind, "user_id", userId));
        }
        boolean approved = s.refFlag("autoApprove") && u.i("held") == 0;
        form.putAll(fields);
        form.put("status", approved ? 1 : 0);
        form.put("describe", "");
        form.put("publish_time", Util.now());
        u.put(flagOf(kind), approved ? 1 : 0);
        if (kind.equals("real") && u.s("name").isEmpty()) u.put("name", form.s("real_name"));
        notify(s, userId, "认证提交", approved ? "您的认证资料已审核通过" : "您的认证资料已提交，请等待审核");
        return Reply.done(approved ? "认证成功" : "提交成功，请等待审核");
    }
}
