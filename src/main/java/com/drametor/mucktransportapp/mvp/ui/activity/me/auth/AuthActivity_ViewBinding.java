/*
 * Binds the five MyItemTextView fields of AuthActivity to layout views and routes their clicks to
 * onViewClicked. The constructor looks each view up by id, stores it in the target's field, and
 * keeps its own reference so that unbind can detach the listener later. unbind nulls the target's
 * fields, clears every listener, and may run only once per instance.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener after the
   * target's fields have been nulled.
   */
  private View view2131231551;

  private View view2131231450;

  private View view2131231479;

  private View view2131231467;

  private View view2131231408;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set, or the id lookups fail.
   */
  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from source; castView
    // throws in the same way when the view is not a MyItemTextView.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", MyItemTextView.class);
    view2131231551 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", MyItemTextView.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cargo_owner, "field 'tvCargoOwner' and method 'onViewClicked'");
    target.tvCargoOwner = Utils.castView(view, R.id.tv_cargo_owner, "field 'tvCargoOwner'", MyItemTextView.class);
    view2131231479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_owner, "field 'tvCarOwner' and method 'onViewClicked'");
    target.tvCarOwner = Utils.castView(view, R.id.tv_car_owner, "field 'tvCarOwner'", MyItemTextView.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_absorptive_owner, "field 'tvAbsorptiveOwner' and method 'onViewClicked'");
    target.tvAbsorptiveOwner = Utils.castView(view, R.id.tv_absorptive_owner, "field 'tvAbsorptiveOwner'", MyItemTextView.class);
    view2131231408 = view;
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
    AuthActivity target = this.target;
    // A second call throws, since the first call sets target to null before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvCar = null;
    target.tvCargoOwner = null;
    target.tvCarOwner = null;
    target.tvAbsorptiveOwner = null;

    // Clearing the listeners drops the anonymous click handlers that refer to the activity through
    // target, so the views no longer reach it.
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231479.setOnClickListener(null);
    view2131231479 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
  }
}
