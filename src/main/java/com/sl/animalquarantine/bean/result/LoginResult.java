/*
 * Gson skips the profile key here, since no field names it. One body can therefore be parsed
 * through this type for the shared fields and again through the build's own type for the profile.
 * ObjGroupMenus lists the menus granted to the user.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.login.PlatMenuBean;

import java.util.List;

/**
 * The parts of the login answer that both builds share. The profile part differs per build and
 * is read through LoginFYResult or LoginFarmResult.
 */
public class LoginResult extends BaseResult<LoginResult.MyModelBean> {

    public static class MyModelBean {
        private String LoginName;
        private String UserName;
        private int SSOUserID;
        private List<PlatMenuBean> ObjGroupMenus;

        public String getLoginName() {
            return LoginName;
        }

        public String getUserName() {
            return UserName;
        }

        public int getSSOUserID() {
            return SSOUserID;
        }

        public List<PlatMenuBean> getObjGroupMenus() {
            return ObjGroupMenus;
        }
    }
}
