/*
 * Connects AbsorptiveActivity's view fields and its order button click. The constructor looks up
 * each id under a root view and writes the result into the activity's field, and unbind undoes
 * this. The one-argument constructor uses the window's decor view as the root. Only
 * tv_order_reminder gets a listener, and it is kept in view2131231613 so that unbind can remove
 * it.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;

public class AbsorptiveActivity_ViewBinding implements Unbinder {
  private AbsorptiveActivity target;

  private View view2131231613;

  @UiThread
  public AbsorptiveActivity_ViewBinding(AbsorptiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsorptiveActivity_ViewBinding(final AbsorptiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    // After construction, every bound field is therefore non-null.
    target.tvAbsorptiveName = Utils.findRequiredViewAsType(source, R.id.tv_absorptive_name, "field 'tvAbsorptiveName'", TextView.class);
    target.tvAbsorptiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_absorptive_address, "field 'tvAbsorptiveAddress'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", MyItemTextView.class);
    target.tvAbsorptiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_absorptive_money, "field 'tvAbsorptiveMoney'", TextView.class);
    target.tvServiceOldPresent = Utils.findRequiredViewAsType(source, R.id.tv_service_old_present, "field 'tvServiceOldPresent'", TextView.class);
    target.tvServiceNewPresent = Utils.findRequiredViewAsType(source, R.id.tv_service_new_present, "field 'tvServiceNewPresent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_reminder, "field 'tvOrderReminder' and method 'onClick'");
    target.tvOrderReminder = Utils.castView(view, R.id.tv_order_reminder, "field 'tvOrderReminder'", TextView.class);
    view2131231613 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just passed on.
    // Other clicks go to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tagGoods = Utils.findRequiredViewAsType(source, R.id.tag_goods, "field 'tagGoods'", RecyclerView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptiveActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbsorptiveName = null;
    target.tvAbsorptiveAddress = null;
    target.tvGoodsName = null;
    target.tvAbsorptiveMoney = null;
    target.tvServiceOldPresent = null;
    target.tvServiceNewPresent = null;
    target.tvOrderReminder = null;
    target.tagGoods = null;
    target.tv_remark = null;

    // Removing the listener ends the anonymous listener's hold on the activity.
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
  }
}
