/*
 * Both view callbacks receive the raw ResultPublic envelope, so the view reads EncryptionJson
 * itself.
 */
package com.sl.animalquarantine.contract;

import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BaseView;

/**
 * The declaration form and its presenter: the submit's answer (onLoadSuccess) and the agencies'
 * (getRegion).
 */
public interface AddDeclareContract {

    interface AddDeclarView extends BaseView {
        void getRegion(ResultPublic resultPublic);

        /**
         * Takes the same envelope type as getRegion.
         */
        void getFarm(ResultPublic resultPublic);
    }
}
