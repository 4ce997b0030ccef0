/*
 * ButterKnife binding that fills EarmarkDistributionActivity's three view fields from a view tree
 * and later clears them. The one-argument constructor searches the activity's decor view, so it
 * must run after the content view is set. unbind nulls the fields and may be called once.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class EarmarkDistributionActivity_ViewBinding implements Unbinder {
  private EarmarkDistributionActivity target;

  @UiThread
  public EarmarkDistributionActivity_ViewBinding(EarmarkDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarmarkDistributionActivity_ViewBinding(EarmarkDistributionActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type, naming the field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lilaCheckYes = Utils.findRequiredViewAsType(source, R.id.lila_check_yes, "field 'lilaCheckYes'", AutoRelativeLayout.class);
    target.lilaCheckNo = Utils.findRequiredViewAsType(source, R.id.lila_check_no, "field 'lilaCheckNo'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkDistributionActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.lilaCheckYes = null;
    target.lilaCheckNo = null;
  }
}
