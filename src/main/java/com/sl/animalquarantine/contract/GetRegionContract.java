/*
 * Adds one callback to BaseView's, which hands the view the raw ResultPublic envelope so that the
 * view must read EncryptionJson itself.
 */
package com.sl.animalquarantine.contract;

import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BaseView;

/**
 * 新增目标 and its presenter: the submit's answer (onLoadSuccess) and the county's towns (getRegion).
 */
public interface GetRegionContract {

    interface GetRegionView extends BaseView {
        void getRegion(ResultPublic resultPublic);
    }
}
