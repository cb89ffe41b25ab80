/*
 * Looks up by id the five views FindAbsorptiveFragment uses for its task/park tab switcher and
 * assigns them to the fragment's fields. None of them gets a click listener, so unbind only has to
 * null those fields, after checking that it has not already run.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class FindAbsorptiveFragment_ViewBinding implements Unbinder {
  private FindAbsorptiveFragment target;

  @UiThread
  public FindAbsorptiveFragment_ViewBinding(FindAbsorptiveFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class throws
    // at bind time, with the field name in the message.
    target.rgAbsorptive = Utils.findRequiredViewAsType(source, R.id.rg_absorptive, "field 'rgAbsorptive'", RadioGroup.class);
    target.rbAbsorptiveTask = Utils.findRequiredViewAsType(source, R.id.rb_absorptive_task, "field 'rbAbsorptiveTask'", RadioButton.class);
    target.rbAbsorptivePark = Utils.findRequiredViewAsType(source, R.id.rb_absorptive_park, "field 'rbAbsorptivePark'", RadioButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FindAbsorptiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgAbsorptive = null;
    target.rbAbsorptiveTask = null;
    target.rbAbsorptivePark = null;
    target.toolbar = null;
    target.vp = null;
  }
}
