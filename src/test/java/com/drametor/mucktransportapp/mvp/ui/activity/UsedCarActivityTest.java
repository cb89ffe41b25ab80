/*
 * Checks that the used-car list shows only the signed-in user's cars. One car is sold under a
 * first account, a second sign-in sells another, and the list must settle at exactly one row
 * titled with the second car. Tapping that row must start the car detail screen with the boolean
 * "type" extra set to true.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsedCarActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void listsOnlyMyUsedCarsAndOpensThemAsMine() {
        CarDriveActivityTest.sell(Backend.signIn(), "别人的车");
        Auth auth = Backend.signIn();
        CarDriveActivityTest.sell(auth, "我的车");
        UsedCarActivity activity = Robolectric.buildActivity(UsedCarActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_used_car);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Robolectric does not lay the RecyclerView out by itself; measuring and laying it out in
        // a 1000 by 2000 area creates the child row read below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("我的车", ((TextView) list.getChildAt(0).findViewById(R.id.tv_used_car_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDriveInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("type", false));
    }
}
