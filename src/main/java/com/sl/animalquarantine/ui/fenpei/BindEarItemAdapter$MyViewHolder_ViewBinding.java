/*
 * ButterKnife binding for a BindEarItemAdapter row holder: the constructor finds the five views of
 * one assignment record inside the item view and stores them in the holder's fields. unbind nulls
 * them and fails if called twice.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class BindEarItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BindEarItemAdapter.MyViewHolder target;

  @UiThread
  public BindEarItemAdapter$MyViewHolder_ViewBinding(BindEarItemAdapter.MyViewHolder target,
      View source) {
    // Lookups search only inside source, the inflated item_assign_ear_item row.
    this.target = target;

    // Throws IllegalStateException naming the field when the row layout lacks the id or the view
    // has another type.
    target.tvItemAssignEarDate = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_ear_date, "field 'tvItemAssignEarDate'", TextView.class);
    target.tvItemAssignEarBack = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_ear_back, "field 'tvItemAssignEarBack'", TextView.class);
    target.tvItemAssignEarSiyang = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_ear_siyang, "field 'tvItemAssignEarSiyang'", TextView.class);
    target.tvItemAssignEarStart = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_ear_start, "field 'tvItemAssignEarStart'", TextView.class);
    target.tvItemAssignEarEnd = Utils.findRequiredViewAsType(source, R.id.tv_item_assign_ear_end, "field 'tvItemAssignEarEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindEarItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind hit the check above.
    this.target = null;

    target.tvItemAssignEarDate = null;
    target.tvItemAssignEarBack = null;
    target.tvItemAssignEarSiyang = null;
    target.tvItemAssignEarStart = null;
    target.tvItemAssignEarEnd = null;
  }
}
