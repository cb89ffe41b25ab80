// Part of the stand-in for the app's backend server that can't be had: balances, deposit, bank cards, withdrawals and statements (BankService).
package backend;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class BankApi {
    static final int INCOME = 0, SPENDING = 1;

    private BankApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/bank/bank_add", q -> {
            Rec f = q.fields("bank");
            if (UserApi.user(s, Util.toInt(f.s("user_id"))) == null) return Reply.fail("用户不存在");
            if (f.s("bank_card").isEmpty() || f.s("bank_name").isEmpty()) return Reply.fail("请填写银行卡信息");
            s.t("banks").add(Rec.of("user_id", Util.toInt(f.s("user_id")), "user_name", f.s("user_name"),
                    "bank_name", f.s("bank_name"), "bank_card", f.s("bank_card"), "publish_time", Util.now()));
            return Reply.done("添加成功");
        });
        r.on("app/bank/bank_edit", q -> {
            Rec f = q.fields("bank");
            Rec b = s.t("banks").get(Util.toInt(f.s("id")));
            if (b == null) return Reply.fail("银行卡不存在");
            for (String k : new String[]{"user_name", "bank_name", "bank_card"}) if (!f.s(k).isEmpty()) b.put(k, f.s(k));
            return Reply.done("保存成功");
        });
        r.on("app/bank/bank_delete", q -> s.t("banks").remove(q.i("bank.id")) == null ? Reply.fail("银行卡不存在") : Reply.done("删除成功"));
        r.on("app/bank/bank_list", q -> Reply.ok(s.t("banks").where(b -> b.i("user_id") == q.i("userId"))));
        r.on("app/bank/account_details", q -> Reply.ok(Util.page(Util.newestFirst(
                s.t("txns").where(t -> t.i("user_id") == q.i("userId"))), q)));
        r.on("app/bank/check_cash_pledge", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            return u == null ? Reply.fail("用户不存在") : Reply.ok(pledge(s, u));
        });
        r.on("app/bank/pay_cash_pledge", q -> {
            Rec u = UserApi.user(s, q.i("userId"));
            double money = Util.money(q.d("money"));
            if (u == null) return Reply.fail("用户不存在");
            if (money <= 0) return Reply.fail("支付金额不能小于0");
            String err = pay(u, money, q.s("payType"));
            if (err != null) return Reply.fail(err);
            u.put("pledge", Util.money(u.d("pledge") + money));
            record(s, u.id(), SPENDING, money, "缴纳押金", "pledge");
            return Reply.done("押金缴纳成功");
        });
        r.on("app/bank/apply_withdraw", q -> {
            Rec u = UserApi.user(s, q.i("user_id"));
            Rec bank = s.t("banks").get(q.i("bank_id"));
            double money = Util.money(q.d("money"));
            if (u == null) return Reply.fail("用户不存在");
            if (bank == null || bank.i("user_id") != u.id()) return Reply.fail("请选择银行卡");
            if (money <= 0) return Reply.fail("请输入提现金额");
            double fee = Util.money(money * Util.toDouble(s.refObj("dictionary").s("withdraw")));
            if (u.d("account_balance") + 1e-9 < money + fee) return Reply.fail("余额不足");
            u.put("account_balance", Util.money(u.d("account_balance") - money - fee));
            s.t("withdrawals").add(Rec.of("user_id", u.id(), "bank_id", bank.id(), "money", money, "service", fee,
                    "status", 0, "publish_time", Util.now()));
            record(s, u.id(), SPENDING, money, "提现至" + bank.s("bank_name"), "withdraw").put("service", fee);
            return Reply.done("提现申请已提交");
        });
        r.on("app/bank/statistical", q -> {
            List<Integer> who = q.i("isFinancial") == 1 ? EmployeeApi.actsFor(s, q.i("user_id")) : java.util.Collections.singletonList(q.i("user_id"));
            return Reply.ok(statement(s, q, t -> who.contains(t.i("user_id")) && t.i("role_type") == q.i("role_type")));
        });
        r.on("app/bank/statistical_staff", q -> Reply.ok(statement(s, q, t -> t.i("operator_id") == q.i("user_id"))));
    }

    static Rec pledge(Store s, Rec u) {
        double need = s.refNum("cashPledgeMoney");
        double paid = u.d("pledge");
        return Rec.of("cash_pledge_money", need, "user_pledge_money", paid, "is_cash_pledge", need <= 0 || paid + 1e-9 >= need ? 1 : 0);
    }

    static Reply returnPledge(Store s, Rec u) {
        if (u == null) return Reply.fail("用户不存在");
        double paid = u.d("pledge");
        if (paid <= 0) return Reply.fail("暂无可退押金");
        boolean busy = s.t("orders").all().anyMatch(o -> (o.i("status") == OrderApi.TO_ARRIVE || o.i("status") == OrderApi.ARRIVED || o.i("status") == OrderApi.LOADED)
                && (o.i("goods_user_id") == u.id() || o.i("car_user_id") == u.id() || o.i("con_user_id") == u.id()));
        if (busy) return Reply.fail("您还有进行中的订单，暂不能退押金");
        u.put("pledge", 0.0);
        u.put("account_balance", Util.money(u.d("account_balance") + paid));
        record(s, u.id(), INCOME, paid, "退还押金", "refund");
        return Reply.done("押金已退还至余额");
    }

    /** Why the payer can't pay: payType 1 (balance) needs the balance; 2/3 (支付宝/微信) are services that can't be had here, so they answer unpaid. Null when it can. */
    static String unpaid(Rec payer, double amount, String payType) {
        if (amount <= 0) return null;
        if (payType.equals("2") || payType.equals("3")) return "支付宝/微信支付未完成";
        if (!payType.equals("1")) return "请选择支付方式";
        return payer.d("account_balance") + 1e-9 < amount ? "余额不足" : null;
    }

    /** Takes money from the payer's balance. Returns unpaid's error text or null. */
    static String pay(Rec payer, double amount, String payType) {
        String err = unpaid(payer, amount, payType);
        if (err == null && amount > 0) payer.put("account_balance", Util.money(payer.d("account_balance") - amount));
        return err;
    }

    static void credit(Rec u, double amount) {
        u.put("account_balance", Util.money(u.d("account_balance") + amount));
    }

    static Rec record(Store s, int userId, int type, double money, String description, String kind) {
        return s.t("txns").add(Rec.of("user_id", userId, "role_type", -1, "meney_type", "", "type", type,
                "money", Util.money(money), "service", 0.0, "tax", 0.0, "description", description, "kind", kind,
                "order_id", 0, "order_number", "", "car_number", "", "apply_id", "", "pay_user_id", "", "pay_user_name", "",
                "pay_user_phone", "", "operator_id", userId, "publish_time", Util.now()));
    }

    private static Rec statement(Store s, Req q, Predicate<Rec> who) {
        List<Rec> rows = Util.newestFirst(s.t("txns").where(t -> who.test(t)
                && Util.inDays(t.s("publish_time"), q.s("startTime"), q.s("entTime"))));
        Rec r = Rec.of("details", Rec.of("list", Util.page(rows, q), "totalRow", rows.size()));
        for (String side : new String[]{"income", "spending"}) {
            int type = side.equals("income") ? INCOME : SPENDING;
            List<Rec> part = rows.stream().filter(t -> t.i("type") == type).collect(Collectors.toList());
            for (String mt : new String[]{"payment", "freight", "processingFee"}) {
                r.put(side + "_" + mt, Rec.of("money", sum(part, t -> t.s("meney_type").equals(mt))));
            }
            r.put(side + "_statistics", Rec.of("money", sum(part, t -> true)));
        }
        r.put("income_return", Rec.of("money", sum(rows, t -> t.i("type") == INCOME && t.s("kind").equals("refund"))));
        return r;
    }

    private static double sum(List<Rec> rows, Predicate<Rec> p) {
        return Util.money(rows.stream().filter(p).mapToDouble(t -> t.d("money")).sum());
    }
}
