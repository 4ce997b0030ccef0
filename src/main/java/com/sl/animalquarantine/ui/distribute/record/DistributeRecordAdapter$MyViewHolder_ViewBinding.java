/*
 * Butter Knife binding for one row holder of DistributeRecordAdapter. It finds the earmark text
 * view in the row and stores it in the holder, and unbind sets it back to null. The lookup is
 * required, so a row layout without that id fails when the holder is built.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class DistributeRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DistributeRecordAdapter.MyViewHolder holder;

  @UiThread
  public DistributeRecordAdapter$MyViewHolder_ViewBinding(DistributeRecordAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvItemDistributeRecordEarmark = Utils.findRequiredViewAsType(source, R.id.tv_item_distribute_record_earmark, "field 'tvItemDistributeRecordEarmark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeRecordAdapter.MyViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvItemDistributeRecordEarmark = null;
  }
}
