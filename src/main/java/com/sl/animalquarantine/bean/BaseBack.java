package com.sl.animalquarantine.bean;

/**
 * Plain answer of an update: whether it worked and the message to show.
 */
public class BaseBack {
    private boolean Success;
    private String Message;

    public boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }
}
