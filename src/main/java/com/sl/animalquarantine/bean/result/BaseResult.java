/*
 * Reading the model takes two steps, getMyJsonModel() and then getMyModel(). The first returns
 * null when the answer has no MyJsonModel, so check IsSuccess and the null before descending.
 */
package com.sl.animalquarantine.bean.result;

/**
 * Inner result of every main-API answer: {IsSuccess, Message, MyJsonModel:{MyModel}}. Used raw,
 * MyModel stays untyped (Gson gives a Boolean, String, Double, List or Map); subclasses fix its
 * type.
 */
public class BaseResult<T> {
    private boolean IsSuccess;
    private String Message;
    private MyJsonModelBean<T> MyJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public MyJsonModelBean<T> getMyJsonModel() {
        return MyJsonModel;
    }

    public static class MyJsonModelBean<T> {
        private T MyModel;

        public T getMyModel() {
            return MyModel;
        }
    }
}
