/*
 * Checks that a signed-in user's coupon list shows two coupons with name, amount and an expiry in
 * a fixed format. row measures and lays out a RecyclerView so its view holders exist, and text
 * reads one TextView from a laid-out row. Both helpers have package access so other tests can
 * share them.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** A row of a list, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout. The exact 1080 by
        // 4000 size leaves room for the rows checked; a row that is not laid out would have no
        // holder and cause a null dereference here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void newUsersCouponsAreListed() {
        Backend.signIn();
        CouponActivity page = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Coupons load asynchronously, so the test waits until both are in the adapter.
        Backend.await(() -> page.couponAdapter.getData().size() == 2);
        assertEquals("新用户运费券", text(page.lvCoupon, 0, R.id.tv_coupon_name));
        assertEquals("¥20.0", text(page.lvCoupon, 0, R.id.tv_coupon_money));
        // The expiry depends on when the run happens, so only its format is checked: four-digit
        // year, month, day, hour and minute.
        assertTrue(text(page.lvCoupon, 0, R.id.tv_coupon_time).matches("有效期至：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("新用户押金券", text(page.lvCoupon, 1, R.id.tv_coupon_name));
    }
}
