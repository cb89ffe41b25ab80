/*
 * Checks the used-car detail screen in the two modes chosen by the boolean "type" extra. For
 * another user's car, it shows every field, the photo strip and a contact bar whose call goes
 * through the CALL_PHONE permission and a confirm. For the user's own car, it hides contact and
 * allows deletion. Deletion must also clear the car from an already open My Used Cars list. Cars
 * are read back from the server rather than built locally, so ids and times are the server's.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Start;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserdCarService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.used.PublishUsedActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarDriveInfoActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static List<UsedCarBean> mine(Auth auth) {
        // Reads page 1 with up to 10 of the user's published cars, blocking until the first
        // response arrives.
        return Backend.service(UserdCarService.class).getMyCarList(1, 10, auth.getId()).blockingFirst().getData();
    }

    /**
     * me=true opens the car as the signed-in user's own; false opens it as a buyer would see it.
     */
    private static CarDriveInfoActivity open(UsedCarBean bean, boolean me) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDriveInfoActivity.class)
                .putExtra("extra", bean).putExtra("type", me);
        return Robolectric.buildActivity(CarDriveInfoActivity.class, intent).setup().get();
    }

    private static String text(CarDriveInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp") // a phone-sized screen: on the default smaller one a ScrollView laid the rows out too
    public void showsTheCarWithItsPhotosAndCallsTheSellerFromItsBarOnceCallingIsAllowed() {
        Auth auth = Backend.signIn();
        // The test then expects exactly two photos on this car.
        PublishUsedActivityTest.publishWithPhotos();
        CarDriveInfoActivity activity = open(mine(auth).get(0), false);
        List<String> texts = new ArrayList<>();
        Start.collectTexts(activity.findViewById(R.id.rl_contact).getRootView(), texts);
        // The texts are cut from the title onward, so toolbar text before it doesn't matter. The
        // publish time is read from the screen's own field because the test does not fix its
        // value.
        assertEquals(Arrays.asList("豪沃自卸车", "车辆价格", "￥18万", "车主售价：￥18万", "发布时间", text(activity, R.id.tv_publsh_time),
                "行驶里程", "20万公里", "所在地区", "武侯区", "车辆描述", "一手车", "联系卖家"), texts.subList(texts.indexOf("豪沃自卸车"), texts.size()));
        assertEquals(R.mipmap.ic_placeholder, Photos.resource(activity.findViewById(R.id.iv_used_head)));
        RecyclerView photos = activity.findViewById(R.id.lv_image);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Each of the two photo rows must actually show its image.
        for (int i = 0; i < 2; i++) Photos.shownInRow(photos, i);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete).getVisibility());

        TextView call = activity.findViewById(R.id.tv_order_reminder);
        assertEquals("联系卖家", call.getText().toString());
        // The latest dialog is captured before the tap, so seeing the same dialog afterwards
        // proves the first tap, made without permission, opened none.
        Dialog shown = ShadowDialog.getLatestDialog();
        call.performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Without permission, the tap only requested CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        // Once the permission is granted, the tap shows a confirm, and confirming starts an
        // ACTION_CALL to the seller's tel: URI.
        Seed.confirm();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800006666", dial.getDataString());
    }

    @Test
    public void deletingOwnCarRemovesItFromMyUsedCars() {
        Auth auth = Backend.signIn();
        CarDriveActivityTest.sell(auth, "解放J6");
        // My Used Cars is opened first and shows the one car, so the test can later see that open
        // list empty itself.
        UsedCarActivity myCars = Robolectric.buildActivity(UsedCarActivity.class).setup().get();
        RecyclerView list = myCars.findViewById(R.id.lv_used_car);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        CarDriveInfoActivity activity = open(mine(auth).get(0), true);
        // In own-car mode there is no seller to contact, so the bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_contact).getVisibility());
        activity.findViewById(R.id.btn_delete).performClick();
        Seed.confirm();
        Backend.await(activity::isFinishing);
        // The car is gone on the server first; the next line then checks the list screen, which
        // was never reopened.
        assertTrue(mine(auth).isEmpty());
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
