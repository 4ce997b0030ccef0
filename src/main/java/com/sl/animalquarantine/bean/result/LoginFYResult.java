/*
 * Read the login answer through this type when the profile field holds a single object. Reach the
 * profile through getMyJsonModel().getMyModel().getMySSOUserProfileModel(), then call
 * getMyProfileObjModel() for the user and getMyProfileAgentList() for the agents. Any step can
 * return null.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.login.MyProfileAgentModelListBean;
import com.sl.animalquarantine.bean.login.MySSOUserProfileModelBean;

import java.util.List;

/**
 * Profile part of the login answer in the trafficker build: MySSOUserProfileModel is an object
 * holding the user's own profile (may be null) and the agents the user acts for.
 */
public class LoginFYResult extends BaseResult<LoginFYResult.MyModelBean> {

    public static class MyModelBean {
        private ProfileModelBean MySSOUserProfileModel;

        public ProfileModelBean getMySSOUserProfileModel() {
            return MySSOUserProfileModel;
        }
    }

    /**
     * The object form of MySSOUserProfileModel, holding the user's own profile beside the agent
     * list.
     */
    public static class ProfileModelBean {
        private MySSOUserProfileModelBean MyProfileObjModel;
        private List<MyProfileAgentModelListBean> MyProfileAgentList;

        public MySSOUserProfileModelBean getMyProfileObjModel() {
            return MyProfileObjModel;
        }

        public List<MyProfileAgentModelListBean> getMyProfileAgentList() {
            return MyProfileAgentList;
        }
    }
}
