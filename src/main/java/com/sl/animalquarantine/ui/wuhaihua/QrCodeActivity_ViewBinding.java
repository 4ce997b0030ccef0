/*
 * Binds QrCodeActivity's three view fields to their layout IDs and clears them again on unbind,
 * following ButterKnife's binding pattern. The one-argument constructor looks the views up under
 * the window's decor view.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has a different type, and uses
    // the quoted field description in its error message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_title, "field 'tv'", TextView.class);
    target.ivCodeClose = Utils.findRequiredViewAsType(source, R.id.iv_code_close, "field 'ivCodeClose'", ImageView.class);
    target.ivCodeAc = Utils.findRequiredViewAsType(source, R.id.iv_code_ac, "field 'ivCodeAc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.ivCodeClose = null;
    target.ivCodeAc = null;
  }
}
