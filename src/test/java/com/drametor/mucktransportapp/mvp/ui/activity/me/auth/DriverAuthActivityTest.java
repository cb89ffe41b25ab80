/*
 * Covers DriverAuthActivity. A draft is offered only once a photo has been picked. The three ID
 * photos are demanded one at a time in a fixed order: front, back, then held. A full submit stores
 * the photos, name and phone under is_drive and clears the draft. The screen is reopened between
 * steps, so each new instance reads whatever draft the previous one saved; DriverAuthHelper.del()
 * makes the run start from none.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.app.Activity;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.database.helper.DriverAuthHelper;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverAuthActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static DriverAuthActivity open() {
        return Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
    }

    /**
     * Clicks apply and returns the latest toast, which names the first missing photo.
     */
    private static String submit(DriverAuthActivity form) {
        form.btnApplyAuth.performClick();
        Backend.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void draftNeedsAPhotoThenTheLicencesAreSent() {
        Auth me = Backend.signIn();
        DriverAuthHelper.del();
        DriverAuthActivity form = open();
        assertEquals("请选择身份证正面照", submit(form));
        // typed text alone is not offered as a draft
        form.etRealName.setText("赵六");
        // Resetting dialogs lets the null check prove that back raised no dialog at all.
        ShadowDialog.reset();
        form.back.performClick();
        // With text but no photo, back closes the form without asking to save.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(form.isFinishing());

        form = open();
        form.etRealName.setText("赵六");
        form.etContactPhone.setText("13700000000");
        String front = Photos.pick(form, form.ivDriverPositive, 1).get(0);
        form.back.performClick();
        // The positive button saves the name, the phone and the front photo as the draft.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(form.isFinishing());

        form = open();
        assertEquals("赵六", form.etRealName.getText().toString());
        assertEquals("13700000000", form.etContactPhone.getText().toString());
        // The restored draft includes the front photo, so the next demand is the back photo.
        assertEquals("请选择身份证背面照", submit(form));
        String back = Photos.pick(form, form.ivDriverReverse, 1).get(0);
        assertEquals("请选择手持身份证正面照", submit(form));
        String prove = Photos.pick(form, form.ivOccupationStatus, 1).get(0);
        form.btnApplyAuth.performClick();
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The server's is_drive record holds each picked photo reference in the field matching its
        // image view.
        AuthStatusBean sent = Backend.service(UserService.class).userCheck(me.getId() + "", "is_drive").blockingFirst().getData();
        assertEquals(front, sent.getDrivers_license_positive());
        assertEquals(back, sent.getDrivers_license_anti());
        assertEquals(prove, sent.getProfessional_prove());
        assertEquals("赵六", sent.getDriver_name());
        assertEquals("13700000000", sent.getPhone());
        assertEquals(1, Backend.service(UserService.class).userApprove(me.getId() + "").blockingFirst().getData().getIs_drive());
        // Submission removes the draft.
        assertEquals("", open().etRealName.getText().toString());
    }
}
