/*
 * Robolectric tests of the settings screen against a backend started once per class. Each test
 * starts from cleared shared preferences and a fresh sign-in. The logout test seeds a car
 * application and a real-name application through UserService and waits until the my-page shows
 * the server's profile. It then logs out through the confirm dialog and brings the paused main
 * screen back, checking that every account field is reset and that publishing is refused. The
 * second test only checks that the password entry starts its screen and keeps the login.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.me.UpdatePasswordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void startServer() {
        // Runs once for the class; every signedIn step below needs it up.
        Backend.start();
    }

    @Before
    public void signedIn() {
        // Clearing preferences first keeps a login or permission saved by an earlier test out of
        // this one; signIn then stores the new account.
        SPUtils.getInstance().clear();
        Backend.signIn();
    }

    @Test
    public void logoutFromMyPageLeavesTheSignedOutStateAndNothingOfTheAccount() {
        Auth me = AuthManager.getAuth();
        UserService users = Backend.service(UserService.class);
        // Both applications carry the signed-in id, so the account has a permission and a profile
        // name to lose on logout; Seed.done blocks until each call completes.
        Seed.done(users.carApply("", me.getId() + "", me.getPhone(), "", "", "", "", "车队" + me.getId(), "", ""));
        Seed.done(users.userRealApply("", me.getId() + "", "王五", "510101199001011234", "", "", ""));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rb_my);
        // the home page saves the permission, 我的 the server's profile
        Backend.await(() -> AuthManager.getPermission() != null && Screens.text(main.get(), R.id.tv_nick).equals("王五"));
        click(main.get(), R.id.iv_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Seed.started()).setup().get();
        // Main is paused and stopped while settings is in front; the later restart and resume
        // bring it back before its fields are read.
        main.pause().stop();
        click(settings, R.id.tv_logout);
        // button1 is the dialog's positive button, which confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(settings.isFinishing());
        main.restart().start().resume();
        assertFalse(AuthManager.isLogin());
        assertNull(AuthManager.getPermission());
        assertEquals("未登录", Screens.text(main.get(), R.id.tv_nick));
        assertEquals("", Screens.text(main.get(), R.id.tv_user_phone));
        assertEquals("0.00", Screens.text(main.get(), R.id.tv_blacnce_count));
        assertEquals("暂未认证", Screens.text(main.get(), R.id.tv_score_count));

        // a visitor may not publish in 招聘求职
        AdvertiseActivity jobs = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        click(jobs, R.id.btn_publish);
        assertEquals("请先通过车主认证", ShadowToast.getTextOfLatestToast());
        // The refused publish started no activity.
        assertNull(Seed.started());
    }

    @Test
    public void changePasswordOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_update_password);
        assertEquals(UpdatePasswordActivity.class.getName(), Seed.started().getComponent().getClassName());
        assertTrue(AuthManager.isLogin());
    }
}
