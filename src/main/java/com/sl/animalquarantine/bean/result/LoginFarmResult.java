/*
 * Parsing this answer with LoginFYResult instead would fail, because Gson cannot read a JSON array
 * into an object field. Each build must use its own type.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.login.MySSOUserProfileModelBean;

import java.util.List;

/**
 * Profile part of the login answer in the farmer build: MySSOUserProfileModel is a list of
 * profiles, one per identity of the user.
 */
public class LoginFarmResult extends BaseResult<LoginFarmResult.MyModelBean> {

    public static class MyModelBean {
        private List<MySSOUserProfileModelBean> MySSOUserProfileModel;

        public List<MySSOUserProfileModelBean> getMySSOUserProfileModel() {
            return MySSOUserProfileModel;
        }
    }
}
