/*
 * Subclasses Gson's TypeToken so the generic type List<BigFarmBindListBean> survives erasure and
 * can be handed to Gson.fromJson by UserListSubscriber.
 */
package com.sl.animalquarantine.ui.assign;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.result.BigFarmBindListBean;

import java.util.List;

class BigFarmBindListTypeToken extends TypeToken<List<BigFarmBindListBean>> {
    final UserListSubscriber outer;

    BigFarmBindListTypeToken(UserListSubscriber outer) {
        this.outer = outer;
    }
}
