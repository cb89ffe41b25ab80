/*
 * Wires PlaceManageActivity's views. It looks up the add button and the list by id, stores them
 * into the activity's fields and routes add-button clicks to onViewClicked; unbind reverses this
 * once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.place;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class PlaceManageActivity_ViewBinding implements Unbinder {
  private PlaceManageActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View tvRightView;

  @UiThread
  public PlaceManageActivity_ViewBinding(PlaceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceManageActivity_ViewBinding(final PlaceManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so the
    // add screen is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvPlace = Utils.findRequiredViewAsType(source, R.id.lv_place, "field 'lvPlace'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceManageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.lvPlace = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
