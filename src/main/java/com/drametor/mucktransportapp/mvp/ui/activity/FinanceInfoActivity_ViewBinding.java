/*
 * Finds eight MyItemTextView children of FinanceInfoActivity's layout by resource id and stores
 * them in the activity's fields, then sets those fields back to null when unbind is called. The
 * lookups happen once, in the constructor. The activity reference is kept only until unbind, which
 * can succeed once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class FinanceInfoActivity_ViewBinding implements Unbinder {
  private FinanceInfoActivity target;

  @UiThread
  public FinanceInfoActivity_ViewBinding(FinanceInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceInfoActivity_ViewBinding(FinanceInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a MyItemTextView; the quoted field
    // name only appears in that error message.
    target.tvInfoMoeny = Utils.findRequiredViewAsType(source, R.id.tv_info_moeny, "field 'tvInfoMoeny'", MyItemTextView.class);
    target.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", MyItemTextView.class);
    target.tvInfoOrder = Utils.findRequiredViewAsType(source, R.id.tv_info_order, "field 'tvInfoOrder'", MyItemTextView.class);
    target.tvInfoCarNo = Utils.findRequiredViewAsType(source, R.id.tv_info_carNo, "field 'tvInfoCarNo'", MyItemTextView.class);
    target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", MyItemTextView.class);
    target.tvCarDrive = Utils.findRequiredViewAsType(source, R.id.tv_car_drive, "field 'tvCarDrive'", MyItemTextView.class);
    target.tvInfoMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_info_money_type, "field 'tvInfoMoneyType'", MyItemTextView.class);
    target.tvServiceMoeny = Utils.findRequiredViewAsType(source, R.id.tv_service_moeny, "field 'tvServiceMoeny'", MyItemTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceInfoActivity target = this.target;
    // On the first call target is set to null, so a repeated unbind throws here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoMoeny = null;
    target.tvInfoType = null;
    target.tvInfoOrder = null;
    target.tvInfoCarNo = null;
    target.tvCarOwner = null;
    target.tvCarDrive = null;
    target.tvInfoMoneyType = null;
    target.tvServiceMoeny = null;
  }
}
