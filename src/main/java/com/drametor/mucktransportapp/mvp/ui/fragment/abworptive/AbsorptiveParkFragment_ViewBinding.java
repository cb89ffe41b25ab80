/*
 * Connects the views and click handlers of an AbsorptiveParkFragment's inflated layout and undoes
 * both on unbind. The constructor sets five view fields and routes taps on the city and screen
 * headers to onViewClicked. unbind clears the fields and removes both listeners, and it can run
 * only once.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.abworptive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class AbsorptiveParkFragment_ViewBinding implements Unbinder {
  private AbsorptiveParkFragment target;

  /**
   * Kept only so that unbind can remove the click listeners these header views hold.
   */
  private View llParkCityView;
  private View llParkScreenView;

  @UiThread
  public AbsorptiveParkFragment_ViewBinding(final AbsorptiveParkFragment target, View source) {
    this.target = target;

    View view;
    target.tvParkCity = Utils.findRequiredViewAsType(source, R.id.tv_park_city, "field 'tvParkCity'", CheckBox.class);
    target.tvParkScreen = Utils.findRequiredViewAsType(source, R.id.tv_park_screen, "field 'tvParkScreen'", CheckBox.class);
    target.lvPark = Utils.findRequiredViewAsType(source, R.id.lv_park, "field 'lvPark'", RecyclerView.class);
    target.swipePark = Utils.findRequiredViewAsType(source, R.id.swipe_park, "field 'swipePark'", SwipeRefreshLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_park_city, "method 'onViewClicked'");
    llParkCityView = view;
    // The debouncing listener ignores a second tap that lands before the first has been reset, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_park_screen, "method 'onViewClicked'");
    llParkScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptiveParkFragment target = this.target;
    // A null target means unbind already ran; the exception stops a second pass over views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParkCity = null;
    target.tvParkScreen = null;
    target.lvPark = null;
    target.swipePark = null;
    target.llHeader = null;

    // Removing the listeners cuts the path from each header view back to the fragment, so those
    // views no longer keep it reachable.
    llParkCityView.setOnClickListener(null);
    llParkCityView = null;
    llParkScreenView.setOnClickListener(null);
    llParkScreenView = null;
  }
}
