/*
 * Robolectric test for H5Activity. It starts the screen with a title under "extra" and a page
 * address under "contact". It checks the toolbar title, the address the web view loaded and that
 * JavaScript is enabled. It then checks that back first steps back inside the web view and
 * finishes the activity only when the view has no history left.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.drametor.mucktransportapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    private static final String URL = "http://203.0.113.10:8080/app/home/deposit_instructions";

    @Test
    public void showsTheTitledPageAndGoesBackInsideItFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("extra", "押金说明").putExtra("contact", URL);
        ActivityController<H5Activity> controller = Robolectric.buildActivity(H5Activity.class, intent).setup();
        H5Activity activity = controller.get();
        assertEquals("押金说明", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The history flag is set by hand on the shadow: with history, back must call goBack
        // exactly once and keep the activity open.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
