/*
 * Tests the bank-card flow. The withdraw screen opens the card list for a result, and the card
 * list opens the bind form for a result. Each captured intent is used to build the next screen,
 * and each result is relayed back by hand with receiveResult. It also covers the bind form's field
 * checks and deleting cards behind a confirmation. Stored cards are read back from BankService on
 * the test backend.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BankBean;
import com.drametor.mucktransportapp.mvp.model.api.service.BankService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitDialog;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.awaitList;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.click;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.row;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.tap;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.text;
import static com.drametor.mucktransportapp.mvp.ui.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards: add one from the withdraw screen's card list, pick it, delete cards. */
@RunWith(RobolectricTestRunner.class)
public class BankListActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void cardAddedFromWithdrawIsListedAndPicked() {
        Auth auth = Backend.signIn();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("extra", 5000.0)).setup().get();
        tap(withdraw, R.id.btn_withdraw);
        // With no card chosen, withdrawing stops at a toast.
        assertEquals("请先添加银行卡", ShadowToast.getTextOfLatestToast());
        tap(withdraw, R.id.select_account);
        ShadowActivity.IntentForResult choose = shadowOf(withdraw).getNextStartedActivityForResult();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, choose.intent).setup().get();

        tap(banks, R.id.tv_right);
        ShadowActivity.IntentForResult add = shadowOf(banks).getNextStartedActivityForResult();
        BindBackActivity bind = Robolectric.buildActivity(BindBackActivity.class, add.intent).setup().get();
        fill(bind, "李四", "工商银行", "6222021234567890");
        tap(bind, R.id.btn_bind_bank);
        // Binding saves on the server and finishes with RESULT_OK. The test waits until the form
        // finishes before reading the stored cards.
        Backend.await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        List<BankBean> stored = cards(auth);
        assertEquals(1, stored.size());
        assertEquals("工商银行", stored.get(0).getBank_name());
        assertEquals("6222021234567890", stored.get(0).getBank_card());

        shadowOf(banks).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        RecyclerView list = banks.findViewById(R.id.lv_bank);
        // The card list masks all but the last four digits.
        awaitList(list, "**** **** **** 7890", true);
        tap(row(list, 0).findViewById(R.id.bank_item));
        assertTrue(banks.isFinishing());
        shadowOf(withdraw).receiveResult(choose.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("工商银行", text(withdraw, R.id.tv_account_type));
        // The withdraw screen shows the chosen bank and the number masked except for its first and
        // last four digits.
        assertEquals("6222 **** **** 7890", text(withdraw, R.id.tv_account_no));
    }

    @Test
    public void bindingNeedsEveryField() {
        Backend.signIn();
        BindBackActivity bind = Robolectric.buildActivity(BindBackActivity.class).setup().get();
        // The fields are checked in order (holder, then bank, then number), and only the first
        // empty one is reported.
        fill(bind, "", "", "");
        tap(bind, R.id.btn_bind_bank);
        assertEquals("开户人姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(bind, "李四", "", "");
        tap(bind, R.id.btn_bind_bank);
        assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());
        fill(bind, "李四", "工商银行", "");
        tap(bind, R.id.btn_bind_bank);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the form open.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void deleteAsksFirstAndRemovesOnlyOnConfirm() {
        Auth auth = Backend.signIn();
        BankService bank = Backend.service(BankService.class);
        bank.bankAdd(auth.getId() + "", "李四", "工商银行", "6222021234561111").blockingFirst();
        bank.bankAdd(auth.getId() + "", "李四", "建设银行", "6217001234562222").blockingFirst();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class).setup().get();
        RecyclerView list = banks.findViewById(R.id.lv_bank);
        // Waiting for the second card's digits ensures both cards are listed before deleting.
        awaitList(list, "**** **** **** 2222", true);

        tap(row(list, 0).findViewById(R.id.btn_bank_delete));
        Dialog ask = awaitDialog(null);
        assertTrue(texts(ask).contains("您确认删除该银行卡吗？"));
        // Cancelling leaves both cards on the server.
        click(ask, "取消");
        assertEquals(2, cards(auth).size());

        tap(row(list, 0).findViewById(R.id.btn_bank_delete));
        click(awaitDialog(ask), "确定");
        // The first row was the 1111 card, so after confirming it disappears from the list and the
        // 建设银行 card is what remains.
        awaitList(list, "**** **** **** 1111", false);
        List<BankBean> left = cards(auth);
        assertEquals(1, left.size());
        assertEquals("建设银行", left.get(0).getBank_name());
        assertTrue(texts(list).contains("**** **** **** 2222"));
    }

    private static List<BankBean> cards(Auth auth) {
        return Backend.service(BankService.class).bankList(auth.getId() + "").blockingFirst().getData();
    }

    private static void fill(BindBackActivity bind, String holder, String bankName, String number) {
        ((EditText) bind.findViewById(R.id.et_account_name)).setText(holder);
        ((EditText) bind.findViewById(R.id.et_bank_name)).setText(bankName);
        ((EditText) bind.findViewById(R.id.et_bank_no)).setText(number);
    }
}
