package com.drametor.mucktransportapp.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserdCarService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarDriveInfoActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static List<UsedCarBean> mine(Auth auth) {
        return Backend.service(UserdCarService.class).getMyCarList(1, 10, auth.getId()).blockingFirst().getData();
    }

    private static CarDriveInfoActivity open(UsedCarBean bean, boolean me) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDriveInfoActivity.class)
                .putExtra("extra", bean).putExtra("type", me);
        return Robolectric.buildActivity(CarDriveInfoActivity.class, intent).setup().get();
    }

    private static String text(CarDriveInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCarAndCallsTheSellerOnceCallingIsAllowed() {
        Auth auth = Backend.signIn();
        CarDriveActivityTest.sell(auth, "东风天龙");
        CarDriveInfoActivity activity = open(mine(auth).get(0), false);
        assertEquals("东风天龙", text(activity, R.id.tv_car_content));
        assertEquals("车主售价：￥12.5万", text(activity, R.id.tv_car_money));
        assertEquals("3万公里", text(activity, R.id.tv_distance));
        assertEquals("武侯区", text(activity, R.id.tv_areas));
        assertEquals("车况良好", text(activity, R.id.tv_content));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_delete).getVisibility());

        View call = activity.findViewById(R.id.tv_order_reminder);
        call.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        Seed.confirm();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800005555", dial.getDataString());
    }

    @Test
    public void deletingOwnCarRemovesItFromMyUsedCars() {
        Auth auth = Backend.signIn();
        CarDriveActivityTest.sell(auth, "解放J6");
        UsedCarActivity myCars = Robolectric.buildActivity(UsedCarActivity.class).setup().get();
        RecyclerView list = myCars.findViewById(R.id.lv_used_car);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        CarDriveInfoActivity activity = open(mine(auth).get(0), true);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_contact).getVisibility());
        activity.findViewById(R.id.btn_delete).performClick();
        Seed.confirm();
        Backend.await(activity::isFinishing);
        assertTrue(mine(auth).isEmpty());
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
