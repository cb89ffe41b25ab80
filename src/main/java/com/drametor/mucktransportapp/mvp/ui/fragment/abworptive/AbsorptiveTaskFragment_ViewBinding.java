/*
 * Connects AbsorptiveTaskFragment's fields to the views of an inflated layout and wires three
 * header containers to the fragment's single click handler. The constructor fills the six view
 * fields and installs the listeners. Until unbind runs, this object keeps the fragment and the
 * three clickable containers. unbind then clears the fragment's fields and detaches the listeners
 * so the fragment stops holding views after they are torn down.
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

public class AbsorptiveTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AbsorptiveTaskFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment itself has no field for this
   * container.
   */
  private View llTaskCityView;

  private View llTaskSortView;

  private View llTaskScreenView;

  @UiThread
  public AbsorptiveTaskFragment_ViewBinding(final AbsorptiveTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup must find the id in source and the view must have the given type, otherwise
    // ButterKnife throws with the quoted field name in the message.
    target.tvTaskCity = Utils.findRequiredViewAsType(source, R.id.tv_task_city, "field 'tvTaskCity'", CheckBox.class);
    target.tvTaskSort = Utils.findRequiredViewAsType(source, R.id.tv_task_sort, "field 'tvTaskSort'", CheckBox.class);
    target.tvTaskScreen = Utils.findRequiredViewAsType(source, R.id.tv_task_screen, "field 'tvTaskScreen'", CheckBox.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", RecyclerView.class);
    target.swipeTask = Utils.findRequiredViewAsType(source, R.id.swipe_task, "field 'swipeTask'", SwipeRefreshLayout.class);
    // The city, sort and screen containers all call the same onViewClicked, so the fragment must
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_task_city, "method 'onViewClicked'");
    llTaskCityView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_sort, "method 'onViewClicked'");
    llTaskSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_screen, "method 'onViewClicked'");
    llTaskScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptiveTaskFragment target = this.target;
    // Reading and nulling target before clearing fields makes unbind run once; a repeat call fails
    // here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskCity = null;
    target.tvTaskSort = null;
    target.tvTaskScreen = null;
    target.llHeader = null;
    target.lvTask = null;
    target.swipeTask = null;

    // Listeners are detached before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    llTaskCityView.setOnClickListener(null);
    llTaskCityView = null;
    llTaskSortView.setOnClickListener(null);
    llTaskSortView = null;
    llTaskScreenView.setOnClickListener(null);
    llTaskScreenView = null;
  }
}
