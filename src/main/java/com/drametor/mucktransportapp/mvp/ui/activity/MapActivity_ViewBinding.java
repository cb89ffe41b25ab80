/*
 * Connects MapActivity to its layout by looking up the map, list, search bar, pin image and
 * confirm text by id into the activity's fields. Clicks on the confirm text, back button and
 * search bar all go to onViewClicked. Each clickable view is kept so unbind can detach its
 * listener; unbind also nulls the activity's fields and works only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.drametor.mucktransportapp.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View tvSureAddressView;
  private View ivBackView;
  private View llMapSearchView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Ids are looked up from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; tv_sure_address is both bound
    // as a field and given the click handler.
    view = Utils.findRequiredView(source, R.id.tv_sure_address, "field 'tvSureAddress' and method 'onViewClicked'");
    target.tvSureAddress = Utils.castView(view, R.id.tv_sure_address, "field 'tvSureAddress'", TextView.class);
    tvSureAddressView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not finish or launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map_search, "method 'onViewClicked'");
    llMapSearchView = view;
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
    MapActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSureAddress = null;
    target.mMapView = null;
    target.lvAddress = null;
    target.llSearch = null;
    target.ivPosition = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    tvSureAddressView.setOnClickListener(null);
    tvSureAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMapSearchView.setOnClickListener(null);
    llMapSearchView = null;
  }
}
