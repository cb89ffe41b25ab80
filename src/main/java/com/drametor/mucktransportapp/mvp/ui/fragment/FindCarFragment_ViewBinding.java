/*
 * Connects a FindCarFragment to its inflated layout. The constructor looks up each required view
 * in source, stores it in the fragment's fields and sends clicks on the two filter rows to
 * onViewClicked. unbind undoes all of this. The two row views are kept in this object's own fields
 * so that unbind can remove their listeners. Construction runs on the UI thread, and unbind works
 * only once per binding.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class FindCarFragment_ViewBinding implements Unbinder {
  private FindCarFragment target;

  private View view2131231063;

  private View view2131231064;

  @UiThread
  public FindCarFragment_ViewBinding(final FindCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The fragment field tvFindCar is bound to the tv_find_city checkbox.
    target.tvFindCar = Utils.findRequiredViewAsType(source, R.id.tv_find_city, "field 'tvFindCar'", CheckBox.class);
    target.tvFindScreen = Utils.findRequiredViewAsType(source, R.id.tv_find_screen, "field 'tvFindScreen'", CheckBox.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_find_car, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvFindCar = Utils.findRequiredViewAsType(source, R.id.lv_find_car, "field 'lvFindCar'", RecyclerView.class);
    // The row views are bound only for clicks and are not stored on the fragment. Both rows call
    // the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_find_city, "method 'onViewClicked'");
    view2131231063 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_screen, "method 'onViewClicked'");
    view2131231064 = view;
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
    FindCarFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvFindCar = null;
    target.tvFindScreen = null;
    target.llHeader = null;
    target.swipeRefreshLayout = null;
    target.lvFindCar = null;

    // Removing the anonymous listeners, which hold the fragment, stops these views from keeping it
    // reachable.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}
