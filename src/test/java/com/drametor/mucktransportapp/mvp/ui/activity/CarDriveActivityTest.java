/*
 * Exercises the used-car market list. A car is published straight through the service, then the
 * screen is searched with a unique key until exactly that car is listed. The test checks the row's
 * fields, follows its click into the detail screen, and picks a city that has no match so the list
 * empties. A second test checks that publishing is gated on car-owner certification. The
 * RecyclerView is measured and laid out before each read, because its rows are only bound after
 * layout.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Photos;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.UsedCarBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserdCarService;
import com.drametor.mucktransportapp.mvp.ui.activity.home.used.PublishUsedActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarDriveActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** Publishes a used car as the publish screen does. */
    static void sell(Auth auth, String title) {
        // The positional arguments follow the service's order. "3" and "12.5" appear on the row as
        // 3万公里 and ￥12.5万, and 武侯区 appears as the district.
        Seed.done(Backend.service(UserdCarService.class).add(auth.getId(), "", title, "车况良好", "13800005555", "3", "12.5", "武侯区"));
    }

    /**
     * Measuring and laying out into a 1000x3000 box makes the adapter bind visible rows, so
     * getChildAt can find them. The adapter is cast to the quick-adapter type for getData and
     * getHeaderLayoutCount.
     */
    private static BaseQuickAdapter<?, ?> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchesUsedCarsFiltersByCityAndOpensOne() {
        Auth auth = Backend.signIn();
        // A freshly generated phone number works as a key that only this test's title contains,
        // which is why the wait expects exactly one result.
        String key = Backend.newPhone();
        sell(auth, "东风" + key);
        SPUtils.getInstance().put("position", "武侯区"); // the located district
        CarDriveActivity activity = Robolectric.buildActivity(CarDriveActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_car_drive);
        TextView search = activity.findViewById(R.id.tv_search);
        search.setText(key);
        // The search runs on the keyboard's search action, so setting the text alone would not
        // reload the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> rows(list).getData().size() == 1);

        // Header views sit before data rows among the children, so the first data row is at the
        // header count.
        View row = list.getChildAt(rows(list).getHeaderLayoutCount());
        assertEquals("东风" + key, text(row, R.id.tv_used_car_title));
        // The car was published without photos, so the placeholder image is expected.
        assertEquals(R.mipmap.ic_placeholder, Photos.resource(row.findViewById(R.id.iv_used_car_img)));
        assertEquals("￥12.5万", text(row, R.id.tv_used_car_price));
        assertEquals("3万公里 武侯区", text(row, R.id.tv_used_car_info));
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDriveInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("东风" + key, detail.<UsedCarBean>getParcelableExtra("extra").getTitle());
        // type=false marks the car as someone else's; CarDriveInfoActivityTest shows that true
        // hides the contact bar and allows deletion.
        assertFalse(detail.getBooleanExtra("type", true));

        activity.findViewById(R.id.ll_city).performClick();
        // The city picker is started for a result with type 6.
        Intent city = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(6, city.getIntExtra("type", 0));
        shadowOf(activity).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("extra", "青羊区"));
        // The search key still applies, and the car was published in 武侯区, so choosing 青羊区 leaves
        // nothing to list.
        Backend.await(() -> rows(list).getData().isEmpty());
        assertEquals("青羊区", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void onlyACarOwnerMayPublish() {
        // This user holds no certification.
        Seed.signInAs(Backend.signIn());
        CarDriveActivity activity = Robolectric.buildActivity(CarDriveActivity.class).setup().get();
        activity.findViewById(R.id.btn_publish).performClick();
        // Idling the main looper lets posted work such as the toast or a start run before the
        // assertions.
        shadowOf(getMainLooper()).idle();
        assertEquals("请先通过车主认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same activity is reused, since the new sign-in is read on the next tap without
        // relaunching.
        Seed.signInAs(Seed.carOwner());
        activity.findViewById(R.id.btn_publish).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(PublishUsedActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
