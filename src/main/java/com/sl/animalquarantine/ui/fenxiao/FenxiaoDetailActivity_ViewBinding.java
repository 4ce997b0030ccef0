/*
 * Each view is looked up once, in the two-argument constructor, in declaration order. A missing
 * id, or a view of a different class, stops binding with an IllegalStateException whose text names
 * the field, so the layout and the field types must change together. The activity's fields hold
 * the views until unbind, which may run only once.
 */
package com.sl.animalquarantine.ui.fenxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Copies the views of FenxiaoDetailActivity (activity_fx_detail) into its package-visible fields, and
 * clears them again on unbind.
 */
public class FenxiaoDetailActivity_ViewBinding implements Unbinder {
  private FenxiaoDetailActivity target;

  /**
   * Binds against the activity's decor view, so every id only has to be somewhere in the window's
   * view tree.
   */
  @UiThread
  public FenxiaoDetailActivity_ViewBinding(FenxiaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored first so that unbind can find it later; source can be any view that
   * contains all the ids.
   */
  @UiThread
  public FenxiaoDetailActivity_ViewBinding(FenxiaoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted field text is used only in the error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    // The radio group and each of its two buttons are bound separately, so the activity can read
    // or set any of them directly.
    target.rgFxType = Utils.findRequiredViewAsType(source, R.id.rg_fx_type, "field 'rgFxType'", RadioGroup.class);
    target.rbFxType1 = Utils.findRequiredViewAsType(source, R.id.rb_fx_type_1, "field 'rbFxType1'", RadioButton.class);
    target.rbFxType2 = Utils.findRequiredViewAsType(source, R.id.rb_fx_type_2, "field 'rbFxType2'", RadioButton.class);
    target.llFxJybzh = Utils.findRequiredViewAsType(source, R.id.ll_fx_jybzh, "field 'llFxJybzh'", LinearLayout.class);
    target.tvFxYzfs = Utils.findRequiredViewAsType(source, R.id.tv_fx_yzfs, "field 'tvFxYzfs'", TextView.class);
    target.tvFxDwzl = Utils.findRequiredViewAsType(source, R.id.tv_fx_dwzl, "field 'tvFxDwzl'", TextView.class);
    target.llNumber2 = Utils.findRequiredViewAsType(source, R.id.ll_number2, "field 'llNumber2'", LinearLayout.class);
    target.tvFxCpzl = Utils.findRequiredViewAsType(source, R.id.tv_fx_cpzl, "field 'tvFxCpzl'", TextView.class);
    target.tvFxDanwei = Utils.findRequiredViewAsType(source, R.id.tv_fx_danwei, "field 'tvFxDanwei'", TextView.class);
    target.tvFxScdw = Utils.findRequiredViewAsType(source, R.id.tv_fx_scdw, "field 'tvFxScdw'", TextView.class);
    target.etFxYzgjph = Utils.findRequiredViewAsType(source, R.id.et_fx_yzgjph, "field 'etFxYzgjph'", EditText.class);
    target.etFxCyr = Utils.findRequiredViewAsType(source, R.id.et_fx_cyr, "field 'etFxCyr'", EditText.class);
    target.etFxCyrTel = Utils.findRequiredViewAsType(source, R.id.et_fx_cyr_tel, "field 'etFxCyrTel'", EditText.class);
    target.llFxCar = Utils.findRequiredViewAsType(source, R.id.ll_fx_car, "field 'llFxCar'", LinearLayout.class);
    target.rbFx1 = Utils.findRequiredViewAsType(source, R.id.rb_fx_1, "field 'rbFx1'", RadioButton.class);
    target.rbFx2 = Utils.findRequiredViewAsType(source, R.id.rb_fx_2, "field 'rbFx2'", RadioButton.class);
    target.rgFx = Utils.findRequiredViewAsType(source, R.id.rg_fx, "field 'rgFx'", RadioGroup.class);
    target.tvFxNumber = Utils.findRequiredViewAsType(source, R.id.tv_fx_number, "field 'tvFxNumber'", TextView.class);
    // tvFxJybzh is checked as an EditText, not a TextView, so the view with id tv_fx_jybzh must be
    // editable. The same holds for tvItemFxNumber2 and tvFxBz below.
    target.tvFxJybzh = Utils.findRequiredViewAsType(source, R.id.tv_fx_jybzh, "field 'tvFxJybzh'", EditText.class);
    target.tvItemFxHz = Utils.findRequiredViewAsType(source, R.id.tv_item_fx_hz, "field 'tvItemFxHz'", TextView.class);
    target.tvItemFxPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_fx_phone, "field 'tvItemFxPhone'", TextView.class);
    target.tvItemFxMdd = Utils.findRequiredViewAsType(source, R.id.tv_item_fx_mdd, "field 'tvItemFxMdd'", TextView.class);
    target.tvItemFxNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_fx_number, "field 'tvItemFxNumber'", TextView.class);
    target.tvItemFxNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_item_fx_number_2, "field 'tvItemFxNumber2'", EditText.class);
    target.tvFxXd = Utils.findRequiredViewAsType(source, R.id.tv_fx_xd, "field 'tvFxXd'", TextView.class);
    target.tvFxCzjg = Utils.findRequiredViewAsType(source, R.id.tv_fx_czjg, "field 'tvFxCzjg'", TextView.class);
    target.tvDdr = Utils.findRequiredViewAsType(source, R.id.tv_ddr, "field 'tvDdr'", TextView.class);
    target.cbDeclare = Utils.findRequiredViewAsType(source, R.id.cb_declare, "field 'cbDeclare'", CheckBox.class);
    target.btFx = Utils.findRequiredViewAsType(source, R.id.bt_fx, "field 'btFx'", Button.class);
    target.btFxMany = Utils.findRequiredViewAsType(source, R.id.bt_fx_many, "field 'btFxMany'", Button.class);
    target.tvFxBz = Utils.findRequiredViewAsType(source, R.id.tv_fx_bz, "field 'tvFxBz'", EditText.class);
    target.etDeclareGua = Utils.findRequiredViewAsType(source, R.id.et_declare_gua, "field 'etDeclareGua'", EditText.class);
    // llLineDeclare is checked as an AutoLinearLayout, so a plain LinearLayout under this id would
    // fail the cast.
    target.llLineDeclare = Utils.findRequiredViewAsType(source, R.id.ll_line_declare, "field 'llLineDeclare'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local, so the field can be cleared before the views are.
    FenxiaoDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must be added here
    // too, or the activity keeps holding that view after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.rgFxType = null;
    target.rbFxType1 = null;
    target.rbFxType2 = null;
    target.llFxJybzh = null;
    target.tvFxYzfs = null;
    target.tvFxDwzl = null;
    target.llNumber2 = null;
    target.tvFxCpzl = null;
    target.tvFxDanwei = null;
    target.tvFxScdw = null;
    target.etFxYzgjph = null;
    target.etFxCyr = null;
    target.etFxCyrTel = null;
    target.llFxCar = null;
    target.rbFx1 = null;
    target.rbFx2 = null;
    target.rgFx = null;
    target.tvFxNumber = null;
    target.tvFxJybzh = null;
    target.tvItemFxHz = null;
    target.tvItemFxPhone = null;
    target.tvItemFxMdd = null;
    target.tvItemFxNumber = null;
    target.tvItemFxNumber2 = null;
    target.tvFxXd = null;
    target.tvFxCzjg = null;
    target.tvDdr = null;
    target.cbDeclare = null;
    target.btFx = null;
    target.btFxMany = null;
    target.tvFxBz = null;
    target.etDeclareGua = null;
    target.llLineDeclare = null;
  }
}
