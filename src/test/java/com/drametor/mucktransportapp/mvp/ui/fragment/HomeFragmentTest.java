/*
 * Robolectric tests of the home page on the main screen. They cover the goods, car and disposal
 * role tabs and the entries each one shows. They also cover the gates an entry passes through:
 * login when signed out, verification when unverified, and a deposit for owners and team members.
 * The badge of pending applications is checked too. open() signs in, shows the home page, and
 * takes the header row; tap and text read its views, so open() must run again after permissions
 * change. started() and nothingOpened() both read the queue of started activities, so each tap is
 * checked before the next one.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.ui.activity.AdvertiseActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.BalanceActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.CarDriveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MainActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.MessageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostGoodsActivityActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostNeedActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.CarManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.place.PlaceManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.TeamManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: role tabs, their entries, the login, verification and deposit gates, and the badge. */
public class HomeFragmentTest extends Parties {
    private MainActivity main;
    private View header;

    /** The main screen on its home page; with a user, once the user's permissions have arrived. */
    private void open(Auth user) {
        signIn(user);
        main = mainAt(30.64, 104.04, R.id.rb_home);
        // The header is the first child of the news list, once the list has been laid out.
        header = laidOut(main.findViewById(R.id.lv_news)).getChildAt(0);
        // Only a signed-in user has permissions to wait for; signed out, nothing is fetched.
        if (user != null) Backend.await(() -> AuthManager.getPermission() != null);
    }

    private void tap(int id) {
        click(header.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private void nothingOpened() {
        // getNextStartedActivity removes the intent it returns, so this checks that the tap queued
        // no new screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedOutOrUnverifiedUsersAreSentToLoginOrVerification() {
        open(null);
        tap(R.id.tv_home_one);
        // Login from the home page is started with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started(main, LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        tap(R.id.ll_home_two);
        started(main, LoginActivity.class);
        tap(R.id.tv_home_five);
        started(main, LoginActivity.class);

        open(Backend.signIn());
        for (int id : new int[]{R.id.tv_home_one, R.id.ll_home_two, R.id.tv_home_five}) {
            tap(id);
            nothingOpened();
            // The unverified user gets a dialog, not a screen; confirming it opens AuthActivity.
            confirm("您还未认证，请先认证");
            started(main, AuthActivity.class);
        }
    }

    @Test
    public void goodsOwnerOpensItsEntriesOncePaidAndSeesPendingApplications() {
        Auth owner = user("goods");
        int task = task(owner, "首页点" + owner.getId(), "锦江区", 1, 1, 30.65, 104.08, 600);
        Auth carOwner = user("car");
        // A car owner applies to the owner's task with a new car, which should make the badge read
        // 1.
        apply(carOwner, task, car(carOwner, plate(), 1, "锦江区"));
        open(owner);
        Backend.await(() -> header.findViewById(R.id.iv_dort).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.iv_dort));
        assertEquals("发布货源", text(R.id.tv_home_one));
        assertEquals(View.GONE, header.findViewById(R.id.tv_home_three).getVisibility());

        tap(R.id.tv_home_one);
        // Without a deposit, confirming leads to the balance screen with type "YJGL".
        confirm("您还有未缴纳的押金,请先缴纳");
        assertEquals("YJGL", started(main, BalanceActivity.class).getStringExtra("type"));

        pledge(owner);
        // Reopened so the paid deposit is read with fresh permissions.
        open(owner);
        tap(R.id.tv_home_one);
        started(main, PostGoodsActivityActivity.class);
        tap(R.id.ll_home_two);
        // Orders open with type 0 from the goods tab, 1 from the car tab and 2 from the disposal
        // tab.
        assertEquals(0, started(main, OrdersActivity.class).getIntExtra("type", -1));
        tap(R.id.tv_home_five);
        Intent team = started(main, TeamManageActivity.class);
        assertEquals(0, team.getIntExtra("type", -1));
        assertTrue(team.getBooleanExtra("extra", false));

        // On the car tab the badge hides and the entries change. This owner is not verified as a
        // car owner, so orders prompts for verification, while 货源信息 only switches to the
        // find-goods tab.
        tap(R.id.view_home_car);
        Backend.await(() -> header.findViewById(R.id.iv_dort).getVisibility() == View.GONE);
        assertEquals("货源信息", text(R.id.tv_home_one));
        assertEquals("车辆管理", text(R.id.tv_home_three));
        tap(R.id.ll_home_two);
        confirm("您还未认证，请先认证");
        tap(R.id.tv_home_one);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_find_goods)).isChecked());
    }

    @Test
    public void carAndSiteOwnerOpensTheEntriesOfThoseTabs() {
        // An account holding all three roles and a paid deposit, so no gate stops any entry.
        open(user("car", "con", "pledge"));
        tap(R.id.view_home_car);
        tap(R.id.ll_home_two);
        assertEquals(1, started(main, OrdersActivity.class).getIntExtra("type", -1));
        tap(R.id.tv_home_three);
        assertTrue(started(main, CarManageActivity.class).getBooleanExtra("extra", false));
        tap(R.id.tv_home_five);
        assertEquals(1, started(main, TeamManageActivity.class).getIntExtra("type", -1));
        tap(R.id.rl_serice_car);
        started(main, CarDriveActivity.class);
        tap(R.id.rl_service_recruit);
        started(main, AdvertiseActivity.class);
        tap(R.id.iv_message);
        started(main, MessageActivity.class);

        tap(R.id.view_home_absorptive);
        assertEquals("发布需求", text(R.id.tv_home_one));
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_home_hour).getVisibility());
        tap(R.id.tv_home_one);
        started(main, PostNeedActivity.class);
        tap(R.id.tv_home_hour);
        assertTrue(started(main, PlaceManageActivity.class).getBooleanExtra("extra", false));
        tap(R.id.ll_home_two);
        assertEquals(2, started(main, OrdersActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void teamMemberWithTheOrderPermissionWorksUnderTheBossesDeposit() {
        Auth boss = user("car");
        Auth member = member(boss, 7, "6", 1);
        open(member);
        tap(R.id.view_home_car);
        // Removing the stored permissions makes the next tap fetch them again. The boss has not
        // paid, so the fetch ends in the team deposit toast and nothing opens.
        SPUtils.getInstance().remove("permission");
        tap(R.id.ll_home_two);
        nothingOpened();
        assertEquals("当前团队押金异常,请联系老板处理", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> AuthManager.getPermission() != null); // the tap fetched the permissions again

        pledge(boss);
        SPUtils.getInstance().remove("permission");
        // With the permissions cleared, the first tap after the pledge only fetches and opens
        // nothing. The second tap opens orders.
        tap(R.id.ll_home_two);
        nothingOpened();
        Backend.await(() -> AuthManager.getPermission() != null && AuthManager.getPermission().getIs_cash_pledge() == 1);
        tap(R.id.ll_home_two);
        assertEquals(1, started(main, OrdersActivity.class).getIntExtra("type", -1));
        tap(R.id.tv_home_three);
        // A member gets false for "extra" on car management, while the owner at the car tab gets
        // true.
        assertFalse(started(main, CarManageActivity.class).getBooleanExtra("extra", true));
    }
}
