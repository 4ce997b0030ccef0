/*
 * Click handler that restarts AssignUserListActivity's paged user list. It empties userList and
 * redraws the list, resets page to 1, shows the loading indicator and requests the first page
 * again.
 */
package com.sl.animalquarantine.ui.assign;

import android.view.View;

class UserListRefreshClickListener implements View.OnClickListener {
    final AssignUserListActivity activity;

    UserListRefreshClickListener(AssignUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing before the reload matters, because UserListSubscriber appends results instead
        // of replacing them.
        activity.userList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.page = 1;
        activity.showLoading();
        activity.loadUserList();
    }
}
