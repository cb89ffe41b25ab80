/*
 * Binds the search box and the result list of SearchCityActivity into its fields, and clears them
 * again through the ButterKnife Unbinder contract. The constructor needs the layout to be inflated
 * already, and unbind may run only once.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
  private SearchCityActivity target;

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvSearch = null;
  }
}
