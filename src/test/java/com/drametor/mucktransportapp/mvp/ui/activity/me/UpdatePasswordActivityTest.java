/*
 * Checks UpdatePasswordActivity's validation and its effect on the server. An empty old password
 * and mismatched new entries are refused locally. A wrong old password is refused by the server
 * and keeps the screen open. The right one changes the password. Stored preferences are cleared
 * before each test so no earlier session carries over into Backend.signIn. Success is proven by
 * logging in with the new password and failing with the old one.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void signedOut() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void newPasswordIsSetOnTheServerOnlyWithTheOldOne() {
        Auth me = Backend.signIn();
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        submit(screen, "", "n1", "n1");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        // 123456 is the signed-in account's current password here. The new entries differ, so the
        // check fails before any request is made.
        submit(screen, "123456", "n1", "n2");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        submit(screen, "654321", "n1", "n1");
        // The wrong-password toast comes from the server reply, so it is awaited rather than read
        // at once.
        Backend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        submit(screen, "123456", "n1", "n1");
        Backend.await(screen::isFinishing);
        UserService users = Backend.service(UserService.class);
        assertTrue(users.login(me.getPhone(), "n1").blockingFirst().isSuccess());
        // The old password stops working, showing the change replaced it rather than adding a
        // second one.
        assertFalse(users.login(me.getPhone(), "123456").blockingFirst().isSuccess());
    }

    /**
     * Fills the three fields by id and taps confirm. Idling the main looper then runs the click's
     * local validation, so its toast can be read straight away.
     */
    private static void submit(Activity screen, String old, String newPass, String again) {
        ((TextView) screen.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.et_new_password)).setText(newPass);
        ((TextView) screen.findViewById(R.id.et_sure_password)).setText(again);
        screen.findViewById(R.id.tv_update_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
