/*
 * Wires the eleven views of DestinationProductAddActivity. Each constructor finds every view by id
 * in a source view (the decor view by default), checks its type and stores it in the matching
 * activity field, and unbind sets the same fields back to null. A missing id or a view of the
 * wrong type throws during construction, so the layout must contain all eleven views with the
 * expected types. The activity's onCreate relies on these fields being filled before its listeners
 * are attached.
 */
package com.sl.animalquarantine.ui.destination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class DestinationProductAddActivity_ViewBinding implements Unbinder {
  private DestinationProductAddActivity target;

  @UiThread
  public DestinationProductAddActivity_ViewBinding(DestinationProductAddActivity target) {
    // The views are taken from the window's decor view, so the layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationProductAddActivity_ViewBinding(DestinationProductAddActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.etNewDesType = Utils.findRequiredViewAsType(source, R.id.et_new_des_type, "field 'etNewDesType'", TextView.class);
    target.etNewDesName = Utils.findRequiredViewAsType(source, R.id.et_new_des_name, "field 'etNewDesName'", EditText.class);
    target.etNewDesQh = Utils.findRequiredViewAsType(source, R.id.et_new_des_qh, "field 'etNewDesQh'", TextView.class);
    target.etNewDesAddress = Utils.findRequiredViewAsType(source, R.id.et_new_des_address, "field 'etNewDesAddress'", EditText.class);
    target.etNewDesBz = Utils.findRequiredViewAsType(source, R.id.et_new_des_bz, "field 'etNewDesBz'", EditText.class);
    target.btNewDes = Utils.findRequiredViewAsType(source, R.id.bt_new_des, "field 'btNewDes'", TextView.class);
    target.cbProductDes = Utils.findRequiredViewAsType(source, R.id.cb_product_des, "field 'cbProductDes'", CheckBox.class);
    target.btNewChoice = Utils.findRequiredViewAsType(source, R.id.bt_new_choice, "field 'btNewChoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationProductAddActivity target = this.target;
    // Refuses a second unbind. target is cleared before the fields, so afterwards this binding
    // keeps no activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so later use of these views in the activity would see null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.etNewDesType = null;
    target.etNewDesName = null;
    target.etNewDesQh = null;
    target.etNewDesAddress = null;
    target.etNewDesBz = null;
    target.btNewDes = null;
    target.cbProductDes = null;
    target.btNewChoice = null;
  }
}
