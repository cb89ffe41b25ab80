/*
 * Connects InvoiceActivity's bound fields to the views in its layout and routes taps on the next
 * button to onClick; unbind undoes both. The one-argument constructor looks the views up under the
 * activity window's decor view.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View view2131231567;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has another type,
    // so the layout and the field declarations must agree.
    target.lvInvoice = Utils.findRequiredViewAsType(source, R.id.lv_invoice, "field 'lvInvoice'", RecyclerView.class);
    target.cbInvoiceAll = Utils.findRequiredViewAsType(source, R.id.cb_invoice_all, "field 'cbInvoiceAll'", CheckBox.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_next, "method 'onClick'");
    // The clicked view is kept only so unbind can remove its listener later.
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the activity's fields and the
    // listener are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInvoice = null;
    target.cbInvoiceAll = null;
    target.tvAllCount = null;

    view2131231567.setOnClickListener(null);
    view2131231567 = null;
  }
}
