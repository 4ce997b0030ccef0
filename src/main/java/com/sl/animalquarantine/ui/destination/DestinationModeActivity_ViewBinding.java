/*
 * Binds the toolbar and destination search/add views of DestinationModeActivity. Each constructor
 * looks up six views by id in a source view, checks each view's type and stores it in the matching
 * activity field. unbind clears those fields again and may run only once per binding, because
 * findRequiredViewAsType and the null check both throw rather than continue silently.
 */
package com.sl.animalquarantine.ui.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class DestinationModeActivity_ViewBinding implements Unbinder {
  private DestinationModeActivity target;

  @UiThread
  public DestinationModeActivity_ViewBinding(DestinationModeActivity target) {
    // The window's decor view is the source, so the activity's content view must already be set
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationModeActivity_ViewBinding(DestinationModeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.relDesSearch = Utils.findRequiredViewAsType(source, R.id.rel_des_search, "field 'relDesSearch'", RelativeLayout.class);
    target.relDesAdd = Utils.findRequiredViewAsType(source, R.id.rel_des_add, "field 'relDesAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationModeActivity target = this.target;
    // A second unbind throws. Clearing this.target before the fields leaves the binding holding no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.relDesSearch = null;
    target.relDesAdd = null;
  }
}
