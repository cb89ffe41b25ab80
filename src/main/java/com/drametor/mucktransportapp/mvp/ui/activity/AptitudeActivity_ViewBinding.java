/*
 * Binds lvImage by id from the given source view, or from the window's decor view when only the
 * activity is passed. unbind nulls the field and throws IllegalStateException if called a second
 * time.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class AptitudeActivity_ViewBinding implements Unbinder {
  private AptitudeActivity target;

  @UiThread
  public AptitudeActivity_ViewBinding(AptitudeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudeActivity_ViewBinding(AptitudeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if lv_image is missing or is not a RecyclerView.
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AptitudeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvImage = null;
  }
}
