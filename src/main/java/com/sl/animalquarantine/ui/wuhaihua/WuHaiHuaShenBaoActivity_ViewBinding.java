/*
 * Binds the activity's annotated view fields. The constructor looks up each view by id under a
 * root view, checks its type and assigns it to the matching field. unbind nulls those fields
 * again. The one-argument constructor uses the window's decor view as the root.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class WuHaiHuaShenBaoActivity_ViewBinding implements Unbinder {
  private WuHaiHuaShenBaoActivity target;

  @UiThread
  public WuHaiHuaShenBaoActivity_ViewBinding(WuHaiHuaShenBaoActivity target) {
    // The decor view is the root, so every bound id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuHaiHuaShenBaoActivity_ViewBinding(WuHaiHuaShenBaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted field description goes into that error message.
    target.rbWhhShenbao = Utils.findRequiredViewAsType(source, R.id.rb_whh_shenbao, "field 'rbWhhShenbao'", RadioButton.class);
    target.rgTabWhh = Utils.findRequiredViewAsType(source, R.id.rg_tab_whh, "field 'rgTabWhh'", RadioGroup.class);
    target.frameWhh = Utils.findRequiredViewAsType(source, R.id.frame_whh, "field 'frameWhh'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuHaiHuaShenBaoActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields means the binder no longer holds the activity
    // after this call.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.rbWhhShenbao = null;
    target.rgTabWhh = null;
    target.frameWhh = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbarBack = null;
  }
}
