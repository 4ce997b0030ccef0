/*
 * ButterKnife view binding for BindAssignEarAcitivty: the constructor looks up each required view
 * by id and stores it in the matching activity field, and unbind sets those fields back to null.
 * unbind may run only once; a second call throws.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.R;

public class BindAssignEarAcitivty_ViewBinding implements Unbinder {
  private BindAssignEarAcitivty target;

  @UiThread
  public BindAssignEarAcitivty_ViewBinding(BindAssignEarAcitivty target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAssignEarAcitivty_ViewBinding(BindAssignEarAcitivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tvBindNo = Utils.findRequiredViewAsType(source, R.id.tv_bind_no, "field 'tvBindNo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bind, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshBind = Utils.findRequiredViewAsType(source, R.id.refresh_bind, "field 'refreshBind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAssignEarAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tvBindNo = null;
    target.mRecyclerView = null;
    target.refreshBind = null;
  }
}
