/*
 * Butter Knife view binding for YLWebViewActivity. The constructor finds the toolbar back layout,
 * title, right text and the ProgressWebView under the given root and assigns them to the
 * activity's fields, failing if any view is missing or of the wrong type. unbind nulls those
 * fields and the stored target, so a second unbind throws.
 */
package com.sl.animalquarantine.ui.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.view.ProgressWebView;

public class YLWebViewActivity_ViewBinding implements Unbinder {
    private YLWebViewActivity target;

    @UiThread
    public YLWebViewActivity_ViewBinding(YLWebViewActivity target) {
        // With no root given, lookups start from the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YLWebViewActivity_ViewBinding(YLWebViewActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.pwb_map, "field 'webView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YLWebViewActivity target = this.target;
        // target is nulled on the first unbind, which makes a repeated call detectable here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.webView = null;
    }
}
