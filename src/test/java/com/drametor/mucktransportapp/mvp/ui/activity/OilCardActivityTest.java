/*
 * Exercises the fuel card screens end to end against the local backend, checking both what the
 * screens show and what the server stored. Applying goes from the card list to
 * ApplyOilCardActivity for a result, through a three-level address picker, and back to the list.
 * Topping up chains the list, RechargeOilActivity and the PayMoneyActivity cashier, each opened
 * for a result from the one before; the test hands each result back up the chain by hand.
 * storedCards fetches the raw server JSON for fields the app does not carry, and pickPreselected
 * confirms whatever entry each picker level has checked.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.FinanceEntity;
import com.drametor.mucktransportapp.bean.OilBean;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;
import com.drametor.mucktransportapp.mvp.model.api.service.OilService;
import com.drametor.mucktransportapp.mvp.ui.activity.me.ApplyOilCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitDialog;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitList;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.click;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.row;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fuel cards: apply for one, list, top up from the balance through the cashier, delete. */
@RunWith(RobolectricTestRunner.class)
public class OilCardActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void applyForCardThenItIsListed() {
        Auth auth = Backend.signIn();
        OilCardActivity cards = Robolectric.buildActivity(OilCardActivity.class).setup().get();
        // tv_right on the card list opens the application form for a result.
        tap(cards, R.id.tv_right);
        ShadowActivity.IntentForResult add = shadowOf(cards).getNextStartedActivityForResult();
        ApplyOilCardActivity form = Robolectric.buildActivity(ApplyOilCardActivity.class, add.intent).setup().get();
        String phone = Backend.newPhone();
        ((EditText) form.findViewById(R.id.et_account_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        tap(form, R.id.tv_address);
        Dialog level = null;
        // Three picker levels: province, city and district. Each round passes the dialog just
        // handled to awaitDialog before picking on the next one.
        for (int i = 0; i < 3; i++) level = pickPreselected(level);
        assertEquals("四川省 成都市 武侯区", text(form, R.id.tv_address));
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("天府大道1号");
        // Choosing rb_2 is what shows up as "type":1 in the stored card.
        tap(form, R.id.rb_2);
        tap(form, R.id.tv_commit);
        Backend.await(form::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // A service read of the user's first page confirms that exactly one card exists before the
        // raw JSON is inspected.
        List<OilBean> stored = Backend.service(OilService.class).oilCardList(1, 10, auth.getId()).blockingFirst().getData();
        assertEquals(1, stored.size());
        String card = storedCards(auth);
        // Each expected field is matched as a JSON fragment. The trailing comma after "type":1
        // keeps it from matching a longer number such as "type":10.
        for (String sent : new String[]{"\"recipient_name\":\"张三\"", "\"phone\":\"" + phone + "\"", "\"areas\":\"四川省 成都市 武侯区\"",
                "\"address\":\"天府大道1号\"", "\"type\":1,"}) {
            assertTrue(sent + " in " + card, card.contains(sent));
        }
        // Feeds the form's result back to the list the way returning from the form would, then
        // waits for the new account number to appear there.
        shadowOf(cards).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        awaitList(cards.findViewById(R.id.lv_oil_card), stored.get(0).getAccount(), true);
    }

    @Test
    public void applicationNeedsEveryField() {
        // Only a signed-in user is needed. The form is opened directly, without the list, and no
        // field is filled yet.
        Backend.signIn();
        ApplyOilCardActivity form = Robolectric.buildActivity(ApplyOilCardActivity.class).setup().get();
        // Each submit reports the first missing field, in this order: recipient name, phone,
        // address, detail address. Filling one field moves the message on to the next.
        tap(form, R.id.tv_commit);
        assertEquals("请填写收件人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_account_name)).setText("张三");
        tap(form, R.id.tv_commit);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText(Backend.newPhone());
        tap(form, R.id.tv_commit);
        assertEquals("请选择收件地址", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.tv_address);
        Dialog level = null;
        for (int i = 0; i < 3; i++) level = pickPreselected(level);
        tap(form, R.id.tv_commit);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void topUpMovesBalanceToCardThenCardIsDeleted() {
        Auth auth = Backend.signIn();
        OilService oil = Backend.service(OilService.class);
        // The card is seeded through the service with type 0, so this test starts from a listed
        // card without going through the form.
        oil.addOilCard("张三", Backend.newPhone(), "四川省 成都市 武侯区", "天府大道1号", auth.getId(), 0).blockingFirst();
        OilBean card = oil.oilCardList(1, 10, auth.getId()).blockingFirst().getData().get(0);
        OilCardActivity cards = Robolectric.buildActivity(OilCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.lv_oil_card);
        awaitList(list, card.getAccount(), true);

        tap(row(list, 0).findViewById(R.id.tv_oil_card_recharge));
        ShadowActivity.IntentForResult recharge = shadowOf(cards).getNextStartedActivityForResult();
        RechargeOilActivity amounts = Robolectric.buildActivity(RechargeOilActivity.class, recharge.intent).setup().get();
        assertEquals(card.getAccount(), text(amounts, R.id.tv_oil_carNo));
        // Row index 1 of the amounts list is the one the cashier then shows as ¥1000.00.
        tap(row(amounts.findViewById(R.id.lv_recharge), 1));
        ShadowActivity.IntentForResult pay = shadowOf(amounts).getNextStartedActivityForResult();
        PayMoneyActivity cashier = Robolectric.buildActivity(PayMoneyActivity.class, pay.intent).setup().get();
        assertEquals("¥1000.00", text(cashier, R.id.tv_pay_allMoney));
        tap(cashier, R.id.tv_order_pay);
        Backend.await(cashier::isFinishing);
        // A new account's balance is 5000, as PayMoneyActivityTest asserts, so paying 1000 leaves
        // 4000.
        assertEquals(4000.0, BalanceActivityTest.balanceOf(auth), 0.001);
        assertTrue(storedCards(auth).contains("\"money\":1000.0"));
        // The newest ledger entry is the top-up. It is labelled with the card account and carries
        // the paid amount.
        FinanceEntity spent = Backend.service(BankService.class).getParticulars(auth.getId(), 1, 10).blockingFirst().getData().get(0);
        assertEquals("油卡充值 " + card.getAccount(), spent.getDescription());
        assertEquals(1000.0, spent.getMoney(), 0.001);

        // The cashier's result is handed to the amounts screen, which is expected to close with
        // RESULT_OK in turn.
        shadowOf(amounts).receiveResult(pay.intent, Activity.RESULT_OK, shadowOf(cashier).getResultIntent());
        assertTrue(amounts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(amounts).getResultCode());

        tap(row(list, 0).findViewById(R.id.tv_oil_card_delete));
        // awaitDialog(null) yields the confirmation dialog, and "确定" confirms the delete.
        click(awaitDialog(null), "确定");
        // Waits for the server to drop the card first, then checks that the row is gone from the
        // screen too.
        Backend.await(() -> oil.oilCardList(1, 10, auth.getId()).blockingFirst().getData().isEmpty());
        awaitList(list, card.getAccount(), false);
    }

    /** The user's fuel cards as the server stores them (the app's bean holds only id and account). */
    private static String storedCards(Auth auth) {
        // A plain OkHttp GET on the base URL returned by Backend.start(), for page 1 of size 10
        // for this user. The reply body is returned unparsed as a string.
        Request list = new Request.Builder().url(Backend.start().baseUrl() + "app/oil_card/my_oil_card_list?pageNumber=1&pageSize=10&userId=" + auth.getId()).build();
        // try-with-resources closes the response. An IOException becomes an AssertionError, so the
        // calling test fails without having to declare it.
        try (Response reply = new OkHttpClient().newCall(list).execute()) {
            return reply.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the entry the address picker marked (the screen asks for 四川 成都 武侯区). */
    private static Dialog pickPreselected(Dialog previous) {
        AlertDialog dialog = (AlertDialog) awaitDialog(previous);
        ListView items = dialog.getListView();
        // Relies on the picker having checked an entry; with none, the position is -1 and no row
        // can be built.
        int checked = items.getCheckedItemPosition();
        // The clicked row view is built from the adapter rather than read from the list's
        // children, so this works whether or not the ListView was laid out.
        items.performItemClick(items.getAdapter().getView(checked, null, items), checked, checked);
        return dialog;
    }
}
