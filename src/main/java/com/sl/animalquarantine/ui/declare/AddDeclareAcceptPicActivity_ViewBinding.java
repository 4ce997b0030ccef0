/*
 * Binds AddDeclareAcceptPicActivity's three toolbar views and its photo RecyclerView by id, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the message names
 * the field.
 */
package com.sl.animalquarantine.ui.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class AddDeclareAcceptPicActivity_ViewBinding implements Unbinder {
  private AddDeclareAcceptPicActivity target;

  @UiThread
  public AddDeclareAcceptPicActivity_ViewBinding(AddDeclareAcceptPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeclareAcceptPicActivity_ViewBinding(AddDeclareAcceptPicActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_file_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeclareAcceptPicActivity target = this.target;
    // target is nulled after the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRight = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
  }
}
