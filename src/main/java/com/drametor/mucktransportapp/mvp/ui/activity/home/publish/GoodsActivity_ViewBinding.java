/*
 * Finds the goods RecyclerView by id in the activity's window and stores it in lvGoods. unbind
 * clears that field and can run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // The one-argument form searches from the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target, View source) {
    this.target = target;

    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActivity target = this.target;
    // Calling unbind twice throws rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGoods = null;
  }
}
