/*
 * Opens OpenInvoiceActivity with one paid order's id and amount and submits it repeatedly. Each
 * missing input yields its own toast, in this order: title, region, then detailed address. The
 * region is chosen through three successive list dialogs, taking each one's preselected item. A
 * complete submit must finish with RESULT_OK and leave the owner with no invoiceable orders on the
 * server.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.mvp.model.api.service.OrderService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenInvoiceActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /**
     * Clicks commit and returns the latest toast, which names the first field still missing.
     */
    private static String submit(OpenInvoiceActivity form) {
        form.btnInvoiceCommit.performClick();
        Backend.await(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the preselected entry of the next province/city/county list. */
    private static void pickPreselected() {
        // A one-element array lets the lambda store the dialog it found, because captured locals
        // must be effectively final.
        AlertDialog[] shown = new AlertDialog[1];
        // Waits until a dialog both exists and is showing. Each level's dialog appears only after
        // the previous pick.
        Backend.await(() -> (shown[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && shown[0].isShowing());
        // Clicking the checked position picks whatever entry the list preselects.
        shadowOf(shown[0]).clickOnItem(shown[0].getListView().getCheckedItemPosition());
        // Waiting for the dialog to close keeps the next call from finding this same dialog again.
        Backend.await(() -> !shown[0].isShowing());
    }

    @Test
    public void everyFieldIsRequiredAndTheOrdersAreInvoiced() {
        Auth owner = InvoiceActivityTest.ownerWithPaidOrders(1);
        OrderService orders = Backend.service(OrderService.class);
        // With one paid order, the first entry of this owner's invoiceable list is that order.
        int order = orders.getInvoice(10, 1, owner.getId()).blockingFirst().getData().get(0).getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenInvoiceActivity.class)
                .putExtra("id", order + "").putExtra("extra", "400.00");
        OpenInvoiceActivity form = Robolectric.buildActivity(OpenInvoiceActivity.class, intent).setup().get();
        assertEquals("400.00", form.tvInvoiceMoney.getText().toString());
        assertEquals("请输入发票抬头", submit(form));

        int[] fields = {R.id.et_invoice_title, R.id.et_invoice_account, R.id.et_invoice_content, R.id.et_account_bank, R.id.et_account,
                R.id.et_phone, R.id.et_address, R.id.et_note, R.id.et_recipient_name, R.id.et_recipient_phone};
        // Each field gets a distinct value built from its resource id. Filling all ten still
        // leaves the region unset.
        for (int id : fields) ((EditText) form.findViewById(id)).setText("值" + id);
        assertEquals("请选择所在地区", submit(form));
        form.tvSelectAddress.performClick();
        // Three picks, for province, city and county, produce the combined text asserted next.
        for (int level = 0; level < 3; level++) pickPreselected();
        assertEquals("四川省成都市武侯区", form.tvSelectAddress.getText().toString());
        assertEquals("请输入详细地址", submit(form));

        form.etDetailedAddress.setText("天府大道100号");
        form.btnInvoiceCommit.performClick();
        Backend.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Once invoiced, the order no longer appears in getInvoice.
        assertTrue(orders.getInvoice(10, 1, owner.getId()).blockingFirst().getData().isEmpty());
    }
}
