package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.CarAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthStatusActivityTest {

    private static AuthStatusActivity open(String key, int type, int id, String reason) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthStatusActivity.class)
                .putExtra("extra", key).putExtra("type", type).putExtra("id", id).putExtra("contact", reason);
        return Robolectric.buildActivity(AuthStatusActivity.class, intent).setup().get();
    }

    private static String text(AuthStatusActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rejectedFormIsSentAgainWithItsRecord() {
        AuthStatusActivity page = open(AuthActivity.IS_CAR, 2, 42, "行驶证照片不清晰");
        assertEquals("行驶证照片不清晰", text(page, R.id.tv_status_content));
        assertEquals("重新认证", text(page, R.id.btn_post_goods));

        page.findViewById(R.id.btn_post_goods).performClick();
        Backend.await(() -> true);
        Intent form = shadowOf(page).getNextStartedActivity();
        assertEquals(CarAuthActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(42, form.getIntExtra("id", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void waitingFormOffersNoButton() {
        AuthStatusActivity page = open(AuthActivity.IS_REAL, 3, 7, null);
        assertEquals("您的信息正在审核中，请耐心等待", text(page, R.id.tv_status_content));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_post_goods).getVisibility());
    }
}
