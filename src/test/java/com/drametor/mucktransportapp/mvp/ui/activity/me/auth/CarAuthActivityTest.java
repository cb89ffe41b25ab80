/*
 * Checks CarAuthActivity's draft handling and submission. With no stored draft, only the licence
 * photo is required. Text typed before leaving by back is saved when the dialog's positive button
 * is pressed, and it is restored when the form reopens. A successful submit sends the licence and
 * bank fields, sets is_car to 1 and clears the draft. CarAuthHelper.del() runs first so no earlier
 * draft can prefill the form.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.app.Activity;
import android.view.KeyEvent;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.database.helper.CarAuthHelper;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarAuthActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static CarAuthActivity open() {
        return Robolectric.buildActivity(CarAuthActivity.class).setup().get();
    }

    @Test
    public void draftIsKeptAndOnlyTheLicenceIsRequired() {
        Auth me = Backend.signIn();
        CarAuthHelper.del();
        CarAuthActivity form = open();
        form.btnApplyAuth.performClick();
        Backend.await(() -> true);
        // An empty form fails on the licence photo first.
        assertEquals("请选择证明", ShadowToast.getTextOfLatestToast());

        form.etCompanyName.setText("顺达车队");
        form.etBankType.setText("工商银行");
        form.etBankNo.setText("6222000011112222");
        // onKeyDown is called directly with a back key-down event, which brings up the save-draft
        // dialog.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // android.R.id.button1 is the dialog's positive button. Pressing it keeps the draft and
        // closes the form.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(form.isFinishing());

        form = open();
        assertEquals("顺达车队", form.etCompanyName.getText().toString());
        assertEquals("工商银行", form.etBankType.getText().toString());
        assertEquals("6222000011112222", form.etBankNo.getText().toString());
        String licence = Photos.pick(form, form.ivDriverLicense, 1).get(0);
        form.btnApplyAuth.performClick();
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        AuthStatusBean sent = Backend.service(UserService.class).userCheck(me.getId() + "", "is_car").blockingFirst().getData();
        assertEquals(licence, sent.getDriver_license());
        assertEquals("顺达车队", sent.getCompany_name());
        assertEquals("6222000011112222", sent.getAccount());
        assertEquals("工商银行", sent.getAccount_name());
        // Optional fields left empty are sent as empty strings, for example the policy.
        assertEquals("", sent.getPolicy());
        assertEquals(1, Backend.service(UserService.class).userApprove(me.getId() + "").blockingFirst().getData().getIs_car());
        // After a successful submit the draft is gone, so a new form opens empty.
        assertEquals("", open().etCompanyName.getText().toString());
    }
}
