package com.drametor.mucktransportapp.mvp.ui.activity;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.ui.activity.me.UpdatePasswordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void signedIn() {
        SPUtils.getInstance().clear();
        Backend.signIn();
    }

    @Test
    public void logoutAfterConfirmingForgetsTheSession() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertFalse(AuthManager.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_update_password);
        assertEquals(UpdatePasswordActivity.class.getName(), Seed.started().getComponent().getClassName());
        assertTrue(AuthManager.isLogin());
    }
}
