/*
 * Binds AddTargetActivity's view fields through Butter Knife and clears them again. The
 * constructor looks up each view by id under a source view and casts it to the field's type. It
 * fails at once if a view is missing or has another type. unbind then sets all those fields to
 * null and drops the activity reference. Construction must come after the layout is in place, and
 * unbind may run only once per binding.
 */
package com.sl.animalquarantine.ui.target;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AddTargetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what tells unbind that the
   * bindings are already gone.
   */
  private AddTargetActivity target;

  @UiThread
  public AddTargetActivity_ViewBinding(AddTargetActivity target) {
    // With no source given, lookups search the whole window through the decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTargetActivity_ViewBinding(AddTargetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, if the id is absent
    // under source or the view can't be cast. A layout change that drops or retypes a view
    // therefore fails here when the screen opens rather than later.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.etNewTargetType = Utils.findRequiredViewAsType(source, R.id.et_new_target_type, "field 'etNewTargetType'", TextView.class);
    target.llNewTargetTown = Utils.findRequiredViewAsType(source, R.id.ll_new_target_town, "field 'llNewTargetTown'", LinearLayout.class);
    target.etNewTargetName = Utils.findRequiredViewAsType(source, R.id.et_new_target_name, "field 'etNewTargetName'", EditText.class);
    target.etNewTargetPerson = Utils.findRequiredViewAsType(source, R.id.et_new_target_person, "field 'etNewTargetPerson'", EditText.class);
    target.etNewTargetPhone = Utils.findRequiredViewAsType(source, R.id.et_new_target_phone, "field 'etNewTargetPhone'", EditText.class);
    target.etNewTargetId = Utils.findRequiredViewAsType(source, R.id.et_new_target_id, "field 'etNewTargetId'", EditText.class);
    target.ivAddTarget = Utils.findRequiredViewAsType(source, R.id.iv_add_target, "field 'ivAddTarget'", ImageView.class);
    // etNewTargetAddress, like the town, point and animal fields below, is bound as a TextView.
    // The layout view for it must be a TextView or a subclass such as EditText.
    target.etNewTargetAddress = Utils.findRequiredViewAsType(source, R.id.et_new_target_address, "field 'etNewTargetAddress'", TextView.class);
    target.ivNewTargetTown = Utils.findRequiredViewAsType(source, R.id.iv_new_target_town, "field 'ivNewTargetTown'", ImageView.class);
    target.etNewTargetTown = Utils.findRequiredViewAsType(source, R.id.et_new_target_town, "field 'etNewTargetTown'", TextView.class);
    target.llNewTargetTowns = Utils.findRequiredViewAsType(source, R.id.ll_new_target_towns, "field 'llNewTargetTowns'", LinearLayout.class);
    target.etNewTargetAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_new_target_address_detail, "field 'etNewTargetAddressDetail'", EditText.class);
    target.etNewTargetPointX = Utils.findRequiredViewAsType(source, R.id.et_new_target_point_x, "field 'etNewTargetPointX'", TextView.class);
    target.etNewTargetPointY = Utils.findRequiredViewAsType(source, R.id.et_new_target_point_y, "field 'etNewTargetPointY'", TextView.class);
    target.btNewTarget = Utils.findRequiredViewAsType(source, R.id.bt_new_target, "field 'btNewTarget'", Button.class);
    target.etNewTargetAnimal = Utils.findRequiredViewAsType(source, R.id.et_new_target_animal, "field 'etNewTargetAnimal'", TextView.class);
    target.etNewTargetCll = Utils.findRequiredViewAsType(source, R.id.et_new_target_cll, "field 'etNewTargetCll'", EditText.class);
    // Fields bound here stay null until this constructor has run, so anything touching rvAddTarget
    // must happen after binding.
    target.rvAddTarget = Utils.findRequiredViewAsType(source, R.id.rv_add_target, "field 'rvAddTarget'", RecyclerView.class);
    target.ivAddTargetImage = Utils.findRequiredViewAsType(source, R.id.iv_add_target_image, "field 'ivAddTargetImage'", ImageView.class);
    target.relCardPic = Utils.findRequiredViewAsType(source, R.id.rel_card_pic, "field 'relCardPic'", LinearLayout.class);
    target.etNewTargetYzm = Utils.findRequiredViewAsType(source, R.id.et_new_target_yzm, "field 'etNewTargetYzm'", EditText.class);
    target.etTargetSendCode = Utils.findRequiredViewAsType(source, R.id.et_target_send_code, "field 'etTargetSendCode'", TextView.class);
    target.llDjPhoto = Utils.findRequiredViewAsType(source, R.id.ll_dj_photo, "field 'llDjPhoto'", LinearLayout.class);
    target.etSfzThreeVillage = Utils.findRequiredViewAsType(source, R.id.et_sfz_three_village, "field 'etSfzThreeVillage'", EditText.class);
    // The two village containers are cast to AutoLinearLayout, so the layout must declare that
    // class, or a subclass of it, for these ids.
    target.llThreeAddressVillage = Utils.findRequiredViewAsType(source, R.id.ll_three_address_village, "field 'llThreeAddressVillage'", AutoLinearLayout.class);
    target.tvSfzThreeVillage = Utils.findRequiredViewAsType(source, R.id.tv_sfz_three_village, "field 'tvSfzThreeVillage'", TextView.class);
    target.llThreeAddressVillage2 = Utils.findRequiredViewAsType(source, R.id.ll_three_address_village2, "field 'llThreeAddressVillage2'", AutoLinearLayout.class);
    target.ivSfzFont = Utils.findRequiredViewAsType(source, R.id.iv_sfz_font, "field 'ivSfzFont'", ImageView.class);
    target.ivSfzBack = Utils.findRequiredViewAsType(source, R.id.iv_sfz_back, "field 'ivSfzBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTargetActivity target = this.target;
    // A second unbind call throws IllegalStateException, because the first call leaves this.target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference, as well as the activity's views, means this object
    // holds nothing after unbinding.
    this.target = null;

    // Nulling every field lets the views be collected once the activity is gone; code that
    // outlives the views has to null-check them or keep its own reference.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.etNewTargetType = null;
    target.llNewTargetTown = null;
    target.etNewTargetName = null;
    target.etNewTargetPerson = null;
    target.etNewTargetPhone = null;
    target.etNewTargetId = null;
    target.ivAddTarget = null;
    target.etNewTargetAddress = null;
    target.ivNewTargetTown = null;
    target.etNewTargetTown = null;
    target.llNewTargetTowns = null;
    target.etNewTargetAddressDetail = null;
    target.etNewTargetPointX = null;
    target.etNewTargetPointY = null;
    target.btNewTarget = null;
    target.etNewTargetAnimal = null;
    target.etNewTargetCll = null;
    target.rvAddTarget = null;
    target.ivAddTargetImage = null;
    target.relCardPic = null;
    target.etNewTargetYzm = null;
    target.etTargetSendCode = null;
    target.llDjPhoto = null;
    target.etSfzThreeVillage = null;
    target.llThreeAddressVillage = null;
    target.tvSfzThreeVillage = null;
    target.llThreeAddressVillage2 = null;
    target.ivSfzFont = null;
    target.ivSfzBack = null;
  }
}
