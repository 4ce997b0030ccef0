/*
 * Reacts to broadcast actions sent to MainActivity: it shows or hides the main layout, forwards a
 * message bean to MessageNotifyActivity, or closes the activity. After every action it has
 * handled, or any unknown non-null action, it refreshes the unread badge from the cached
 * "un_read_count".
 */
package com.sl.animalquarantine.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sl.animalquarantine.ui.message.MessageNotifyActivity;

class MainNotifyReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainNotifyReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without an action returns here, so it does not refresh the badge either.
        if (intent.getAction() == null) return;

        switch (intent.getAction()) {
            case "NotifyMain2":
                activity.relMain.setVisibility(View.GONE);
                break;
            case "NotifyMain4": {
                Intent notifyIntent = new Intent(activity, MessageNotifyActivity.class);
                // The serializable "bean" extra is passed through unchanged; if the broadcast has
                // none, the new activity gets null for it.
                notifyIntent.putExtra("bean", intent.getSerializableExtra("bean"));
                context.startActivity(notifyIntent);
            }
            break;
            case "NotifyMain1":
                activity.relMain.setVisibility(View.VISIBLE);
                break;
            case "NotifyMain5":
                activity.relMain.setVisibility(View.GONE);
                break;
            case "NotifyMain6":
                // The badge is still updated below after finish(), because finish only schedules
                // the activity to close.
                activity.finish();
                break;
        }
        // A count of 0 or less hides the badge; for example, a count of 3 shows it with the text
        // "3".
        activity.ivMainMessageTip.setVisibility(activity.CacheStore.getInt("un_read_count", 0) > 0 ? View.VISIBLE : View.GONE);
        activity.ivMainMessageTip.setText(String.valueOf(activity.CacheStore.getInt("un_read_count", 0)));
    }
}
