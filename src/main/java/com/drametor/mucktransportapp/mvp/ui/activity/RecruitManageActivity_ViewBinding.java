/*
 * Links RecruitManageActivity's annotated fields to the back button, the title bar, the radio
 * group, its two buttons and the ViewPager in its layout. It assigns them on construction and
 * nulls them in unbind.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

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

public class RecruitManageActivity_ViewBinding implements Unbinder {
  private RecruitManageActivity target;

  @UiThread
  public RecruitManageActivity_ViewBinding(RecruitManageActivity target) {
    // Uses the window decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitManageActivity_ViewBinding(RecruitManageActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.rbRecruitManage = Utils.findRequiredViewAsType(source, R.id.rb_recruit_manage, "field 'rbRecruitManage'", RadioButton.class);
    target.rbEmployManage = Utils.findRequiredViewAsType(source, R.id.rb_employ_manage, "field 'rbEmployManage'", RadioButton.class);
    target.rgManage = Utils.findRequiredViewAsType(source, R.id.rg_manage, "field 'rgManage'", RadioGroup.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitManageActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.rbRecruitManage = null;
    target.rbEmployManage = null;
    target.rgManage = null;
    target.rlTitle = null;
    target.vp = null;
  }
}
