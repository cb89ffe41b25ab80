/*
 * Connects TimeActivity's layout to its fields and click handler. The start and end fields are
 * stored into the activity, and those two plus the confirm button all forward clicks to the single
 * onViewClicked, which switches on the view id. unbind drops the field references and detaches all
 * three listeners, and runs only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class TimeActivity_ViewBinding implements Unbinder {
  private TimeActivity target;

  /**
   * These three view references exist only so unbind can remove their listeners; the confirm
   * button has no field in the activity.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvSureTimeView;

  @UiThread
  public TimeActivity_ViewBinding(TimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can tell the three buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up but not stored in the activity, because only its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_sure_time, "method 'onViewClicked'");
    tvSureTimeView = view;
    // Debounced like the others, so a quick double tap on confirm does not run the confirm checks
    // twice.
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
    TimeActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;

    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSureTimeView.setOnClickListener(null);
    tvSureTimeView = null;
  }
}
