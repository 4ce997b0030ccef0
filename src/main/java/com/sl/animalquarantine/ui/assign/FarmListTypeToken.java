/*
 * Subclasses Gson's TypeToken to capture List<GetSoureFarmListResult.DataBean> for
 * deserialization; it holds its FarmListSubscriber in owner.
 */
package com.sl.animalquarantine.ui.assign;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.result.GetSoureFarmListResult;

import java.util.List;

class FarmListTypeToken extends TypeToken<List<GetSoureFarmListResult.DataBean>> {
    final FarmListSubscriber owner;

    FarmListTypeToken(FarmListSubscriber owner) {
        this.owner = owner;
    }
}
