/*
 * Looks up every view that AddDeclareActivity needs from a root view and stores each one straight
 * into the activity's fields, then clears them all again on unbind. The constructor does the whole
 * lookup at once. Each id goes through Butter Knife's findRequiredViewAsType, which throws
 * IllegalStateException when a view is missing or has an incompatible type, so a layout change
 * fails at bind time rather than later. The binding's only state is the activity reference. unbind
 * may be called at most once after construction, and the activity's view fields are null
 * afterwards, so no code should read them after unbinding.
 */
package com.sl.animalquarantine.ui.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements Butter Knife's Unbinder so the caller can release all of the activity's view
 * references with a single unbind call.
 */
public class AddDeclareActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled by unbind, which uses null to detect a second call.
     */
    private AddDeclareActivity target;

    /**
     * Uses the window's decor view as the search root, so the whole window hierarchy is searched;
     * the content view must already be set, or every required lookup throws.
     */
    @UiThread
    public AddDeclareActivity_ViewBinding(AddDeclareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, so the caller can limit the search to any view tree
     * that contains all the ids below.
     */
    @UiThread
    public AddDeclareActivity_ViewBinding(AddDeclareActivity target, View source) {
        this.target = target;

        // Each line assigns a field directly, so these fields in AddDeclareActivity cannot be
        // private; the quoted string only names the field in the exception message when the id is
        // missing or the type does not match.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        // Despite its et prefix, this field is bound as a TextView, so any TextView, including an
        // EditText, is accepted at this id; the same holds for the other et fields typed as
        // TextView.
        target.etDeclareHuozhu = Utils.findRequiredViewAsType(source, R.id.et_declare_huozhu, "field 'etDeclareHuozhu'", TextView.class);
        // Fields bound as EditText need an EditText or a subclass at the id; a plain TextView
        // there makes the cast fail with IllegalStateException.
        target.etDeclarePhone = Utils.findRequiredViewAsType(source, R.id.et_declare_phone, "field 'etDeclarePhone'", EditText.class);
        target.etDeclareDwzl = Utils.findRequiredViewAsType(source, R.id.et_declare_dwzl, "field 'etDeclareDwzl'", TextView.class);
        target.etDeclareNumber = Utils.findRequiredViewAsType(source, R.id.et_declare_number, "field 'etDeclareNumber'", EditText.class);
        target.etDeclareDanwei = Utils.findRequiredViewAsType(source, R.id.et_declare_danwei, "field 'etDeclareDanwei'", TextView.class);
        target.tvDeclareQydd = Utils.findRequiredViewAsType(source, R.id.tv_declare_qydd, "field 'tvDeclareQydd'", TextView.class);
        target.etDeclareCsmc = Utils.findRequiredViewAsType(source, R.id.et_declare_csmc, "field 'etDeclareCsmc'", EditText.class);
        target.tvDeclareCslx = Utils.findRequiredViewAsType(source, R.id.tv_declare_cslx, "field 'tvDeclareCslx'", TextView.class);
        target.tvDeclareDddd = Utils.findRequiredViewAsType(source, R.id.tv_declare_dddd, "field 'tvDeclareDddd'", TextView.class);
        target.etDeclareCsmc2 = Utils.findRequiredViewAsType(source, R.id.et_declare_csmc_2, "field 'etDeclareCsmc2'", TextView.class);
        target.tvDeclareCslx2 = Utils.findRequiredViewAsType(source, R.id.tv_declare_cslx_2, "field 'tvDeclareCslx2'", TextView.class);
        target.etDeclareYt = Utils.findRequiredViewAsType(source, R.id.et_declare_yt, "field 'etDeclareYt'", TextView.class);
        target.etDeclareCyr = Utils.findRequiredViewAsType(source, R.id.et_declare_cyr, "field 'etDeclareCyr'", EditText.class);
        target.etDeclarePhone2 = Utils.findRequiredViewAsType(source, R.id.et_declare_phone2, "field 'etDeclarePhone2'", EditText.class);
        target.etDeclareBz = Utils.findRequiredViewAsType(source, R.id.et_declare_bz, "field 'etDeclareBz'", EditText.class);
        target.etDeclareFarmer = Utils.findRequiredViewAsType(source, R.id.et_declare_farmer, "field 'etDeclareFarmer'", TextView.class);
        target.etDeclareCome = Utils.findRequiredViewAsType(source, R.id.et_declare_come, "field 'etDeclareCome'", TextView.class);
        target.etDeclareTown = Utils.findRequiredViewAsType(source, R.id.et_declare_town, "field 'etDeclareTown'", TextView.class);
        target.etDeclareYzfs = Utils.findRequiredViewAsType(source, R.id.et_declare_yzfs, "field 'etDeclareYzfs'", TextView.class);
        target.etDeclareTime = Utils.findRequiredViewAsType(source, R.id.et_declare_time, "field 'etDeclareTime'", TextView.class);
        // AutoLinearLayout rows such as this one and llDeclareXd are bound as containers in their
        // own right, next to the views they hold.
        target.llDeclareTime = Utils.findRequiredViewAsType(source, R.id.ll_declare_time, "field 'llDeclareTime'", AutoLinearLayout.class);
        target.etDeclareXd = Utils.findRequiredViewAsType(source, R.id.et_declare_xd, "field 'etDeclareXd'", TextView.class);
        target.llDeclareXd = Utils.findRequiredViewAsType(source, R.id.ll_declare_xd, "field 'llDeclareXd'", AutoLinearLayout.class);
        target.etDeclarePrice = Utils.findRequiredViewAsType(source, R.id.et_declare_price, "field 'etDeclarePrice'", EditText.class);
        target.tvDeclareCommit = Utils.findRequiredViewAsType(source, R.id.tv_declare_commit, "field 'tvDeclareCommit'", TextView.class);
        target.tvChongxinbianji1BaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_chongxinbianji1_base_info, "field 'tvChongxinbianji1BaseInfo'", TextView.class);
        target.tvClearBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_clear_base_info, "field 'tvClearBaseInfo'", TextView.class);
        target.imgQianmingBaseInfo = Utils.findRequiredViewAsType(source, R.id.img_qianming_base_info, "field 'imgQianmingBaseInfo'", ImageView.class);
        target.tvInfoBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_base_info, "field 'tvInfoBaseInfo'", TextView.class);
        target.rl1BaseInfo = Utils.findRequiredViewAsType(source, R.id.rl1_base_info, "field 'rl1BaseInfo'", RelativeLayout.class);
        target.cbDeclare = Utils.findRequiredViewAsType(source, R.id.cb_declare, "field 'cbDeclare'", CheckBox.class);
        target.ivDeclareBackTop = Utils.findRequiredViewAsType(source, R.id.iv_declare_back_top, "field 'ivDeclareBackTop'", ImageView.class);
        // The view at scroll_declare must be the project's MyScrollView type, not a plain
        // ScrollView, or the type check throws.
        target.scrollDeclare = Utils.findRequiredViewAsType(source, R.id.scroll_declare, "field 'scrollDeclare'", MyScrollView.class);
        target.llDeclareCar = Utils.findRequiredViewAsType(source, R.id.ll_declare_car, "field 'llDeclareCar'", AutoLinearLayout.class);
        target.lineDeclare1 = Utils.findRequiredViewAsType(source, R.id.line_declare_1, "field 'lineDeclare1'", ImageView.class);
        target.lineDeclare2 = Utils.findRequiredViewAsType(source, R.id.line_declare_2, "field 'lineDeclare2'", ImageView.class);
        target.ivLineDeclare = Utils.findRequiredViewAsType(source, R.id.iv_line_declare, "field 'ivLineDeclare'", ImageView.class);
        target.llLineDeclare = Utils.findRequiredViewAsType(source, R.id.ll_line_declare, "field 'llLineDeclare'", AutoLinearLayout.class);
        target.etDeclareGua = Utils.findRequiredViewAsType(source, R.id.et_declare_gua, "field 'etDeclareGua'", EditText.class);
        // Only the RecyclerView itself is bound here; this class attaches no adapter or layout
        // manager to it.
        target.rvDeclareFile = Utils.findRequiredViewAsType(source, R.id.rv_declare_file, "field 'rvDeclareFile'", RecyclerView.class);
        target.tvDeclareYzgjph = Utils.findRequiredViewAsType(source, R.id.tv_declare_yzgjph, "field 'tvDeclareYzgjph'", TextView.class);
        target.etDeclareYzgjph = Utils.findRequiredViewAsType(source, R.id.et_declare_yzgjph, "field 'etDeclareYzgjph'", EditText.class);
        // The field name llGua does not follow its id ll_declare_gua the way the other fields
        // follow theirs, so renaming either side means updating this pairing by hand.
        target.llGua = Utils.findRequiredViewAsType(source, R.id.ll_declare_gua, "field 'llGua'", AutoLinearLayout.class);
        target.lilaVehicleColor = Utils.findRequiredViewAsType(source, R.id.lila_vehicle_color, "field 'lilaVehicleColor'", AutoLinearLayout.class);
        target.tvVehicleNumberColor = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number_color, "field 'tvVehicleNumberColor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local and nulls the field before clearing views, so the binding
        // drops its hold on the activity while the local reference is still used for the nulling
        // below.
        AddDeclareActivity target = this.target;
        // Any call after the first throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field releases the view tree from the activity; each field assigned
        // in the constructor needs a matching line here, or that view stays referenced.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.etDeclareHuozhu = null;
        target.etDeclarePhone = null;
        target.etDeclareDwzl = null;
        target.etDeclareNumber = null;
        target.etDeclareDanwei = null;
        target.tvDeclareQydd = null;
        target.etDeclareCsmc = null;
        target.tvDeclareCslx = null;
        target.tvDeclareDddd = null;
        target.etDeclareCsmc2 = null;
        target.tvDeclareCslx2 = null;
        target.etDeclareYt = null;
        target.etDeclareCyr = null;
        target.etDeclarePhone2 = null;
        target.etDeclareBz = null;
        target.etDeclareFarmer = null;
        target.etDeclareCome = null;
        target.etDeclareTown = null;
        target.etDeclareYzfs = null;
        target.etDeclareTime = null;
        target.llDeclareTime = null;
        target.etDeclareXd = null;
        target.llDeclareXd = null;
        target.etDeclarePrice = null;
        target.tvDeclareCommit = null;
        target.tvChongxinbianji1BaseInfo = null;
        target.tvClearBaseInfo = null;
        target.imgQianmingBaseInfo = null;
        target.tvInfoBaseInfo = null;
        target.rl1BaseInfo = null;
        target.cbDeclare = null;
        target.ivDeclareBackTop = null;
        target.scrollDeclare = null;
        target.llDeclareCar = null;
        target.lineDeclare1 = null;
        target.lineDeclare2 = null;
        target.ivLineDeclare = null;
        target.llLineDeclare = null;
        target.etDeclareGua = null;
        target.rvDeclareFile = null;
        target.tvDeclareYzgjph = null;
        target.etDeclareYzgjph = null;
        target.llGua = null;
        target.lilaVehicleColor = null;
        target.tvVehicleNumberColor = null;
    }
}
