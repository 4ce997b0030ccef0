/*
 * Runnable that calls saveDeclareLocally on the held AddDeclareActivity each time it runs, on
 * whichever thread runs it.
 */
package com.sl.animalquarantine.ui.declare;

class ActivityUpdateTask implements Runnable {
    final AddDeclareActivity activity;
    ActivityUpdateTask(AddDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveDeclareLocally();
    }
}
