/*
 * Fills and clears OfficerDistributionActivity's toolbar fields for ButterKnife. The constructor
 * resolves them once from the given view tree, and unbind nulls them so the activity holds no
 * views after teardown.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

/**
 * Binds the toolbar views only; the list is looked up in initView. A required lookup
 * throws if its id is missing.
 */
public class OfficerDistributionActivity_ViewBinding implements Unbinder {
  private OfficerDistributionActivity target;

  @UiThread
  public OfficerDistributionActivity_ViewBinding(OfficerDistributionActivity target) {
    // With no explicit root, views are searched under the activity's decor view, which holds them
    // only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficerDistributionActivity_ViewBinding(OfficerDistributionActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficerDistributionActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
  }
}
