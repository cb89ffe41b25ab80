/*
 * Tests the screen that names a loading or receiving place and attaches a map point to it. A last
 * known network location near 30.64, 104.04 is set on the shadow LocationManager, so the map
 * screen has a position to work from. The test checks the hint passed in and the two refusals when
 * the name or the point is missing. It then picks from the map's address list, feeds the map's
 * result back, and checks that the finished screen returns the name, address, coordinates and a
 * city.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home job 18: naming a loading or receiving place and choosing its point on the map screen. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void namedPlaceComesBackWithMapPoint() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.6418);
        here.setLongitude(104.0434);
        // Gives the location a current timestamp rather than zero.
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        Bundle extras = new Bundle();
        extras.putString("hint", "请输入发货地点");
        AddAddressActivity screen = Screens.launch(AddAddressActivity.class, extras);
        assertEquals("请输入发货地点", screen.etLoadingSpot.getHint().toString());
        click(screen.tvRight);
        assertEquals("请输入装货地点名称", toast());
        screen.etLoadingSpot.setText("三号工地");
        click(screen.tvRight);
        assertEquals("请选择具体位置", toast());
        assertFalse(screen.isFinishing());

        // Screens.tap returns the intent the click started; it is opened as the map activity and
        // is also the request that the answer is matched to.
        Intent request = Screens.tap(screen, screen.tvPositionAddress);
        Activity map = Screens.open(request);
        Screens.list(map, R.id.lv_address);
        click(map.findViewById(R.id.tv_sure_address));
        // Hands the map's result back to the address screen, which fills tvPositionAddress from
        // it.
        Screens.answer(screen, request, map);
        String place = screen.tvPositionAddress.getText().toString();
        assertFalse(place.isEmpty());

        click(screen.tvRight);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("三号工地", result.getStringExtra("type"));
        assertEquals(place, result.getStringExtra("address"));
        // The 0.05 tolerance accepts any listed point near the set location, not only that exact
        // point.
        assertEquals(30.64, result.getDoubleExtra("lat", 0), 0.05);
        assertEquals(104.04, result.getDoubleExtra("lng", 0), 0.05);
        assertFalse(result.getStringExtra("city").isEmpty());
    }
}
