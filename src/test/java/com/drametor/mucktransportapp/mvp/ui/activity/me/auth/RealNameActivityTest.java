/*
 * Robolectric tests of the real-name verification form, run against the Backend test server, which
 * is started once for the class. The first test covers the draft. Leaving an edited form and
 * confirming keeps what was typed, but only for the account that typed it. Sending the form
 * uploads the name, ID number and three photos, and clears the draft. The second test checks that
 * a failed send shows one message for the first missing or wrong field and leaves the form open,
 * and that an untouched form closes on back without a dialog.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    /**
     * Runs once before either test, so both tests share one server and whatever accounts and
     * drafts earlier steps left on it.
     */
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * setup() drives the activity through create, start and resume, so each call gives a new,
     * visible form that loads any saved draft itself.
     */
    private static RealNameActivity open() {
        return Robolectric.buildActivity(RealNameActivity.class).setup().get();
    }

    /**
     * Taps the apply button and returns the text of the latest toast, so each validation step can
     * be checked by its message alone.
     */
    private static String submit(RealNameActivity form) {
        form.btnApplyAuth.performClick();
        Backend.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void draftIsKeptThenTheFormIsSent() {
        // Kept so this account can be made current again after another sign-in, which is what
        // proves the draft belongs to it.
        Auth me = Backend.signIn();
        RealNameActivity form = open();
        form.etRealName.setText("李四");
        form.back.performClick();
        // button1 is the dialog's positive button; choosing it keeps the draft and closes the
        // form.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(form.isFinishing());
        // another account signed in on this device starts without it
        Backend.signIn();
        assertEquals("", open().etRealName.getText().toString());
        // Makes the first account current again, so the next form opens with its draft of "李四".
        AuthManager.save(me);

        form = open();
        assertEquals("李四", form.etRealName.getText().toString());
        form.etIdNumber.setText("510104199001011234");
        // Each pick sets one photo view; the first path returned is later compared with the image
        // field the server stored.
        String front = Photos.pick(form, form.ivIdentityPositive, 1).get(0);
        String back = Photos.pick(form, form.ivHIdentityReverse, 1).get(0);
        String hand = Photos.pick(form, form.ivHandIdentityPositive, 1).get(0);
        form.btnApplyAuth.performClick();
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Reads back with the "is_real" check what the server stored for this user; the id is sent
        // as a string.
        AuthStatusBean sent = Backend.service(UserService.class).userCheck(me.getId() + "", "is_real").blockingFirst().getData();
        assertEquals("李四", sent.getReal_name());
        assertEquals("510104199001011234", sent.getId_card());
        assertEquals(front, sent.getPositive_img());
        assertEquals(back, sent.getNegative_img());
        assertEquals(hand, sent.getHand_img());
        assertEquals(1, Backend.service(UserService.class).userApprove(me.getId() + "").blockingFirst().getData().getIs_real());
        // the draft went with the submit
        assertEquals("", open().etRealName.getText().toString());
    }

    @Test
    public void missingInputsAreNamedAndAnEmptyFormClosesAtOnce() {
        Backend.signIn();
        RealNameActivity form = open();
        // Messages come in a fixed order: name, ID number, ID format, front photo. A 14-character
        // number is refused as wrong, while a 15-character one passes the format check and the
        // next message is about the photo.
        assertEquals("请输入真实姓名", submit(form));
        form.etRealName.setText("王五");
        assertEquals("请输入身份证号", submit(form));
        form.etIdNumber.setText("51010419900101");
        assertEquals("身份证号不正确", submit(form));
        form.etIdNumber.setText("510104199001011");
        assertEquals("身份证正面照不能为空", submit(form));
        assertFalse(form.isFinishing());

        RealNameActivity empty = open();
        // Clears the last recorded dialog, so the null check below concerns only this back press.
        ShadowDialog.reset();
        empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(empty.isFinishing());
    }
}
