/*
 * Reuses CarListActivity's search and list, but first fills the list with the vehicles cached
 * under the login name plus "car_animal". Picking a car returns it to the caller instead of
 * binding it.
 */
package com.sl.animalquarantine.ui.record;

import android.content.Intent;

import com.sl.animalquarantine.bean.MyModelBean;

import java.util.Collections;
import java.util.List;

/**
 * 选择车辆 (检疫申报, request code 1): the 车辆登记 search; it opens with the vehicles this login
 * declared with last (newest first), and a tap hands the vehicle back (result 1, extra "bean").
 */
public class CarFindActivity extends CarListActivity {

    @Override
    public void initData() {
        super.initData();
        List<MyModelBean> used = CacheStore.getList(CacheStore.getString("LoginName", "") + "car_animal", MyModelBean.class);
        // Reversing the cached list puts its last entry first.
        Collections.reverse(used);
        // pageNum is still 1 at this point, so showCars replaces the list rather than appending to
        // it.
        showCars(used);
    }

    @Override
    void onCarPicked(MyModelBean car) {
        setResult(1, new Intent().putExtra("bean", car));
        finish();
    }
}
