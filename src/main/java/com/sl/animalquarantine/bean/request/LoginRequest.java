/*
 * Carries the login name and password for signing in. Setters can replace both after construction.
 */
package com.sl.animalquarantine.bean.request;

public class LoginRequest {

    /**
     * Package-private, so other classes in this package can read and write these fields directly,
     * not only through the accessors.
     */
    String LoginName;
    String Password;

    public LoginRequest(String loginName, String password) {
        LoginName = loginName;
        Password = password;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getPassword() {
        return Password;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    @Override
    public String toString() {
        return "LoginRequest{" +
                "LoginName='" + LoginName + '\'' +
                ", Password='" + Password + '\'' +
                '}';
    }
}
