/*
 * Binds an OilCardActivity's right-hand title text, list and refresh layout by id, routes clicks
 * on that text to onViewClicked, and undoes all of it on unbind. Clicks go through
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession, so a fast
 * double tap starts the add-card screen once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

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

public class OilCardActivity_ViewBinding implements Unbinder {
  private OilCardActivity target;

  /**
   * Kept so unbind can remove the click listener; the target's own tvRight field is cleared
   * separately.
   */
  private View tvRightView;

  @UiThread
  public OilCardActivity_ViewBinding(OilCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilCardActivity_ViewBinding(final OilCardActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.lvOilCard = Utils.findRequiredViewAsType(source, R.id.lv_oil_card, "field 'lvOilCard'", RecyclerView.class);
    target.swOilCard = Utils.findRequiredViewAsType(source, R.id.sw_oil_card, "field 'swOilCard'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilCardActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.lvOilCard = null;
    target.swOilCard = null;

    // Removing the listener drops the reference to the activity that the anonymous click handler
    // holds.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
