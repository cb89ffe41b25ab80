/*
 * Checks the about screen: the agreement row opens the in-app web page for the agreement, and the
 * version row compares the installed version code with the server's. An equal version shows only a
 * toast. A lower one shows a confirm dialog whose positive button starts the download screen with
 * the package url. The version is lowered by editing Robolectric's package info between the two
 * clicks, so the order of the steps matters.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.content.Intent;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.downapk.DownApkActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.H5Activity;
import com.drametor.mucktransportapp.widget.ConfirmDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void aboutUsOpensTheUserAgreementAndTheVersionCheckOffersANewerVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version information loads asynchronously into bean, and both clicks rely on it, so
        // the test waits for it first.
        Backend.await(() -> about.bean != null);

        about.findViewById(R.id.tv_agreement).performClick();
        Backend.await(() -> true);
        Intent h5 = shadowOf(about).getNextStartedActivity();
        assertNotNull(h5);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("用户协议", h5.getStringExtra("extra"));
        // The link is the app.base_url system property plus the agreement path, and the backend
        // serves a page with the agreement heading at that address.
        assertEquals(System.getProperty("app.base_url") + "app/home/user_agreement", h5.getStringExtra("contact"));
        assertTrue(Backend.page(h5.getStringExtra("contact")).contains("<h3>用户协议</h3>"));

        // the server's version is the installed one
        about.findViewById(R.id.tv_version).performClick();
        Backend.await(() -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // An equal version gives the toast and never opens the update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        // an older install is offered the server's version, downloaded by the download screen
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 0;
        about.findViewById(R.id.tv_version).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // button1 is the dialog's positive button; pressing it starts the download screen with the
        // package url in its "url" extra.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(DownApkActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8080/app/download/app-release.apk", download.getStringExtra("url"));
    }
}
