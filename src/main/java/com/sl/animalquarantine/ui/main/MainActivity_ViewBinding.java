/*
 * Binds each view field of MainActivity to its layout view by ID, and clears those fields again on
 * unbind.
 */
package com.sl.animalquarantine.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Looks views up from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has a different type; the quoted
        // field name appears in that error.
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
        target.ivMainSetting = Utils.findRequiredViewAsType(source, R.id.iv_main_setting, "field 'ivMainSetting'", ImageView.class);
        target.tvMainTel = Utils.findRequiredViewAsType(source, R.id.tv_main_tel, "field 'tvMainTel'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRecyclerView'", RecyclerView.class);
        target.tvMainNotify = Utils.findRequiredViewAsType(source, R.id.tv_main_notify, "field 'tvMainNotify'", TextView.class);
        target.relMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'relMain'", RelativeLayout.class);
        target.ivMainMessage = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'ivMainMessage'", ImageView.class);
        target.ivMainMessageTip = Utils.findRequiredViewAsType(source, R.id.iv_main_message_tip, "field 'ivMainMessageTip'", TextView.class);
        target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.ivMainNotify = Utils.findRequiredViewAsType(source, R.id.iv_main_notify, "field 'ivMainNotify'", ImageView.class);
        target.tvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'tvMainName'", TextView.class);
        target.tvMainAddress = Utils.findRequiredViewAsType(source, R.id.tv_main_address, "field 'tvMainAddress'", TextView.class);
        target.tvMainType = Utils.findRequiredViewAsType(source, R.id.tv_main_type, "field 'tvMainType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding twice fails straight away instead of nulling fields on an activity it no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding holds no reference to the activity
        // afterwards.
        this.target = null;

        target.ivMain = null;
        target.ivMainSetting = null;
        target.tvMainTel = null;
        target.mRecyclerView = null;
        target.tvMainNotify = null;
        target.relMain = null;
        target.ivMainMessage = null;
        target.ivMainMessageTip = null;
        target.frameMain = null;
        target.tvMainTitle = null;
        target.ivMainNotify = null;
        target.tvMainName = null;
        target.tvMainAddress = null;
        target.tvMainType = null;
    }
}
