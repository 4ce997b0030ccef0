/*
 * Read-only holder of a call's outcome: getSuccess returns the flag and getMessage returns the
 * server's text.
 */
package com.sl.animalquarantine.bean;

/**
 * Inner result of a main-API call that only says whether it worked: {IsSuccess, Message}.
 */
public class BaseBack {
    private boolean IsSuccess;
    private String Message;

    public boolean getSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
