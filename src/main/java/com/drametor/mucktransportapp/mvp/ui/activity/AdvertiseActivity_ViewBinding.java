/*
 * Binds AdvertiseActivity's view fields by id from a source view and routes clicks on the back,
 * publish and city views to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. unbind clears the fields and click listeners and may run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class AdvertiseActivity_ViewBinding implements Unbinder {
  private AdvertiseActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the fields are
   * cleared.
   */
  private View ivBackView;

  private View btnPublishView;

  private View tvCityView;

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseActivity_ViewBinding(final AdvertiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, using the description to name
    // the field and method in the error; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.lvAdvertise = Utils.findRequiredViewAsType(source, R.id.lv_advertise, "field 'lvAdvertise'", RecyclerView.class);
    target.swipeAdvertise = Utils.findRequiredViewAsType(source, R.id.swipe_advertise, "field 'swipeAdvertise'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", ImageView.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabAdvertise = Utils.findRequiredViewAsType(source, R.id.tab_advertise, "field 'tabAdvertise'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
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
    AdvertiseActivity target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.lvAdvertise = null;
    target.swipeAdvertise = null;
    target.btnPublish = null;
    target.tabAdvertise = null;
    target.tvCity = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
