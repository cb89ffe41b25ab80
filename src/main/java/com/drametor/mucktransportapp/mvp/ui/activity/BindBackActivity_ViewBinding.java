/*
 * Connects a BindBackActivity to the views of its layout. The constructor looks up the three
 * EditText fields and the bind button by id and stores each in the activity's field. Clicks on the
 * button go through a debouncing listener to onViewClicked. unbind reverses all of this and works
 * only once: a second call finds target null and throws.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class BindBackActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here marks the binding as already cleared.
   */
  private BindBackActivity target;

  private View btnBindBankView;

  @UiThread
  public BindBackActivity_ViewBinding(BindBackActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBackActivity_ViewBinding(final BindBackActivity target, View source) {
    this.target = target;

    View view;
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    // The untyped view is also kept in btnBindBankView so unbind can detach its listener without
    // going through the activity field, which it nulls first.
    view = Utils.findRequiredView(source, R.id.btn_bind_bank, "field 'btnBindBank' and method 'onViewClicked'");
    target.btnBindBank = Utils.castView(view, R.id.btn_bind_bank, "field 'btnBindBank'", TextView.class);
    btnBindBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountName = null;
    target.etBankName = null;
    target.etBankNo = null;
    target.btnBindBank = null;

    btnBindBankView.setOnClickListener(null);
    btnBindBankView = null;
  }
}
