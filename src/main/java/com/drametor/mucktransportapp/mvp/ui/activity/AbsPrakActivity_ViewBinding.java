/*
 * Connects AbsPrakActivity's annotated fields and its click handler to views in the inflated
 * layout, and disconnects them again. The constructor looks up eleven views by id and stores each
 * one in its activity field. For the phone icon and the qualification row it also keeps the view
 * here and attaches a listener that calls onViewClicked. unbind undoes all of this exactly once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.MyItemTextView;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class AbsPrakActivity_ViewBinding implements Unbinder {
  private AbsPrakActivity target;

  private View tvAbsorptivePhoneView;

  private View tvAptitudeView;

  @UiThread
  public AbsPrakActivity_ViewBinding(AbsPrakActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsPrakActivity_ViewBinding(final AbsPrakActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // named type, and puts the quoted field name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.lvAbs = Utils.findRequiredViewAsType(source, R.id.lv_abs, "field 'lvAbs'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ShapeImageView.class);
    target.tvAbsorptiveName = Utils.findRequiredViewAsType(source, R.id.tv_absorptive_name, "field 'tvAbsorptiveName'", TextView.class);
    target.tvAbsorptiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_absorptive_status, "field 'tvAbsorptiveStatus'", TextView.class);
    target.tvAbsorptiveWarn = Utils.findRequiredViewAsType(source, R.id.tv_absorptive_warn, "field 'tvAbsorptiveWarn'", TextView.class);
    target.tvAbsorptiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_absorptive_address, "field 'tvAbsorptiveAddress'", TextView.class);
    // These two views are looked up and cast in separate steps because the raw view is also kept
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_absorptive_phone, "field 'tvAbsorptivePhone' and method 'onViewClicked'");
    target.tvAbsorptivePhone = Utils.castView(view, R.id.tv_absorptive_phone, "field 'tvAbsorptivePhone'", ImageView.class);
    tvAbsorptivePhoneView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aptitude, "field 'tvAptitude' and method 'onViewClicked'");
    target.tvAptitude = Utils.castView(view, R.id.tv_aptitude, "field 'tvAptitude'", MyItemTextView.class);
    tvAptitudeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAcceptGoods = Utils.findRequiredViewAsType(source, R.id.tv_accept_goods, "field 'tvAcceptGoods'", TextView.class);
    target.tvRefuseGoods = Utils.findRequiredViewAsType(source, R.id.tv_refuse_goods, "field 'tvRefuseGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsPrakActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lvAbs = null;
    target.banner = null;
    target.tvAbsorptiveName = null;
    target.tvAbsorptiveStatus = null;
    target.tvAbsorptiveWarn = null;
    target.tvAbsorptiveAddress = null;
    target.tvAbsorptivePhone = null;
    target.tvAptitude = null;
    target.tvAcceptGoods = null;
    target.tvRefuseGoods = null;

    // The listeners are removed so the views no longer reach the activity through their click
    // handlers.
    tvAbsorptivePhoneView.setOnClickListener(null);
    tvAbsorptivePhoneView = null;
    tvAptitudeView.setOnClickListener(null);
    tvAptitudeView = null;
  }
}
