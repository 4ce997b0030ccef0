/*
 * Binds EarmarkDetailActivity's toolbar views, the two dis buttons, their container and the
 * expandable list to the activity's fields by view id, and clears them on unbind. Every lookup is
 * required, so a view missing from the layout or of another type fails at once, with the quoted
 * field name in the message. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given view that holds these ids.
 */
package com.sl.animalquarantine.ui.assign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class EarmarkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeat call.
   */
  private EarmarkDetailActivity target;

  @UiThread
  public EarmarkDetailActivity_ViewBinding(EarmarkDetailActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarmarkDetailActivity_ViewBinding(EarmarkDetailActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.btDisAll = Utils.findRequiredViewAsType(source, R.id.bt_dis_all, "field 'btDisAll'", Button.class);
    target.btDisSingle = Utils.findRequiredViewAsType(source, R.id.bt_dis_single, "field 'btDisSingle'", Button.class);
    target.llDis = Utils.findRequiredViewAsType(source, R.id.ll_dis, "field 'llDis'", LinearLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkDetailActivity target = this.target;
    // unbind() works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so afterwards the binding holds nothing
    // of the activity.
    this.target = null;

    // Nulling each field means the activity no longer holds any of these views after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.btDisAll = null;
    target.btDisSingle = null;
    target.llDis = null;
    target.expandableListView = null;
  }
}
