/*
 * Only stores its BaseView; it makes no requests of its own.
 */
package com.sl.animalquarantine.presenter;

public class DestinationAddPresenter extends BasePresenter<BaseView> {

    public DestinationAddPresenter(BaseView view) {
        super(view);
    }
}
