/*
 * ButterKnife binding for ChoiceEarMarkActivity: the constructor sets toolbarBack from the layout,
 * and unbind sets it back to null.
 */
package com.sl.animalquarantine.ui.assign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

/**
 * Binds only toolbarBack; the other views are looked up in initView.
 */
public class ChoiceEarMarkActivity_ViewBinding implements Unbinder {
  private ChoiceEarMarkActivity target;

  @UiThread
  public ChoiceEarMarkActivity_ViewBinding(ChoiceEarMarkActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceEarMarkActivity_ViewBinding(ChoiceEarMarkActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceEarMarkActivity target = this.target;
    // target is nulled on the first call, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
  }
}
