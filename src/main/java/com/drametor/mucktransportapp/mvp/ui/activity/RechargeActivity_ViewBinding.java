/*
 * Connects RechargeActivity's amount field, balance text and confirm button to its layout, and
 * sends clicks on the balance text and the button to onViewClicked through debounced listeners.
 * Views are looked up under the given root, or under the window's decor view, and a missing or
 * mistyped view throws. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind sets the activity's fields to null and throws if it is called a second time.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * These two fields hold the balance text and the confirm button, used only by unbind.
   */
  private View view2131231599;

  private View view2131230789;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.etExchargeMoney = Utils.findRequiredViewAsType(source, R.id.et_excharge_money, "field 'etExchargeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_my_balance, "field 'tvMyBalance' and method 'onViewClicked'");
    target.tvMyBalance = Utils.castView(view, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_excharge, "field 'btnExcharge' and method 'onViewClicked'");
    target.btnExcharge = Utils.castView(view, R.id.btn_excharge, "field 'btnExcharge'", TextView.class);
    view2131230789 = view;
    // Debounced like the balance text, so repeated fast taps produce one toast.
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
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExchargeMoney = null;
    target.tvMyBalance = null;
    target.btnExcharge = null;

    view2131231599.setOnClickListener(null);
    view2131231599 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
