/*
 * Binds a FindGoodsFragment to its inflated layout. The constructor looks up each required view,
 * stores typed references in the fragment's fields and routes clicks on five views to the
 * fragment's single onViewClicked. Each clickable view is also kept in one of this object's fields
 * so that unbind can detach it. unbind nulls the fragment's view fields, removes every listener
 * and clears target, so a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class FindGoodsFragment_ViewBinding implements Unbinder {
  private FindGoodsFragment target;

  private View view2131231732;

  private View view2131231527;

  private View view2131231063;

  private View view2131231065;

  private View view2131231064;

  @UiThread
  public FindGoodsFragment_ViewBinding(final FindGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The waybill and record texts are both a field and a click source, so they are looked up
    // once, then cast and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_waybill, "field 'tvWaybill' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView; the quoted text names the field in that
    // error.
    target.tvWaybill = Utils.castView(view, R.id.tv_waybill, "field 'tvWaybill'", TextView.class);
    view2131231732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_record, "field 'tvFindRecord' and method 'onViewClicked'");
    target.tvFindRecord = Utils.castView(view, R.id.tv_find_record, "field 'tvFindRecord'", TextView.class);
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views are bound as fields only; the header rows below are bound for clicks only.
    target.tvFindCity = Utils.findRequiredViewAsType(source, R.id.tv_find_city, "field 'tvFindCity'", CheckBox.class);
    target.tvFindSort = Utils.findRequiredViewAsType(source, R.id.tv_find_sort, "field 'tvFindSort'", CheckBox.class);
    target.tvFindScreen = Utils.findRequiredViewAsType(source, R.id.tv_find_screen, "field 'tvFindScreen'", CheckBox.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_find, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvFind = Utils.findRequiredViewAsType(source, R.id.lv_find, "field 'lvFind'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // The three filter rows share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_find_city, "method 'onViewClicked'");
    view2131231063 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens a picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_sort, "method 'onViewClicked'");
    view2131231065 = view;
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
    FindGoodsFragment target = this.target;
    // target is nulled before the views, so a repeated unbind fails here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWaybill = null;
    target.tvFindRecord = null;
    target.tvFindCity = null;
    target.tvFindSort = null;
    target.tvFindScreen = null;
    target.swipeRefreshLayout = null;
    target.lvFind = null;
    target.llHeader = null;

    // Removing listeners drops the anonymous objects that hold the fragment, so the views stop
    // keeping it reachable.
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}
