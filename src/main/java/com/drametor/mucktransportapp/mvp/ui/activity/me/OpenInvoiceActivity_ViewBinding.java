/*
 * Connects OpenInvoiceActivity's fifteen bound fields to the views in its layout, and routes taps
 * on the region label and on the commit button to onViewClicked, which tells them apart by view
 * id. unbind clears every field and both listeners and can run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class OpenInvoiceActivity_ViewBinding implements Unbinder {
  private OpenInvoiceActivity target;

  /**
   * The two views that carry click listeners, kept so that unbind can detach them.
   */
  private View view2131231669;

  private View view2131230790;

  @UiThread
  public OpenInvoiceActivity_ViewBinding(OpenInvoiceActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent or has another
    // type, so the layout must provide every id bound here.
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    target.etInvoiceAccount = Utils.findRequiredViewAsType(source, R.id.et_invoice_account, "field 'etInvoiceAccount'", EditText.class);
    target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.etAccountBank = Utils.findRequiredViewAsType(source, R.id.et_account_bank, "field 'etAccountBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'etRecipientName'", EditText.class);
    target.etRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phone, "field 'etRecipientPhone'", EditText.class);
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // then given the listener, so the field and the listener share the same object.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view2131231669 = view;
    // The debouncing listener ignores taps that follow too quickly after one it has just handled,
    // so a fast double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    // The commit button is bound the same way as the region label, as both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_invoice_commit, "field 'btnInvoiceCommit' and method 'onViewClicked'");
    target.btnInvoiceCommit = Utils.castView(view, R.id.btn_invoice_commit, "field 'btnInvoiceCommit'", Button.class);
    view2131230790 = view;
    // Commit is debounced in the same way, which limits duplicate submissions from a rapid double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInvoiceActivity target = this.target;
    // Calling unbind twice throws. The target is cleared before its fields, so the binding drops
    // its hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceType = null;
    target.etInvoiceTitle = null;
    target.etInvoiceAccount = null;
    target.etInvoiceContent = null;
    target.tvInvoiceMoney = null;
    target.etAccountBank = null;
    target.etAccount = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etNote = null;
    target.etRecipientName = null;
    target.etRecipientPhone = null;
    target.tvSelectAddress = null;
    target.etDetailedAddress = null;
    target.btnInvoiceCommit = null;

    // Removing the listeners releases the anonymous classes, which capture the target activity.
    view2131231669.setOnClickListener(null);
    view2131231669 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
