/*
 * Drives the verification hub AuthActivity. Every row starts unverified, and the car row is
 * blocked with a toast until real-name verification passes. While nothing has been submitted, the
 * real-name row opens RealNameActivity for a result; once approved, it opens that screen with the
 * submitted data. The real-name application is sent through UserService, and the result is then
 * fed back so the hub reloads its statuses from the server. Storage and camera permissions are
 * granted before the hub opens.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static String row(Activity a, int id) {
        // Reads a status row's message text from the custom item view.
        return ((MyItemTextView) a.findViewById(id)).getMsg();
    }

    /** Taps a row and returns the screen it starts (requestCode -1 when not for a result). */
    private static ShadowActivity.IntentForResult tap(Activity a, int id) {
        // The tap may start its screen asynchronously, so the wait polls until a start has been
        // recorded.
        a.findViewById(id).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // Popping the plain started intent as well keeps Robolectric's two start queues in step.
        // Later waits and peeks then see only new starts.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void statusesGateAndOpenTheForms() {
        Auth me = Backend.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AuthActivity hub = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Statuses come from the server, so the wait lasts until the real-name row shows its
        // unverified text.
        Backend.await(() -> "未认证".equals(row(hub, R.id.tv_id)));
        assertEquals("未认证", row(hub, R.id.tv_car_owner));

        // other verifications need the real-name one first
        hub.findViewById(R.id.tv_car).performClick();
        Backend.await(() -> true);
        // No screen is started for the blocked row.
        assertNull(shadowOf(hub).peekNextStartedActivity());
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());

        // nothing submitted: the form opens for a result
        ShadowActivity.IntentForResult form = tap(hub, R.id.tv_id);
        assertEquals(RealNameActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals(1003, form.requestCode);

        // the form is sent (as RealNameActivity sends it) and reports back: the hub reloads
        Backend.service(UserService.class).userRealApply("0", me.getId() + "", "张三", "510104199001011234", "a.png", "b.png", "c.png")
                .blockingFirst();
        // Feeding RESULT_OK back makes the hub reload, after which the real-name row shows
        // verified.
        shadowOf(hub).receiveResult(form.intent, Activity.RESULT_OK, form.intent);
        Backend.await(() -> "已认证".equals(row(hub, R.id.tv_id)));

        // an approved form opens read-only with what was sent
        Intent view = tap(hub, R.id.tv_id).intent;
        // The approved record travels as a parcelable AuthStatusBean under extra.
        AuthStatusBean sent = view.getParcelableExtra("extra");
        assertEquals("张三", sent.getReal_name());
        // Opening the form with that intent shows the sent values, with fields disabled and the
        // apply button gone.
        RealNameActivity readOnly = Robolectric.buildActivity(RealNameActivity.class, view).setup().get();
        assertEquals("510104199001011234", readOnly.etIdNumber.getText().toString());
        assertFalse(readOnly.etRealName.isEnabled());
        assertEquals(View.GONE, readOnly.btnApplyAuth.getVisibility());

        // now the driver row is open
        form = tap(hub, R.id.tv_car);
        assertEquals(DriverAuthActivity.class.getName(), form.intent.getComponent().getClassName());
    }
}
