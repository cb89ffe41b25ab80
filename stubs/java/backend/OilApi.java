// Part of the stand-in for the app's backend server that can't be had: fuel cards and their top-up from the balance (OilService).
package backend;

final class OilApi {
    private OilApi() {
    }

    static void register(Router r, Store s) {
        r.on("app/oil_card/my_oil_card_list", q -> Reply.ok(Util.page(Util.newestFirst(
                s.t("oilCards").where(c -> c.i("user_id") == q.i("userId"))), q)));
        r.on("app/oil_card/add", q -> {
            Rec f = q.fields("card");
            if (UserApi.user(s, Util.toInt(f.s("user_id"))) == null) return Reply.fail("用户不存在");
            if (f.s("recipient_name").isEmpty() || f.s("phone").isEmpty() || f.s("address").isEmpty()) return Reply.fail("请填写收件信息");
            Rec card = new Rec();
            card.putAll(f);
            card.put("user_id", Util.toInt(f.s("user_id")));
            card.put("type", Util.toInt(f.s("type")));
            card.put("money", 0.0);
            card.put("publish_time", Util.now());
            s.t("oilCards").add(card);
            card.put("account", String.format("9030%012d", card.id()));
            return Reply.done("申请成功");
        });
        r.on("app/oil_card/up", q -> {
            Rec card = s.t("oilCards").get(q.i("oilCardId"));
            Rec u = UserApi.user(s, q.i("userId"));
            double money = Util.money(q.d("money"));
            if (card == null || u == null || card.i("user_id") != u.id()) return Reply.fail("油卡不存在");
            if (money <= 0) return Reply.fail("请输入充值金额");
            String err = BankApi.pay(u, money, "1");
            if (err != null) return Reply.fail(err);
            card.put("money", Util.money(card.d("money") + money));
            BankApi.record(s, u.id(), BankApi.SPENDING, money, "油卡充值 " + card.s("account"), "recharge");
            return Reply.done("充值成功");
        });
        r.on("app/oil_card/delete", q -> s.t("oilCards").remove(q.i("oilCardId")) == null ? Reply.fail("油卡不存在") : Reply.done("删除成功"));
    }
}
