/*
 * Tests the site picker: it lists only the signed-in user's disposal sites, and a tap returns the
 * chosen site to the caller as an activity result. Sites are created with AbsPrakActivityTest.site
 * on the test backend.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.ConsumtiveSiteBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbsorptiveListActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void signedOut() {
        // Clears the app's shared preferences before each test.
        SPUtils.getInstance().clear();
    }

    @Test
    public void listsOnlyTheUsersSitesAndHandsBackTheTappedOne() {
        // Another user's site, which must not appear in the list.
        AbsPrakActivityTest.site(Backend.signIn(), "别人的场");
        Auth me = Backend.signIn();
        AbsPrakActivityTest.site(me, "一号场" + me.getPhone());
        AbsPrakActivityTest.site(me, "二号场" + me.getPhone());

        AbsorptiveListActivity screen = Robolectric.buildActivity(AbsorptiveListActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.findViewById(R.id.lv_park);
        // Exactly two rows, so the other user's site is left out.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        // Row 1 holds 一号场, so the list shows the later-added site first: [二号场, 一号场].
        Seed.click(Seed.row(list, 1));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The picker finishes with RESULT_OK and the tapped site bean under "extra".
        ConsumtiveSiteBean chosen = shadowOf(screen).getResultIntent().getParcelableExtra("extra");
        assertEquals("一号场" + me.getPhone(), chosen.getSite_name());
    }
}
