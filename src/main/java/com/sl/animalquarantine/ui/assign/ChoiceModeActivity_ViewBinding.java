/*
 * ButterKnife binding for ChoiceModeActivity: the constructor looks up eight views by ID and
 * assigns them to the activity's fields, and unbind sets every one back to null.
 */
package com.sl.animalquarantine.ui.assign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class ChoiceModeActivity_ViewBinding implements Unbinder {
  private ChoiceModeActivity target;

  @UiThread
  public ChoiceModeActivity_ViewBinding(ChoiceModeActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceModeActivity_ViewBinding(ChoiceModeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is not found or the view is
    // not of the given class; the quoted field name goes into that message.
    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'getBackTv'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'titleOther'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.rbChoice1 = Utils.findRequiredViewAsType(source, R.id.rb_choice_1, "field 'rbChoice1'", ImageView.class);
    target.rbChoice2 = Utils.findRequiredViewAsType(source, R.id.rb_choice_2, "field 'rbChoice2'", ImageView.class);
    target.btChoice1 = Utils.findRequiredViewAsType(source, R.id.bt_choice_1, "field 'btChoice1'", Button.class);
    target.btChoice2 = Utils.findRequiredViewAsType(source, R.id.bt_choice_2, "field 'btChoice2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceModeActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBackTv = null;
    target.toolbarTitle = null;
    target.titleOther = null;
    target.toolbar = null;
    target.rbChoice1 = null;
    target.rbChoice2 = null;
    target.btChoice1 = null;
    target.btChoice2 = null;
  }
}
