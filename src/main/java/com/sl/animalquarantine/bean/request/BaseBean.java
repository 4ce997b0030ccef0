/*
 * Wraps a request model together with the calling user's details and a verification code.
 */
package com.sl.animalquarantine.bean.request;

public class BaseBean {

    private MyApiUserModelBean myApiUserModel;
    /**
     * Typed as Object so any of the request classes in this package can be carried. Code that
     * reads it back must cast it to the type that was stored.
     */
    private Object myModel;
    private String VerificationCode;

    public BaseBean(String verificationCode, MyApiUserModelBean myApiUserModel, Object myModel) {
        VerificationCode = verificationCode;
        this.myApiUserModel = myApiUserModel;
        this.myModel = myModel;
    }

    public MyApiUserModelBean getMyApiUserModel() {
        return myApiUserModel;
    }

    public Object getMyModel() {
        return myModel;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setMyApiUserModel(MyApiUserModelBean myApiUserModel) {
        this.myApiUserModel = myApiUserModel;
    }

    public void setMyModel(Object myModel) {
        this.myModel = myModel;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

}
