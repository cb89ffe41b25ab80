/*
 * Checks the real-name status screen that the auth hub opens, first while an application is held
 * for review and then after it is refused with a reason. status clicks the hub's real-name row,
 * waits for the started intent and builds the status screen from it. Reading the started intent
 * consumes it, so the next call waits for a fresh one. The refused screen's button opens the
 * real-name form with the existing application's id and then closes the status screen.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.RealNameActivity;
import com.drametor.mucktransportapp.widget.MyItemTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthStatusActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** The status screen that the hub's real-name row opens. */
    private static ActivityController<AuthStatusActivity> status(AuthActivity hub) {
        hub.findViewById(R.id.tv_id).performClick();
        // The hub may start the screen only after its check returns, so the wait peeks without
        // consuming.
        Backend.await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(AuthStatusActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
    }

    @Test
    public void formHeldThenRefusedShowsItsStatusFromTheHubAndIsSentAgain() {
        Auth me = Backend.signIn();
        // holdForReview keeps the application submitted next in the pending state instead of
        // settling it.
        Backend.start().holdForReview(me.getId());
        Backend.service(UserService.class).userRealApply("0", me.getId() + "", "张三", "510104199001011234", "a.png", "b.png", "c.png")
                .blockingFirst();
        // Storage and camera permissions are granted to the application before the hub is
        // launched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AuthActivity hub = Screens.launch(AuthActivity.class, null);
        // While the application is pending the hub row still reads as not certified; waiting for
        // that text ensures the hub has loaded its check.
        Backend.await(() -> "未认证".equals(((MyItemTextView) hub.findViewById(R.id.tv_id)).getMsg()));
        ActivityController<AuthStatusActivity> waiting = status(hub);
        assertEquals("您的信息正在审核中，请耐心等待", waiting.get().tvStatusContent.getText().toString());
        // While pending there is nothing to redo, so the button stays invisible.
        assertEquals(View.INVISIBLE, waiting.get().btnPostGoods.getVisibility());
        // The first status screen is torn down before the hub opens a second one.
        waiting.pause().stop().destroy();

        Backend.start().refuse(me.getId(), AuthActivity.IS_REAL, "身份证照片不清晰");
        AuthStatusActivity refused = status(hub).get();
        // After refusal the screen shows the reason given to refuse, and the button text turns
        // into the retry label.
        assertEquals("身份证照片不清晰|重新认证", refused.tvStatusContent.getText() + "|" + refused.btnPostGoods.getText());
        Intent form = Screens.tap(refused, refused.btnPostGoods);
        assertEquals(RealNameActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the id of the application returned by userCheck, so a resend refers to
        // that application.
        assertEquals(Backend.service(UserService.class).userCheck(me.getId() + "", AuthActivity.IS_REAL).blockingFirst().getData().getId(),
                form.getIntExtra("id", 0));
        assertTrue(refused.isFinishing());
    }
}
