/*
 * Binds RouteActivity's map view and two route labels, and sends taps on tv_route_nav to its
 * no-argument onViewClicked. The clickable view is kept here so unbind can remove its listener
 * after nulling the activity's fields. Every lookup is required, so a missing or mistyped view
 * throws while the binding is built.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.drametor.mucktransportapp.R;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  private View tvRouteNavView;

  @UiThread
  public RouteActivity_ViewBinding(RouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteActivity_ViewBinding(final RouteActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if map_route is absent or is not the 2D
    // MapView.
    target.mapRoute = Utils.findRequiredViewAsType(source, R.id.map_route, "field 'mapRoute'", MapView.class);
    target.tvRouteStart = Utils.findRequiredViewAsType(source, R.id.tv_route_start, "field 'tvRouteStart'", TextView.class);
    target.tvRouteEnd = Utils.findRequiredViewAsType(source, R.id.tv_route_end, "field 'tvRouteEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_route_nav, "method 'onViewClicked'");
    tvRouteNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteActivity target = this.target;
    // A second unbind always throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapRoute = null;
    target.tvRouteStart = null;
    target.tvRouteEnd = null;

    // Removing the listener ends its hold on the activity through the view tree.
    tvRouteNavView.setOnClickListener(null);
    tvRouteNavView = null;
  }
}
