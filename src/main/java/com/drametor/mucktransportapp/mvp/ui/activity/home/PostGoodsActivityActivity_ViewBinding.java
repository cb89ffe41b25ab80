/*
 * Looks up the six views that PostGoodsActivityActivity declares and assigns them to its fields,
 * failing on any missing id. No click listeners are attached here; initData wires the radio group,
 * pager and back view itself. unbind nulls the fields once and throws if called again.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class PostGoodsActivityActivity_ViewBinding implements Unbinder {
  private PostGoodsActivityActivity target;

  @UiThread
  public PostGoodsActivityActivity_ViewBinding(PostGoodsActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostGoodsActivityActivity_ViewBinding(PostGoodsActivityActivity target, View source) {
    this.target = target;

    target.rbCome = Utils.findRequiredViewAsType(source, R.id.rb_come, "field 'rbCome'", RadioButton.class);
    target.rbJoin = Utils.findRequiredViewAsType(source, R.id.rb_join, "field 'rbJoin'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // The field named back is bound to toolbar_backs, not toolbar_back. initData uses this pair to
    // hide one view and show the other.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostGoodsActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCome = null;
    target.rbJoin = null;
    target.rgType = null;
    target.vp = null;
    target.toolbarBack = null;
    target.back = null;
  }
}
