/*
 * Butter Knife binding for CodeActivity. It looks up the QR image, the close icon and the code
 * text view in the given view and stores them in the activity's fields; unbind sets those fields
 * back to null. Each lookup is required, so a layout missing one of the ids fails while binding.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    target.ivCodeAc = Utils.findRequiredViewAsType(source, R.id.iv_code_ac, "field 'ivCodeAc'", ImageView.class);
    target.ivCodeClose = Utils.findRequiredViewAsType(source, R.id.iv_code_close, "field 'ivCodeClose'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCodeAc = null;
    target.ivCodeClose = null;
    target.tvCode = null;
  }
}
