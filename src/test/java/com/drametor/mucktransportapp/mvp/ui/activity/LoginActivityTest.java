/*
 * Robolectric tests of the sign-in screen against the test backend: password login, SMS-code
 * login, and QQ login with first-time registration. SPUtils is cleared before each test, so every
 * test starts signed out. The QQ test account is reset after each test, so no test inherits one.
 * The type and click helpers set text directly and then drain the main looper, so toasts and
 * started screens can be read right after a click. Server replies still need Backend.await.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void signedOut() {
        SPUtils.getInstance().clear();
    }

    @After
    public void noThirdPartyAccount() {
        UMShareAPI.setTestAccount(SHARE_MEDIA.QQ, null);
    }

    @Test
    public void passwordLoginKeepsTheSessionAndOpensTheMainScreen() {
        String phone = registered("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_login);
        // The empty-password check needs no reply from the server, so the toast is there as soon
        // as the click returns.
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong");
        click(login, R.id.tv_login);
        // A wrong password is rejected by the server, hence the wait; the session stays empty.
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AuthManager.isLogin());

        type(login, R.id.et_password, "secret1");
        click(login, R.id.tv_login);
        Backend.await(AuthManager::isLogin);
        assertEquals(phone, AuthManager.getAuth().getPhone());
        assertEquals(MainActivity.class.getName(), Seed.started().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLoginChecksTheTextedCode() {
        String phone = registered("secret2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // One click switches to code login; the label then offers the way back to password, and
        // the password field now takes the code.
        click(login, R.id.tv_login_type);
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.tv_login_type)).getText().toString());
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_get_code);
        // Waits for three things: the server holds a code for the phone, the sent toast has
        // appeared, and the send button is disabled.
        Backend.await(() -> Backend.start().sms(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast())
                && !login.findViewById(R.id.tv_get_code).isEnabled());

        String code = Backend.start().sms(phone);
        // Types a code certain to differ from the real one: 111111 when the code happens to be
        // 000000, otherwise 000000.
        type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        // No wait is needed: the wrong code is refused as soon as the click returns.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthManager.isLogin());

        type(login, R.id.et_password, code);
        click(login, R.id.tv_login);
        Backend.await(AuthManager::isLogin);
        assertEquals(phone, AuthManager.getAuth().getPhone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartyLoginRegistersOnceThenSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_qq);
        // The service can't be had: the wait ends, nothing else happens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Seed.started gives null when the click started no screen.
        assertNull(Seed.started());
        assertFalse(AuthManager.isLogin());

        // The openid is built from a fresh phone number, so the server has not seen this account
        // before.
        String openId = "qq-" + Backend.newPhone();
        Map<String, String> account = new HashMap<>();
        account.put("openid", openId);
        account.put("name", "QQ用户");
        account.put("iconurl", "http://image-bucket.example/qq.png");
        UMShareAPI.setTestAccount(SHARE_MEDIA.QQ, account);
        click(login, R.id.iv_qq);
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // An unknown openid leads to RegisterActivity, with the QQ nickname under "name".
        Intent register = Seed.started();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("QQ用户", register.getStringExtra("name"));

        // Registering with the phone binds the QQ account to it.
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        String phone = Backend.newPhone();
        type(form, R.id.et_username, phone);
        click(form, R.id.tv_get_code);
        // The screen takes the code from the reply (the server holds it earlier): wait for the reply's toast.
        Backend.await(() -> Backend.start().sms(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_code, Backend.start().sms(phone));
        type(form, R.id.et_password, "qq1234");
        type(form, R.id.et_sure_password, "qq1234");
        click(form, R.id.tv_register);
        Backend.await(AuthManager::isLogin);
        assertEquals("QQ用户", AuthManager.getAuth().getName());

        // After signing out, a new login screen with the same QQ account signs straight in as the
        // phone it was bound to.
        AuthManager.clear();
        // Takes whatever start is pending, so the check below sees the one made by this login.
        Seed.started();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.iv_qq);
        Backend.await(AuthManager::isLogin);
        assertEquals(phone, AuthManager.getAuth().getPhone());
        assertEquals(MainActivity.class.getName(), Seed.started().getComponent().getClassName());
    }

    /** A user registered on the server (not signed in here). */
    private static String registered(String password) {
        UserService users = Backend.service(UserService.class);
        String phone = Backend.newPhone();
        // Takes the code from the server's reply to getCode and registers with it, leaving the
        // remaining fields blank.
        String code = String.valueOf(users.getCode(phone).blockingFirst().getData());
        assertTrue(users.register(phone, password, code, "", "", "", "").blockingFirst().isSuccess());
        return phone;
    }

    /**
     * Sets the text directly; no key events or focus changes are simulated.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Performs the click and runs every task queued on the main looper, so the click's effects on
     * the UI are in place when this returns.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
