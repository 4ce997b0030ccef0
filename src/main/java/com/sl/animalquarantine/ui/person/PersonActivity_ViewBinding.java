/*
 * Binds the person screen's views to PersonActivity's fields under ButterKnife's Unbinder
 * contract. The constructor looks up each view by id under a root view and assigns it, and
 * unbind() later sets the same 22 fields back to null. Binding must run on the UI thread after the
 * layout is set, because every lookup is required and the constructor throws if any id is absent.
 * Between the two calls the activity's fields are non-null. After unbind() they are null again,
 * and this object cannot be unbound a second time.
 */
package com.sl.animalquarantine.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private PersonActivity target;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tvRegisterTwoCardType = Utils.findRequiredViewAsType(source, R.id.tv_register_two_card_type, "field 'tvRegisterTwoCardType'", TextView.class);
    target.relRegisterTwo = Utils.findRequiredViewAsType(source, R.id.rel_register_two, "field 'relRegisterTwo'", AutoRelativeLayout.class);
    // These ids are named like edit fields but are bound as TextView, so only TextView methods are
    // available through these fields.
    target.etRegisterThreeZcdz = Utils.findRequiredViewAsType(source, R.id.et_register_three_zcdz, "field 'etRegisterThreeZcdz'", TextView.class);
    target.etRegisterThreeShjg = Utils.findRequiredViewAsType(source, R.id.et_register_three_shjg, "field 'etRegisterThreeShjg'", TextView.class);
    target.llRegisterShjg = Utils.findRequiredViewAsType(source, R.id.ll_register_shjg, "field 'llRegisterShjg'", AutoLinearLayout.class);
    target.etSfzThreeAddress = Utils.findRequiredViewAsType(source, R.id.et_sfz_three_address, "field 'etSfzThreeAddress'", EditText.class);
    target.llThreeAddress = Utils.findRequiredViewAsType(source, R.id.ll_three_address, "field 'llThreeAddress'", AutoLinearLayout.class);
    target.etSfzThree = Utils.findRequiredViewAsType(source, R.id.et_sfz_three, "field 'etSfzThree'", EditText.class);
    target.llThreeCll = Utils.findRequiredViewAsType(source, R.id.ll_three_cll, "field 'llThreeCll'", AutoLinearLayout.class);
    target.etSfzThreeAnimal = Utils.findRequiredViewAsType(source, R.id.et_sfz_three_animal, "field 'etSfzThreeAnimal'", TextView.class);
    target.llThreeCllAnimal = Utils.findRequiredViewAsType(source, R.id.ll_three_cll_animal, "field 'llThreeCllAnimal'", AutoLinearLayout.class);
    // Here the field name and the id differ (rv_three_animal), so search by id when tracing this
    // RecyclerView in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_three_animal, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAddAnimal = Utils.findRequiredViewAsType(source, R.id.tv_add_animal, "field 'tvAddAnimal'", TextView.class);
    target.llThreeAnimalFy = Utils.findRequiredViewAsType(source, R.id.ll_three_animal_fy, "field 'llThreeAnimalFy'", AutoLinearLayout.class);
    target.tvRegisterCllTip = Utils.findRequiredViewAsType(source, R.id.tv_register_cll_tip, "field 'tvRegisterCllTip'", TextView.class);
    target.etSfzThreeVillage = Utils.findRequiredViewAsType(source, R.id.et_sfz_three_village, "field 'etSfzThreeVillage'", EditText.class);
    target.llThreeAddressVillage = Utils.findRequiredViewAsType(source, R.id.ll_three_address_village, "field 'llThreeAddressVillage'", AutoLinearLayout.class);
    target.tvSfzThreeVillage = Utils.findRequiredViewAsType(source, R.id.tv_sfz_three_village, "field 'tvSfzThreeVillage'", TextView.class);
    target.llThreeAddressVillage2 = Utils.findRequiredViewAsType(source, R.id.ll_three_address_village2, "field 'llThreeAddressVillage2'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first, before the views are released through
    // the copy.
    PersonActivity target = this.target;
    // Calling unbind() twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so code running after
    // unbind() must not touch these views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tvRegisterTwoCardType = null;
    target.relRegisterTwo = null;
    target.etRegisterThreeZcdz = null;
    target.etRegisterThreeShjg = null;
    target.llRegisterShjg = null;
    target.etSfzThreeAddress = null;
    target.llThreeAddress = null;
    target.etSfzThree = null;
    target.llThreeCll = null;
    target.etSfzThreeAnimal = null;
    target.llThreeCllAnimal = null;
    target.mRecyclerView = null;
    target.tvAddAnimal = null;
    target.llThreeAnimalFy = null;
    target.tvRegisterCllTip = null;
    target.etSfzThreeVillage = null;
    target.llThreeAddressVillage = null;
    target.tvSfzThreeVillage = null;
    target.llThreeAddressVillage2 = null;
  }
}
