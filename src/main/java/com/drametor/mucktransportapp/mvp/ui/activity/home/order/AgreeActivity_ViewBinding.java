/*
 * Binds AgreeActivity's list, refresh layout and two action buttons to views found under a root
 * view, and sends both buttons' clicks to onViewClicked through debouncing listeners. The
 * constructor fills the activity's fields and keeps the button views. unbind clears those fields,
 * detaches the listeners and may run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class AgreeActivity_ViewBinding implements Unbinder {
  private AgreeActivity target;

  private View view2131231660;

  private View view2131231428;

  @UiThread
  public AgreeActivity_ViewBinding(AgreeActivity target) {
    // When no root is given, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeActivity_ViewBinding(final AgreeActivity target, View source) {
    this.target = target;

    View view;
    target.lvAgreee = Utils.findRequiredViewAsType(source, R.id.lv_agreee, "field 'lvAgreee'", RecyclerView.class);
    target.swipeAgree = Utils.findRequiredViewAsType(source, R.id.swipe_agree, "field 'swipeAgree'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refaued_employ, "field 'tvRefauedEmploy' and method 'onViewClicked'");
    target.tvRefauedEmploy = Utils.castView(view, R.id.tv_refaued_employ, "field 'tvRefauedEmploy'", TextView.class);
    // Kept so that unbind can remove the listener after the activity's fields are cleared.
    view2131231660 = view;
    // Debouncing ignores a click that arrives before the previous one is re-enabled on the main
    // thread, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_employ, "field 'tvAgreeEmploy' and method 'onViewClicked'");
    target.tvAgreeEmploy = Utils.castView(view, R.id.tv_agree_employ, "field 'tvAgreeEmploy'", TextView.class);
    view2131231428 = view;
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
    AgreeActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAgreee = null;
    target.swipeAgree = null;
    target.tvRefauedEmploy = null;
    target.tvAgreeEmploy = null;

    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
  }
}
