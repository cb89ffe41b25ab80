/*
 * Covers the disposal-site certification form. On submit, the first missing item is reported in a
 * toast. A complete form uploads two picked photos, stores everything on the server and finishes
 * with RESULT_OK. The stored record, reopened through "extra", is shown read-only. Leaving with
 * typed input can keep a draft that the next opening restores. Picker screens are answered through
 * Robolectric's result delivery instead of being run.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.widget.MyItemEditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnterAuthActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * The draft outlives the screen, as the second test shows, so preferences are cleared to keep
     * one test's draft out of the next.
     */
    @Before
    public void noDraft() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void aCompleteFormIsStoredOnTheServerAndShownReadOnlyAfterwards() {
        Auth me = Backend.signIn();
        EnterAuthActivity form = Robolectric.buildActivity(EnterAuthActivity.class, new Intent()).setup().get();
        click(form, R.id.btn_apply_auth);
        // With nothing filled in, the place name is the first item reported.
        assertEquals("请填写地点名称", ShadowToast.getTextOfLatestToast());

        type(form, R.id.tv_goods_address, "南郊消纳场");
        // The picked PoiItem's title becomes the stored address and its latitude the stored
        // latitude, as checked below.
        answer(form, R.id.tv_select_address, new Intent().putExtra("extra",
                new PoiItem("P3", new LatLonPoint(30.62976, 104.09346), "望江楼公园", "望江路30号")));
        // The work period comes back as separate start and end extras.
        answer(form, R.id.et_work, new Intent().putExtra("start", "2019-06-01").putExtra("end", "2019-12-31"));
        ((MyItemEditText) form.findViewById(R.id.et_enter)).setMsg("5000");
        type(form, R.id.et_site, "可消纳渣土");
        click(form, R.id.btn_apply_auth);
        // With every text field complete, the licence photo is the next missing item.
        assertEquals("请选择消纳许可证", ShadowToast.getTextOfLatestToast());

        // pick returns the uploaded photo paths; the first of each must match what the server
        // stored.
        String licence = Photos.pick(form, form.findViewById(R.id.iv_absorptive_allow), 1).get(0);
        String approval = Photos.pick(form, form.findViewById(R.id.iv_raisedust_approval), 1).get(0);
        click(form, R.id.btn_apply_auth);
        // The form finishes only after the submit has completed.
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Reading "is_consumptive" through userCheck returns the disposal-site record; the user id
        // is passed as a string.
        AuthStatusBean stored = Backend.service(UserService.class).userCheck(me.getId() + "", "is_consumptive").blockingFirst().getData();
        assertEquals("南郊消纳场", stored.getVenue_name());
        assertEquals("望江楼公园", stored.getAddress());
        // The latitude is stored as a string, so it is parsed and compared within 1e-9.
        assertEquals(30.62976, Double.parseDouble(stored.getLatitude()), 1e-9);
        assertEquals("可消纳渣土", stored.getInfo());
        assertEquals(licence, stored.getLicense());
        assertEquals(approval, stored.getApproval());

        // Passing the stored record as "extra" opens the form for display: fields are disabled and
        // there is no submit button.
        EnterAuthActivity shown = Robolectric.buildActivity(EnterAuthActivity.class, new Intent().putExtra("extra", stored)).setup().get();
        assertEquals("南郊消纳场", ((TextView) shown.findViewById(R.id.tv_goods_address)).getText().toString());
        assertFalse(shown.findViewById(R.id.tv_goods_address).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_apply_auth).getVisibility());
    }

    @Test
    public void unfinishedInputIsKeptAsADraftWhenAsked() {
        Backend.signIn();
        EnterAuthActivity form = Robolectric.buildActivity(EnterAuthActivity.class, new Intent()).setup().get();
        type(form, R.id.tv_goods_address, "北郊消纳场");
        type(form, R.id.et_site, "周边可倒");
        // Going back with unsaved input asks whether to keep it; button1 is the positive button,
        // which keeps the draft.
        click(form, R.id.toolbar_backs);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(form.isFinishing());

        // A fresh instance with an empty intent restores both typed fields from the draft.
        EnterAuthActivity again = Robolectric.buildActivity(EnterAuthActivity.class, new Intent()).setup().get();
        assertEquals("北郊消纳场", ((TextView) again.findViewById(R.id.tv_goods_address)).getText().toString());
        assertEquals("周边可倒", ((TextView) again.findViewById(R.id.et_site)).getText().toString());
    }

    /** Taps the view and answers the screen it starts for a result, as that screen would. */
    private static void answer(Activity form, int id, Intent result) {
        click(form, id);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, result);
    }
}
