/*
 * Connects an order-details screen to its layout. The constructor finds each required view by id
 * under a root view, casts it to the field's type and stores it on the activity. For four
 * clickable views it also sets a debouncing listener that forwards to the activity's onClick.
 * Those four views are kept in fields of this binder so unbind can detach their listeners later.
 * unbind must follow the constructor and works once: it nulls the activity's view fields, then
 * removes and forgets the listeners.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private OrderInfoActivity target;

  /**
   * Holds the tv_contact_driver view so unbind can remove its click listener; the next three
   * fields do the same for tv_contact_terrace, iv_come_phone and iv_in_phone.
   */
  private View view2131231492;

  private View view2131231495;

  private View view2131230973;

  private View view2131230993;

  /**
   * Searches under the window's decor view, so the activity must already have set its content
   * view, or the required lookups below throw.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // under source or the view is not of the stated type. A layout that drops any of these ids
    // therefore fails at bind time.
    target.lvFindTag = Utils.findRequiredViewAsType(source, R.id.lv_find_tag, "field 'lvFindTag'", RecyclerView.class);
    // A clickable view is fetched untyped first so the same View object can be cast into its field
    // and also given a listener; the description names both the field and onClick for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_contact_driver, "field 'tvContactDriver' and method 'onClick'");
    target.tvContactDriver = Utils.castView(view, R.id.tv_contact_driver, "field 'tvContactDriver'", TextView.class);
    view2131231492 = view;
    // The clicked view p0 is passed through, so target.onClick must tell the four sources apart,
    // for example by p0.getId(). DebouncingOnClickListener ignores further clicks until a
    // re-enable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the driver view; both listeners forward to the one onClick.
    view = Utils.findRequiredView(source, R.id.tv_contact_terrace, "field 'tvContactTerrace' and method 'onClick'");
    target.tvContactTerrace = Utils.castView(view, R.id.tv_contact_terrace, "field 'tvContactTerrace'", TextView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head and logo images must be ShapeImageView in the layout; a plain ImageView at these
    // ids makes the type check throw.
    target.ivEmployHead = Utils.findRequiredViewAsType(source, R.id.iv_employ_head, "field 'ivEmployHead'", ShapeImageView.class);
    target.tvEmployName = Utils.findRequiredViewAsType(source, R.id.tv_employ_name, "field 'tvEmployName'", TextView.class);
    target.tvEmployRequest = Utils.findRequiredViewAsType(source, R.id.tv_employ_request, "field 'tvEmployRequest'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvGoodsTime'", TextView.class);
    target.tvCarCondition = Utils.findRequiredViewAsType(source, R.id.tv_car_condition, "field 'tvCarCondition'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.deliveryContactRadio = Utils.findRequiredViewAsType(source, R.id.delivery_contact_radio, "field 'deliveryContactRadio'", TextView.class);
    target.ivComeLogo = Utils.findRequiredViewAsType(source, R.id.iv_come_logo, "field 'ivComeLogo'", ShapeImageView.class);
    target.tvComePlace = Utils.findRequiredViewAsType(source, R.id.tv_come_place, "field 'tvComePlace'", TextView.class);
    target.tvComeAddress = Utils.findRequiredViewAsType(source, R.id.tv_come_address, "field 'tvComeAddress'", TextView.class);
    target.receivingContactRadio = Utils.findRequiredViewAsType(source, R.id.receiving_contact_radio, "field 'receivingContactRadio'", TextView.class);
    target.ivInLogo = Utils.findRequiredViewAsType(source, R.id.iv_in_logo, "field 'ivInLogo'", ShapeImageView.class);
    target.tvInPlace = Utils.findRequiredViewAsType(source, R.id.tv_in_place, "field 'tvInPlace'", TextView.class);
    target.tvInAddress = Utils.findRequiredViewAsType(source, R.id.tv_in_address, "field 'tvInAddress'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // llCome and llIn are containers bound without listeners.
    target.llCome = Utils.findRequiredViewAsType(source, R.id.ll_come, "field 'llCome'", LinearLayout.class);
    // The two phone icons are ImageView fields. Each gets its own listener instance, and all of
    // these listeners forward to onClick.
    view = Utils.findRequiredView(source, R.id.iv_come_phone, "field 'ivComePhone' and method 'onClick'");
    target.ivComePhone = Utils.castView(view, R.id.iv_come_phone, "field 'ivComePhone'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_in_phone, "field 'ivInPhone' and method 'onClick'");
    target.ivInPhone = Utils.castView(view, R.id.iv_in_phone, "field 'ivInPhone'", ImageView.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    // The ids btn_order_0 to btn_order_5 are bound as TextView, so the layout views may be
    // TextView or any subclass such as Button.
    target.tvOrderStatus0 = Utils.findRequiredViewAsType(source, R.id.btn_order_0, "field 'tvOrderStatus0'", TextView.class);
    target.tvOrderStatus1 = Utils.findRequiredViewAsType(source, R.id.btn_order_1, "field 'tvOrderStatus1'", TextView.class);
    target.tvOrderStatus2 = Utils.findRequiredViewAsType(source, R.id.btn_order_2, "field 'tvOrderStatus2'", TextView.class);
    target.tvOrderStatus3 = Utils.findRequiredViewAsType(source, R.id.btn_order_3, "field 'tvOrderStatus3'", TextView.class);
    target.tvOrderStatus4 = Utils.findRequiredViewAsType(source, R.id.btn_order_4, "field 'tvOrderStatus4'", TextView.class);
    target.tvOrderStatus5 = Utils.findRequiredViewAsType(source, R.id.btn_order_5, "field 'tvOrderStatus5'", TextView.class);
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    target.tvCarContent = Utils.findRequiredViewAsType(source, R.id.tv_car_content, "field 'tvCarContent'", TextView.class);
    target.llIn = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'llIn'", LinearLayout.class);
    target.tvCarStutus = Utils.findRequiredViewAsType(source, R.id.tv_car_stutus, "field 'tvCarStutus'", TextView.class);
    target.tvCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tvCheckUser'", TextView.class);
    target.tvDeliverUser = Utils.findRequiredViewAsType(source, R.id.tv_deliver_user, "field 'tvDeliverUser'", TextView.class);
    target.tvDeliveryUser = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'tvDeliveryUser'", TextView.class);
    target.tvPayHandleUser = Utils.findRequiredViewAsType(source, R.id.tv_pay_handle_user, "field 'tvPayHandleUser'", TextView.class);
    target.ll_order_head = Utils.findRequiredViewAsType(source, R.id.ll_order_head, "field 'll_order_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first; the rest of the method works on the local copy.
    this.target = null;

    // Nulling each field stops the activity from holding the views after unbind. Code that reads
    // these fields afterwards gets null.
    target.lvFindTag = null;
    target.tvContactDriver = null;
    target.tvContactTerrace = null;
    target.ivEmployHead = null;
    target.tvEmployName = null;
    target.tvEmployRequest = null;
    target.tvGoodsType = null;
    target.tvGoodsTime = null;
    target.tvCarCondition = null;
    target.tvWorkTime = null;
    target.tvRemark = null;
    target.deliveryContactRadio = null;
    target.ivComeLogo = null;
    target.tvComePlace = null;
    target.tvComeAddress = null;
    target.receivingContactRadio = null;
    target.ivInLogo = null;
    target.tvInPlace = null;
    target.tvInAddress = null;
    target.tvCreateTime = null;
    target.tvOrderNo = null;
    target.llCome = null;
    target.ivComePhone = null;
    target.ivInPhone = null;
    target.tvGoodsMoney = null;
    target.tvOrderStatus0 = null;
    target.tvOrderStatus1 = null;
    target.tvOrderStatus2 = null;
    target.tvOrderStatus3 = null;
    target.tvOrderStatus4 = null;
    target.tvOrderStatus5 = null;
    target.tvStatusContent = null;
    target.tvCarContent = null;
    target.llIn = null;
    target.tvCarStutus = null;
    target.tvCheckUser = null;
    target.tvDeliverUser = null;
    target.tvDeliveryUser = null;
    target.tvPayHandleUser = null;
    target.ll_order_head = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity. The fields are then nulled so this binder holds no views either.
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
