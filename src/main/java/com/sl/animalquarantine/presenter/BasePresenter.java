/*
 * Keeps the view given at construction for subclasses to call back into.
 */
package com.sl.animalquarantine.presenter;

public class BasePresenter<V> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
