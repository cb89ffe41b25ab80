/*
 * Checks the main screen's rb_my page through the helpers of Parties. open signs in a user (or
 * nobody) and starts MainActivity at a fixed place on that tab. For a user, it then waits until
 * the permissions are in AuthManager. The tests read the header's labels, follow links and menu
 * rows to the activity each one starts, check the refusal for bills, and walk the hotline dialogs
 * to a dial intent. main and menu always belong to the screen that the last open call built.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.BalanceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.FinanceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MainActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MessageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.OilCardActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.RecruitManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.SettingActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.UsedCarActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.AboutActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.CouponActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.FeedBackActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.InvoiceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.PersionActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;
import com.drametor.mucktransportapp.utils.UIUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The "me" page: profile header, its links and menu, the customer service hotlines. */
public class MyFragmentTest extends Parties {
    private MainActivity main;
    private RecyclerView menu;

    private void open(Auth user) {
        signIn(user);
        main = mainAt(30.64, 104.04, R.id.rb_my);
        // Only a signed-in user gets permissions, so a null user skips the wait.
        if (user != null) Backend.await(() -> AuthManager.getPermission() != null);
        menu = main.findViewById(R.id.lv_my);
    }

    /**
     * Reads a label of the current main screen by id; an id that is not a TextView fails the cast.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheStoredProfileThenTheServersAndSavesIt() {
        Auth user = user();
        open(user);
        assertEquals(user.getPhone(), text(R.id.tv_user_phone));
        // The header starts from the stored session's phone and balance, formatted by
        // UIUtils.getMoney.
        assertEquals(UIUtils.getMoney(user.getAccount_balance()), text(R.id.tv_blacnce_count));
        // Once the server's profile arrives, the score label shows 暂未认证, because the user has no
        // real-name record yet.
        Backend.await(() -> text(R.id.tv_score_count).equals("暂未认证"));

        // A real-name application and the 1000 deposit are made directly on the server, not
        // through the screen.
        ok(Backend.service(UserService.class).userRealApply("", user.getId() + "", "王五", "510101199001011234", "", "", ""));
        pledge(user);
        // Cycles the activity through pause, stop, restart, start and resume; the test expects the
        // page to reload the profile on resume and waits for 已认证.
        screen.pause().stop().restart().start().resume();
        Backend.await(() -> text(R.id.tv_score_count).equals("已认证"));
        // The local user still holds the balance from registration, so the expected value is that
        // balance less the 1000 deposit, e.g. 1500 becomes 500.
        assertEquals(UIUtils.getMoney(user.getAccount_balance() - 1000), text(R.id.tv_blacnce_count));
        assertEquals("王五", text(R.id.tv_nick));
        // The reloaded profile is also saved into AuthManager, with the new name and is_real 1.
        assertEquals("王五", AuthManager.getAuth().getName());
        assertEquals(1, AuthManager.getAuth().getIs_real());
    }

    @Test
    public void linksAndMenuOpenTheirPagesOrLoginWhenLoggedOut() {
        // Logged out, both a header link and a menu row lead to LoginActivity instead of their
        // pages.
        open(null);
        click(main.findViewById(R.id.ll_balance));
        started(main, LoginActivity.class);
        click(row(menu, "意见反馈"));
        started(main, LoginActivity.class);

        open(user("goods"));
        // links and pages pair up by index; each click must start exactly the paired activity.
        int[] links = {R.id.rl_info, R.id.ll_auth, R.id.ll_balance, R.id.ll_coupon, R.id.iv_setting, R.id.iv_message};
        Class<?>[] pages = {PersionActivity.class, AuthActivity.class, BalanceActivity.class, CouponActivity.class, SettingActivity.class, MessageActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(main.findViewById(links[i]));
            Intent intent = started(main, pages[i]);
            // The wallet link and the deposit menu row both open BalanceActivity; they differ only
            // in the type extra, WDQB here and YJGL below.
            if (pages[i] == BalanceActivity.class) assertEquals("WDQB", intent.getStringExtra("type"));
        }
        String[] items = {"交易账单", "招聘/应聘管理", "二手车管理", "押金管理", "意见反馈", "关于我们", "优惠加油", "发票管理"};
        Class<?>[] targets = {FinanceActivity.class, RecruitManageActivity.class, UsedCarActivity.class, BalanceActivity.class,
                FeedBackActivity.class, AboutActivity.class, OilCardActivity.class, InvoiceActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(row(menu, items[i]));
            Intent intent = started(main, targets[i]);
            if (targets[i] == BalanceActivity.class) assertEquals("YJGL", intent.getStringExtra("type"));
        }
    }

    @Test
    public void billsNeedAPermissionToBeSeen() {
        // The user from Backend.signIn lacks the bill permission, so tapping the row starts
        // nothing and shows the refusal toast.
        open(Backend.signIn());
        click(row(menu, "交易账单"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("您没有查看权限！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotlineListsTheThreeServicePhonesAndDialsTheChosenOne() {
        open(Backend.signIn());
        // the entry answers once the service phones have arrived
        Backend.await(() -> {
            click(row(menu, "客服热线"));
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服热线", shadowOf(choose).getTitle().toString());
        // Entry 1 of the choice list is the car side's line; clicking it opens a confirm dialog
        // naming that line.
        assertEquals("车方 028-85550102", choose.getListView().getAdapter().getItem(1));
        shadowOf(choose).clickOnItem(1);
        // Runs the posted work so that the confirm dialog is showing before it is read.
        idle();
        Dialog call = ShadowDialog.getLatestDialog();
        assertNotNull(find(call.getWindow().getDecorView(), "车方客服热线"));
        // button1 is the positive button. The dial intent is started through the application, so
        // it is read from the application's shadow, not the activity's.
        click(call.findViewById(android.R.id.button1));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-85550102", dial.getData().toString());
    }
}
