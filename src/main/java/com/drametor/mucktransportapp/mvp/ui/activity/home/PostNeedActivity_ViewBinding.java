/*
 * Binds the views of a PostNeedActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's one onViewClicked handler; unbind later undoes all of it. The
 * constructor looks up each view by id under a root view and casts it to the field's type. It also
 * keeps its own references to the clickable views so unbind can detach their listeners. unbind may
 * run only once per binding, because a second call throws.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.widget.ShapeImageView;

public class PostNeedActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private PostNeedActivity target;

  /**
   * These five references exist only so unbind can remove click listeners after the activity's own
   * fields have already been nulled.
   */
  private View btnSurePostView;
  private View rlDeliverAddressView;
  private View llSelectTimeView;
  private View tvAddContactView;
  private View ivSendGoodsImgView;

  @UiThread
  public PostNeedActivity_ViewBinding(PostNeedActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // The layout must already be set, since a required id that is not found makes the lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostNeedActivity_ViewBinding(final PostNeedActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception message if the view is missing or has the wrong
    // type. The view is found once, then cast and given a listener on that same instance.
    view = Utils.findRequiredView(source, R.id.btn_sure_post, "field 'btnSurePost' and method 'onViewClicked'");
    target.btnSurePost = Utils.castView(view, R.id.btn_sure_post, "field 'btnSurePost'", Button.class);
    btnSurePostView = view;
    // The debouncing listener drops a rapid repeat click instead of handling it twice, for example
    // a double tap on the post button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views call this same method with the clicked view, so onViewClicked
        // has to tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.llAddGoods = Utils.findRequiredViewAsType(source, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.tvPositionAddress = Utils.findRequiredViewAsType(source, R.id.tv_position_address, "field 'tvPositionAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_deliver_address, "field 'rlDeliverAddress' and method 'onViewClicked'");
    target.rlDeliverAddress = Utils.castView(view, R.id.rl_deliver_address, "field 'rlDeliverAddress'", RelativeLayout.class);
    rlDeliverAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_arrow, "field 'ivSelectArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbDealGoods = Utils.findRequiredViewAsType(source, R.id.rb_deal_goods, "field 'rbDealGoods'", RadioButton.class);
    target.rbDealAbsorptive = Utils.findRequiredViewAsType(source, R.id.rb_deal_absorptive, "field 'rbDealAbsorptive'", RadioButton.class);
    target.rgDeal = Utils.findRequiredViewAsType(source, R.id.rg_deal, "field 'rgDeal'", RadioGroup.class);
    target.etRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkContent'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "field 'tvAddContact' and method 'onViewClicked'");
    target.tvAddContact = Utils.castView(view, R.id.tv_add_contact, "field 'tvAddContact'", TextView.class);
    tvAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_goods_img, "field 'ivSendGoodsImg' and method 'onViewClicked'");
    target.ivSendGoodsImg = Utils.castView(view, R.id.iv_send_goods_img, "field 'ivSendGoodsImg'", ShapeImageView.class);
    ivSendGoodsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etStationNo = Utils.findRequiredViewAsType(source, R.id.et_station_no, "field 'etStationNo'", EditText.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    // The field back is bound to toolbar_backs, a different id from the one bound to toolbarBack;
    // both must exist in the layout.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_backs, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostNeedActivity target = this.target;
    // Calling unbind twice, or after the target was cleared, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the guard above, even though the steps
    // below cannot be repeated.
    this.target = null;

    target.btnSurePost = null;
    target.llAddGoods = null;
    target.tvPositionName = null;
    target.tvPositionAddress = null;
    target.rlDeliverAddress = null;
    target.tvSelectTime = null;
    target.ivSelectArrow = null;
    target.llSelectTime = null;
    target.rbDealGoods = null;
    target.rbDealAbsorptive = null;
    target.rgDeal = null;
    target.etRemarkContent = null;
    target.llContact = null;
    target.tvAddContact = null;
    target.ivSendGoodsImg = null;
    target.etStationNo = null;
    target.toolbarBack = null;
    target.back = null;

    // Removing the listeners matters because each anonymous listener holds the activity. A view
    // that outlives this binding would otherwise keep the activity reachable and could still call
    // onViewClicked.
    btnSurePostView.setOnClickListener(null);
    btnSurePostView = null;
    rlDeliverAddressView.setOnClickListener(null);
    rlDeliverAddressView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    tvAddContactView.setOnClickListener(null);
    tvAddContactView = null;
    ivSendGoodsImgView.setOnClickListener(null);
    ivSendGoodsImgView = null;
  }
}
