/*
 * Connects the activity's five view fields to views in its layout by id and clears them again on
 * unbind.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class FactoryOrderManageActivity_ViewBinding implements Unbinder {
    private FactoryOrderManageActivity target;

    @UiThread
    public FactoryOrderManageActivity_ViewBinding(FactoryOrderManageActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FactoryOrderManageActivity_ViewBinding(FactoryOrderManageActivity target, View source) {
        this.target = target;

        // Looks up each view by id and casts it to the field's type. The quoted field name is used
        // in the error raised when the view is missing.
        target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
        target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", RecyclerView.class);
        target.swipeOrder = Utils.findRequiredViewAsType(source, R.id.swipe_order, "field 'swipeOrder'", SwipeRefreshLayout.class);
        target.lvOrders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lvOrders'", RecyclerView.class);
        target.swipeOrders = Utils.findRequiredViewAsType(source, R.id.swipe_orders, "field 'swipeOrders'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FactoryOrderManageActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound field to null so the activity no longer holds its views after
        // unbinding.
        target.tabOrder = null;
        target.lvOrder = null;
        target.swipeOrder = null;
        target.lvOrders = null;
        target.swipeOrders = null;
    }
}
