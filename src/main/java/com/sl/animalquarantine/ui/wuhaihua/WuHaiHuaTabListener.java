/*
 * Replaces the activity's content frame with a new fragment whenever another tab is checked, each
 * tab id mapping to one fragment class. An id not listed changes nothing.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.sl.animalquarantine.R;

class WuHaiHuaTabListener implements RadioGroup.OnCheckedChangeListener {
    final WuHaiHuaShenBaoActivity activity;

    WuHaiHuaTabListener(WuHaiHuaShenBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes final int checkedId) {
        switch (checkedId) {
            case R.id.rb_whh_jilu_cl: {
                // Each switch creates a fresh fragment instance, so nothing from the previous one
                // carries over. A plain commit throws IllegalStateException if it runs after the
                // activity has saved its state.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_whh, new WhhJiLuFragment()).commit();

            }
            break;
            case R.id.rb_whh_jilu_dai: {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_whh, new WhhDaiFragment()).commit();


            }
            break;
            case R.id.rb_whh_jilu_bo: {
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_whh, new WhhBohuiFragment()).commit();


            }
            break;
            case R.id.rb_whh_shenbao: {
                // Returning to the declaration tab also builds a new WhhShenBaoFragment, so its
                // form starts empty again.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_whh, new WhhShenBaoFragment()).commit();


            }
            break;
        }
    }
}
