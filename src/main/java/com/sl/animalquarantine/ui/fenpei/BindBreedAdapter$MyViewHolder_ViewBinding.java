/*
 * ButterKnife binding for a BindBreedAdapter row holder: the constructor finds the six row views
 * inside the inflated item view and stores them in the holder's fields. unbind nulls them and may
 * run only once.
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

public class BindBreedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BindBreedAdapter.MyViewHolder target;

  @UiThread
  public BindBreedAdapter$MyViewHolder_ViewBinding(BindBreedAdapter.MyViewHolder target,
      View source) {
    // source is the row view passed to the holder, not the activity window, so ids are looked up
    // only within one item.
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if item_bind_breed lacks the id or
    // the view's type differs.
    target.tvItemAssignName = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_name, "field 'tvItemAssignName'", TextView.class);
    target.relItemAssign = Utils.findRequiredViewAsType(source, R.id.rel_item_assign, "field 'relItemAssign'", RelativeLayout.class);
    target.tvItemBdPerson = Utils.findRequiredViewAsType(source, R.id.tv_item_bd_person, "field 'tvItemBdPerson'", TextView.class);
    target.tvItemBdPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_bd_phone, "field 'tvItemBdPhone'", TextView.class);
    target.tvItemAssignAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_address, "field 'tvItemAssignAddress'", TextView.class);
    target.tvItemAssignEar = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_ear, "field 'tvItemAssignEar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBreedAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind; target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemAssignName = null;
    target.relItemAssign = null;
    target.tvItemBdPerson = null;
    target.tvItemBdPhone = null;
    target.tvItemAssignAddress = null;
    target.tvItemAssignEar = null;
  }
}
