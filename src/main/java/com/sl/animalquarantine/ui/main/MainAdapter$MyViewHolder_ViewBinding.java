/*
 * Connects the three views of a MainAdapter row to MyViewHolder's fields and later clears them.
 * The constructor looks each view up by id in the row's root view and casts it, and unbind sets
 * the fields back to null.
 */
package com.sl.animalquarantine.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class MainAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.MyViewHolder target;

  @UiThread
  public MainAdapter$MyViewHolder_ViewBinding(MainAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so the layout and these fields must change together.
    target.tvItemMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_main_title, "field 'tvItemMainTitle'", TextView.class);
    target.tvItemMainContent = Utils.findRequiredViewAsType(source, R.id.tv_item_main_content, "field 'tvItemMainContent'", TextView.class);
    target.ivItemMain = Utils.findRequiredViewAsType(source, R.id.iv_item_main, "field 'ivItemMain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so a second call throws IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMainTitle = null;
    target.tvItemMainContent = null;
    target.ivItemMain = null;
  }
}
