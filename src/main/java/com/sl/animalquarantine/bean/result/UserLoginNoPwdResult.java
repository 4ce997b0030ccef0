/*
 * Reading the user type takes getData().getUserAccount().getUserType(). data and userAccount are
 * null unless filled, so each step needs a null check.
 */
package com.sl.animalquarantine.bean.result;

/**
 * Answer of the epidemic server's password-less login. status 0 means the user was found. The
 * whole object is handed on, as JSON, to the epidemic plug-in.
 */
public class UserLoginNoPwdResult {
    private int status;
    /**
     * msg, loginName and userName have no getters; they only travel inside the object.
     */
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserAccountBean userAccount;

        public UserAccountBean getUserAccount() {
            return userAccount;
        }

        public static class UserAccountBean {
            private String loginName;
            private String userName;
            /**
             * Defaults to 0 when unset.
             */
            private int userType;

            public int getUserType() {
                return userType;
            }
        }
    }
}
