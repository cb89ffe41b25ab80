package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.mvp.ui.activity.H5Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void aboutUsFromServerOpensTheUserAgreement() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Backend.await(() -> about.bean != null);

        about.findViewById(R.id.tv_agreement).performClick();
        Backend.await(() -> true);
        Intent h5 = shadowOf(about).getNextStartedActivity();
        assertNotNull(h5);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("用户协议", h5.getStringExtra("extra"));
        assertEquals(System.getProperty("app.base_url") + "app/home/user_agreement", h5.getStringExtra("contact"));
        assertTrue(Backend.page(h5.getStringExtra("contact")).contains("<h3>用户协议</h3>"));

        about.findViewById(R.id.tv_version).performClick();
        Backend.await(() -> true);
        // utilcode's ToastUtils shows its text in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("暂无新版本", toast.getText().toString());
    }
}
