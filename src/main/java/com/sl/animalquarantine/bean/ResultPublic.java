/*
 * Read-only error flag and message. The feed record and ear mark answers extend it and add their
 * own Data field beside these two.
 */
package com.sl.animalquarantine.bean;

/**
 * Plain answer of the second server's calls: the error flag and its message (the answers with
 * Data extend it). Not the same as bean.result.ResultPublic, the main API's envelope.
 */
public class ResultPublic {
    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
