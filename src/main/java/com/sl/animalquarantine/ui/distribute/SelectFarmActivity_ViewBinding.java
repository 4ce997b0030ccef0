/*
 * Binds SelectFarmActivity's four view fields to the views found by id. The one-argument
 * constructor searches the activity window's decor view. Each lookup uses findRequiredViewAsType,
 * which fails with an error naming the field if the id is missing or has the wrong type. unbind
 * clears the fields and can run only once; a second call throws IllegalStateException.
 */
package com.sl.animalquarantine.ui.distribute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class SelectFarmActivity_ViewBinding implements Unbinder {
    private SelectFarmActivity target;

    @UiThread
    public SelectFarmActivity_ViewBinding(SelectFarmActivity selectFarmActivity) {
        this(selectFarmActivity, selectFarmActivity.getWindow().getDecorView());
    }

    @UiThread
    public SelectFarmActivity_ViewBinding(SelectFarmActivity selectFarmActivity, View view) {
        this.target = selectFarmActivity;
        selectFarmActivity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        selectFarmActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        selectFarmActivity.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        selectFarmActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_select_farmer, "field 'mRecyclerView'", RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        SelectFarmActivity selectFarmActivity = this.target;
        if (selectFarmActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared here so that a repeated unbind is caught by the null check above.
        this.target = null;
        selectFarmActivity.toolbarBack = null;
        selectFarmActivity.toolbarTitle = null;
        selectFarmActivity.toolbarRight = null;
        selectFarmActivity.mRecyclerView = null;
    }
}
