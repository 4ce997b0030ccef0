/*
 * Binds the five view fields of a SelectFarmerAdapter row holder to the views found by id inside
 * the given item view. Each lookup uses findRequiredViewAsType, which fails with an error naming
 * the field if the id is missing or has the wrong type. unbind clears the fields and can run only
 * once; a second call throws IllegalStateException.
 */
package com.sl.animalquarantine.ui.distribute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class SelectFarmerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SelectFarmerAdapter.MyViewHolder target;

    /**
     * The item view must be passed in, because a row holder has no window whose decor view could
     * be searched.
     */
    @UiThread
    public SelectFarmerAdapter$MyViewHolder_ViewBinding(SelectFarmerAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.etItemTargetName = Utils.findRequiredViewAsType(view, R.id.et_item_target_name, "field 'etItemTargetName'", TextView.class);
        myViewHolder.llTargetName = Utils.findRequiredViewAsType(view, R.id.ll_target_name, "field 'llTargetName'", LinearLayout.class);
        myViewHolder.etItemFarmAddress = Utils.findRequiredViewAsType(view, R.id.et_item_farm_address, "field 'etItemFarmAddress'", TextView.class);
        myViewHolder.llFarmAddress = Utils.findRequiredViewAsType(view, R.id.ll_farm_address, "field 'llFarmAddress'", LinearLayout.class);
        myViewHolder.tvItemFarmChoice = Utils.findRequiredViewAsType(view, R.id.tv_item_farm_choice, "field 'tvItemFarmChoice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFarmerAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared here so that a repeated unbind is caught by the null check above.
        this.target = null;
        myViewHolder.etItemTargetName = null;
        myViewHolder.llTargetName = null;
        myViewHolder.etItemFarmAddress = null;
        myViewHolder.llFarmAddress = null;
        myViewHolder.tvItemFarmChoice = null;
    }
}
