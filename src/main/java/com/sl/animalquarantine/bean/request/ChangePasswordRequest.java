/*
 * Carries a login name, password and verification code for a password change, all fixed at
 * construction.
 */
package com.sl.animalquarantine.bean.request;

public class ChangePasswordRequest {
    String LoginName;
    String Password;
    String VerificationCode;

    public ChangePasswordRequest(String loginName, String password, String verificationCode) {
        LoginName = loginName;
        Password = password;
        VerificationCode = verificationCode;
    }
}
