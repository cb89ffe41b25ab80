/*
 * Binds AddAddressActivity's annotated views to the inflated layout and routes clicks on the
 * confirm and position views to onViewClicked. The one-argument constructor binds against the
 * window's decor view, so the activity's content must already be set. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * These views are kept so that unbind can detach their click listeners after the target fields
   * are nulled.
   */
  private View tvRightView;
  private View tvPositionAddressView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the id is absent from the layout, rather
    // than leaving tvRight null.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // A debouncing listener ignores repeat taps until the current one has been handled, so a
    // double tap cannot open MapActivity twice or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoadingSpot = Utils.findRequiredViewAsType(source, R.id.et_loading_spot, "field 'etLoadingSpot'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_position_address, "field 'tvPositionAddress' and method 'onViewClicked'");
    target.tvPositionAddress = Utils.castView(view, R.id.tv_position_address, "field 'tvPositionAddress'", TextView.class);
    tvPositionAddressView = view;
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
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null its views.
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etLoadingSpot = null;
    target.tvPositionAddress = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvPositionAddressView.setOnClickListener(null);
    tvPositionAddressView = null;
  }
}
