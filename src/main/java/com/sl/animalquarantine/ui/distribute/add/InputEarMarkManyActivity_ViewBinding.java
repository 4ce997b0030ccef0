/*
 * Wires the activity's annotated view fields to views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view. Each field is fetched by id with a
 * required, typed lookup, so a missing id or a wrong view class fails at bind time rather than on
 * later use. unbind releases every field and refuses to run twice.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.view.SecurityCodeView;

public class InputEarMarkManyActivity_ViewBinding implements Unbinder {
    private InputEarMarkManyActivity target;

    @UiThread
    public InputEarMarkManyActivity_ViewBinding(InputEarMarkManyActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputEarMarkManyActivity_ViewBinding(InputEarMarkManyActivity target, View source) {
        // Keeping the target lets unbind reach the fields later, and a null target marks the
        // binding as already cleared.
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.imgInputcodeTitle = Utils.findRequiredViewAsType(source, R.id.img_inputcode_title, "field 'imgInputcodeTitle'", ImageView.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.edt_inputcode_code, "field 'mInputView'", SecurityCodeView.class);
        target.llInputcodeCommit = Utils.findRequiredViewAsType(source, R.id.ll_inputcode_commit, "field 'llInputcodeCommit'", LinearLayout.class);
        target.mInputView2 = Utils.findRequiredViewAsType(source, R.id.edt_inputcode_code2, "field 'mInputView2'", SecurityCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputEarMarkManyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so any later access
        // fails fast with a NullPointerException.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.imgInputcodeTitle = null;
        target.mInputView = null;
        target.llInputcodeCommit = null;
        target.mInputView2 = null;
    }
}
