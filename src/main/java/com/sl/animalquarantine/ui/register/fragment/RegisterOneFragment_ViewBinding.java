/*
 * Looks up RegisterOneFragment's RecyclerView and TextView under a root view and clears them on
 * unbind; each lookup throws if its id is missing or has the wrong type, and unbind may run only
 * once.
 */
package com.sl.animalquarantine.ui.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class RegisterOneFragment_ViewBinding implements Unbinder {
  private RegisterOneFragment target;

  @UiThread
  public RegisterOneFragment_ViewBinding(RegisterOneFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_register_one, "field 'mRecyclerView'", RecyclerView.class);
    target.tvRegisterOne = Utils.findRequiredViewAsType(source, R.id.tv_register_one, "field 'tvRegisterOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOneFragment target = this.target;
    // target serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields releases the views; the fragment must not use them after this.
    target.mRecyclerView = null;
    target.tvRegisterOne = null;
  }
}
