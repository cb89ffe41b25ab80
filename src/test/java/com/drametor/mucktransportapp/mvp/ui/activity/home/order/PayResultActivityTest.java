/*
 * Launches the payment result screen through Seed with no extras and checks only that the toolbar
 * title shows the payment-failed text. No backend is started for this class, since nothing is
 * seeded.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.widget.TextView;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.mvp.ui.activity.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 37: the payment-failed page. */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {
    @Test
    public void showsPaymentFailed() {
        PayResultActivity screen = Seed.launch(PayResultActivity.class, null);
        assertEquals("支付失败", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
