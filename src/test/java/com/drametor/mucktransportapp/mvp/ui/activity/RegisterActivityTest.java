/*
 * Walks the sign-up and forgot-password forms of RegisterActivity, with the boolean "type" extra
 * choosing which form is shown. Each form needs a phone number, an SMS code that the test backend
 * records and returns through sms(phone), and a password typed twice. Errors are reported as
 * toasts. Sign-up ends signed in on MainActivity, while a reset only finishes the form and changes
 * the password on the server.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void signedOut() {
        // Clearing the stored preferences signs out any earlier test's user, so
        // AuthManager.isLogin starts false.
        SPUtils.getInstance().clear();
    }

    @Test
    public void registerChecksTheFormThenSignsInOnTheMainScreen() {
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("type", true)).setup().get();
        // the toolbar's title, 返回 and 登录 can be read on its background
        int toolbar = ((ColorDrawable) form.findViewById(R.id.toolbar).getBackground()).getColor();
        for (int id : new int[]{R.id.toolbar_title, R.id.toolbar_back, R.id.tv_right}) {
            // 4.5:1 is the WCAG minimum contrast for normal text, checked against the toolbar's
            // solid background colour.
            assertTrue(ColorUtils.calculateContrast(((TextView) form.findViewById(id)).getCurrentTextColor(), toolbar) >= 4.5);
        }
        click(form, R.id.tv_get_code);
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        String phone = Backend.newPhone();
        type(form, R.id.et_username, phone);
        click(form, R.id.tv_get_code);
        // The code exists only once the server has sent it, and the get-code button is disabled
        // while its countdown runs, so both must hold before the test goes on.
        Backend.await(() -> Backend.start().sms(phone) != null && !form.findViewById(R.id.tv_get_code).isEnabled());
        String code = Backend.start().sms(phone);

        // Picks a code that surely differs from the real one: if the real code is 000000 the test
        // types 111111, and otherwise it types 000000.
        type(form, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(form, R.id.et_password, "abc123");
        type(form, R.id.et_sure_password, "abc123");
        click(form, R.id.tv_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_code, code);
        type(form, R.id.et_sure_password, "abc124");
        click(form, R.id.tv_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt may sign the user in.
        assertFalse(AuthManager.isLogin());

        type(form, R.id.et_sure_password, "abc123");
        click(form, R.id.tv_register);
        Backend.await(AuthManager::isLogin);
        assertEquals(phone, AuthManager.getAuth().getPhone());
        assertEquals(MainActivity.class.getName(), Seed.started().getComponent().getClassName());
        assertTrue(form.isFinishing());
        // The password chosen on the form must also work for a login made straight through the
        // service.
        assertTrue(Backend.service(UserService.class).login(phone, "abc123").blockingFirst().isSuccess());
    }

    @Test
    public void forgotPasswordSetsANewOneWithoutSigningIn() {
        UserService users = Backend.service(UserService.class);
        String phone = Backend.newPhone();
        // Registers the account directly with the service, using the code that the getCode reply
        // carries, so the form only has to reset the password.
        users.register(phone, "old111", String.valueOf(users.getCode(phone).blockingFirst().getData()), "", "", "", "").blockingFirst();

        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("type", false)).setup().get();
        assertEquals("忘记密码", form.getTitle().toString());
        assertEquals(View.GONE, form.findViewById(R.id.tv_right).getVisibility());
        type(form, R.id.et_username, phone);
        click(form, R.id.tv_get_code);
        Backend.await(() -> Backend.start().sms(phone) != null && !form.findViewById(R.id.tv_get_code).isEnabled());
        type(form, R.id.et_code, Backend.start().sms(phone));
        type(form, R.id.et_password, "new222");
        type(form, R.id.et_sure_password, "new222");
        click(form, R.id.tv_register);
        Backend.await(form::isFinishing);

        assertFalse(AuthManager.isLogin());
        // A reset starts no other screen, so the started-activity queue is empty.
        assertNull(Seed.started());
        assertTrue(users.login(phone, "new222").blockingFirst().isSuccess());
        assertFalse(users.login(phone, "old111").blockingFirst().isSuccess());
    }
}
