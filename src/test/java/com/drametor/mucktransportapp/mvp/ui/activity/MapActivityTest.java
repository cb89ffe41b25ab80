/*
 * Drives the map-based address picker in Robolectric against a faked GPS fix. openAt plants a last
 * known location on the shadow LocationManager, builds MapActivity and waits for the nearby-place
 * list to fill. The first test checks that the list is ordered by distance and that the confirm
 * button finishes with the tapped place as the result. The second test goes through
 * SearchCityActivity, hands the chosen tip back to the map, and expects the searched place to head
 * the list and be returned. rows reads the list adapter, and metres measures from the same fixed
 * point that openAt uses.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void placesAroundTheDeviceAreListedAndTheChosenOneGoesBack() {
        MapActivity map = openAt(30.6418, 104.0434);
        List<PoiItem> places = rows(map.findViewById(R.id.lv_address));
        // At least three rows are needed because the third one (index 2) is tapped below.
        assertTrue(places.size() > 2);
        // Only the first two rows are compared. metres measures from the same coordinates passed
        // to openAt, so the check holds only while both stay equal.
        assertTrue("the nearest first", metres(places.get(0)) <= metres(places.get(1)));

        Seed.click(Seed.row(map.findViewById(R.id.lv_address), 2));
        click(map, R.id.tv_sure_address);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The result comes back as a PoiItem under the "extra" key. Its title and latitude, to
        // within 1e-9, identify it as the tapped row.
        PoiItem chosen = shadowOf(map).getResultIntent().getParcelableExtra("extra");
        assertEquals(places.get(2).getTitle(), chosen.getTitle());
        assertEquals(places.get(2).getLatLonPoint().getLatitude(), chosen.getLatLonPoint().getLatitude(), 1e-9);
    }

    @Test
    public void aSearchedPlaceListsItsSurroundings() {
        MapActivity map = openAt(30.6418, 104.0434);
        click(map, R.id.ll_map_search);
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(SearchCityActivity.class.getName(), search.intent.getComponent().getClassName());

        SearchCityActivity tips = Robolectric.buildActivity(SearchCityActivity.class, search.intent).setup().get();
        ((TextView) tips.findViewById(R.id.et_search)).setText("春熙");
        RecyclerView tipList = tips.findViewById(R.id.lv_search);
        Backend.await(() -> !((BaseQuickAdapter<?, ?>) tipList.getAdapter()).getData().isEmpty());
        Seed.click(Seed.row(tipList, 0));
        assertTrue(tips.isFinishing());
        Intent picked = shadowOf(tips).getResultIntent();
        assertEquals("春熙路", ((Tip) picked.getParcelableExtra("extra")).getName());

        // Replays the search screen's result into the map with the same request intent, as if the
        // user had come back from that screen.
        shadowOf(map).receiveResult(search.intent, Activity.RESULT_OK, picked);
        // Waits until the searched place is the first row, which is the one the confirm button
        // then returns.
        Backend.await(() -> rows(map.findViewById(R.id.lv_address)).get(0).getTitle().equals("春熙路"));
        click(map, R.id.tv_sure_address);
        assertEquals("春熙路", ((PoiItem) shadowOf(map).getResultIntent().getParcelableExtra("extra")).getTitle());
    }

    private static MapActivity openAt(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Set before the activity is built, so the location is already there when the activity
        // starts up.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent()).setup().get();
        Backend.await(() -> !rows(map.findViewById(R.id.lv_address)).isEmpty());
        return map;
    }

    /**
     * Distance in metres from the hard-coded point both tests open at, computed by
     * Location.distanceBetween into a one-element array.
     */
    private static float metres(PoiItem place) {
        float[] result = new float[1];
        Location.distanceBetween(30.6418, 104.0434, place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude(), result);
        return result[0];
    }

    @SuppressWarnings("unchecked")
    private static List<PoiItem> rows(RecyclerView list) {
        return ((BaseQuickAdapter<PoiItem, ?>) list.getAdapter()).getData();
    }
}
