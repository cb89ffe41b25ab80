/*
 * Tests the area picker. It lists the areas the server returns for the "type" in its intent. The
 * chosen name comes back as RESULT_OK under "extra", whether the user taps a list row or the
 * remembered district stored under "position".
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.AreasBean;
import com.drametor.mucktransportapp.mvp.model.api.service.ConsumtiveService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static com.drametor.mucktransportapp.mvp.ui.activity.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Clearing the shared preferences keeps values from other tests out; the remembered district
     * is then set to 青羊区 for both tests.
     */
    @Before
    public void rememberedDistrict() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("position", "青羊区");
    }

    @Test
    public void theServersAreasAreListedAndTheTappedOneGoesBack() {
        CityActivity screen = Robolectric.buildActivity(CityActivity.class, new Intent().putExtra("type", 4)).setup().get();
        // The same list is fetched directly with type 4, as in the intent, to give the expected
        // order and count.
        List<String> areas = Backend.service(ConsumtiveService.class).consumtiveAreas(4).blockingFirst().getData()
                .stream().map(AreasBean::getAreas).collect(Collectors.toList());
        RecyclerView list = screen.findViewById(R.id.lv_city);
        // The adapter can still be null before the async load sets it, so the null check guards
        // the count.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == areas.size());
        // Row 2 has to exist, so at least three areas are required.
        assertTrue(areas.size() > 2);

        // Returning areas.get(2) shows that the rows keep the server's order.
        Seed.click(Seed.row(list, 2));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(areas.get(2), shadowOf(screen).getResultIntent().getStringExtra("extra"));
    }

    @Test
    public void theRememberedDistrictCanBeTakenAsIs() {
        // Type 6 is the value CarDriveActivity uses when it opens this picker.
        CityActivity screen = Robolectric.buildActivity(CityActivity.class, new Intent().putExtra("type", 6)).setup().get();
        assertEquals("青羊区", ((TextView) screen.findViewById(R.id.tv_now_city)).getText().toString());
        click(screen, R.id.tv_now_city);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("青羊区", shadowOf(screen).getResultIntent().getStringExtra("extra"));
    }
}
