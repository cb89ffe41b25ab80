/*
 * Walks GoodsAuthActivity through its ordered checks: site name, map address, work period,
 * description, volume, then drawing. Each failed submit names the next missing item. The address
 * and period come from MapActivity and TimeActivity, both started for results. answer checks each
 * start and feeds back a fixed reply, either a PoiItem or a start/end pair. Halfway through, the
 * form is left by back with the draft saved, then reopened. After submission, the server's
 * is_goods record must hold every value: latitude and longitude taken from the PoiItem, and the
 * period joined with ~.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.AuthStatusBean;
import com.drametor.mucktransportapp.database.helper.GoodsAuthHelper;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;
import com.drametor.mucktransportapp.mvp.ui.activity.MapActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.publish.TimeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsAuthActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static GoodsAuthActivity open() {
        return Robolectric.buildActivity(GoodsAuthActivity.class).setup().get();
    }

    private static String submit(GoodsAuthActivity form) {
        form.btnApplyAuth.performClick();
        Backend.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a field, checks the screen it opens and hands back that screen's answer. */
    private static void answer(GoodsAuthActivity form, android.view.View field, Class<?> screen, int code, Intent reply) {
        field.performClick();
        Backend.await(() -> true);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(code, started.requestCode);
        // Only TimeActivity is checked for the type extra; MapActivity's intent carries no such
        // assertion.
        if (screen == TimeActivity.class) assertTrue(started.intent.getBooleanExtra("type", false));
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, reply);
    }

    @Test
    public void siteDetailsAreCheckedKeptAsDraftAndSent() {
        Auth me = Backend.signIn();
        GoodsAuthHelper.del();
        GoodsAuthActivity form = open();
        assertEquals("请填写装货地点名称", submit(form));
        form.etGoodsName.setText("天府工地");
        assertEquals("请选择具体地址", submit(form));
        answer(form, form.tvSelectAddress, MapActivity.class, 1001,
                new Intent().putExtra("extra", new PoiItem("p1", new LatLonPoint(30.62, 104.05), "天府大道100号", "")));
        assertEquals("请填写工期", submit(form));
        // The returned start and end are shown on the form, and later sent, joined as start~end.
        answer(form, form.tvContactPhone, TimeActivity.class, 1006, new Intent().putExtra("start", "2024-06-01").putExtra("end", "2024-12-31"));
        assertEquals("请填写内容", submit(form));
        form.back.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(form.isFinishing());

        form = open();
        // The reopened form restores the picked address and period from the draft.
        assertEquals("天府大道100号", form.tvSelectAddress.getText().toString());
        assertEquals("2024-06-01~2024-12-31", form.tvContactPhone.getMsg());
        form.etIntroduceContent.setText("地铁站土方开挖");
        assertEquals("请填写工程量大小", submit(form));
        // The volume field is a custom view set through setMsg, and its text is sent unchanged as
        // area.
        form.etAreaNum.setMsg("1200.5");
        assertEquals("请选择工程图片", submit(form));
        String drawing = Photos.pick(form, form.ivWorkImg, 1).get(0);
        form.btnApplyAuth.performClick();
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        AuthStatusBean sent = Backend.service(UserService.class).userCheck(me.getId() + "", "is_goods").blockingFirst().getData();
        assertEquals("天府工地", sent.getSide_name());
        assertEquals("天府大道100号", sent.getAddress());
        // Coordinates are sent as strings, split from the PoiItem's point into latitude and
        // longitude.
        assertEquals("30.62", sent.getLatitude());
        assertEquals("104.05", sent.getLongitude());
        assertEquals("2024-06-01~2024-12-31", sent.getDuration());
        assertEquals("地铁站土方开挖", sent.getInfo());
        assertEquals("1200.5", sent.getArea());
        assertEquals(drawing, sent.getDrawings());
        assertEquals(1, Backend.service(UserService.class).userApprove(me.getId() + "").blockingFirst().getData().getIs_goods());
        // A successful submit clears the draft, so the next form opens empty.
        assertEquals("", open().etGoodsName.getText().toString());
    }
}
