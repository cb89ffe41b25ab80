/*
 * Checks phone validation on the contact phone screen. Tapping the right toolbar action with empty
 * input or a ten-character number shows a toast and keeps the screen open. An eleven-character
 * number finishes the screen with RESULT_OK and the number under "extra". No backend is involved.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.drametor.mucktransportapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactPhoneActivityTest {

    @Test
    public void onlyAnElevenCharacterPhoneGoesBack() {
        ContactPhoneActivity screen = Robolectric.buildActivity(ContactPhoneActivity.class, new Intent()).setup().get();
        click(screen, R.id.tv_right);
        assertEquals("联系电话不能为空!", ShadowToast.getTextOfLatestToast());
        // Ten characters, one short of the required length.
        type(screen, R.id.et_contact_phone, "1381234567");
        click(screen, R.id.tv_right);
        assertEquals("请输入11位电话号码!", ShadowToast.getTextOfLatestToast());
        // The screen stays open after both rejected attempts.
        assertFalse(screen.isFinishing());

        // Exactly eleven characters is accepted.
        type(screen, R.id.et_contact_phone, "13812345678");
        click(screen, R.id.tv_right);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("13812345678", shadowOf(screen).getResultIntent().getStringExtra("extra"));
    }
}
