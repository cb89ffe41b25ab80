/*
 * Binds the team screen's views: the constructor looks up tv_right and lv_team in the given root,
 * stores them in the activity's fields and routes debounced taps on tv_right to onViewClicked, and
 * unbind reverses all of it.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametor.mucktransportapp.R;

public class TeamManageActivity_ViewBinding implements Unbinder {
  private TeamManageActivity target;

  private View tvRightClickView;

  @UiThread
  public TeamManageActivity_ViewBinding(TeamManageActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvTeam = Utils.findRequiredViewAsType(source, R.id.lv_team, "field 'lvTeam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamManageActivity target = this.target;
    // A second unbind fails fast, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.lvTeam = null;

    // Detaches the listener so the view no longer calls back into the activity.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
