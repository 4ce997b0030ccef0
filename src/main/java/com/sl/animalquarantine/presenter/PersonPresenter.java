/*
 * Holds only its BaseView and adds no requests.
 */
package com.sl.animalquarantine.presenter;

/**
 * 个人信息's presenter; the screen makes its calls itself.
 */
public class PersonPresenter extends BasePresenter<BaseView> {

    public PersonPresenter(BaseView view) {
        super(view);
    }
}
