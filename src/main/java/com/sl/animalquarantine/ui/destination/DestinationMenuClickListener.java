/*
 * Handles taps on a destination row's swipe menu. It closes the menu, and for menu position 1 it
 * asks for confirmation in a dialog before calling the activity's deleteDestination with the row
 * position.
 */
package com.sl.animalquarantine.ui.destination;

import android.support.v7.app.AlertDialog;

import com.sl.animalquarantine.view.recyclerview.OnItemMenuClickListener;
import com.sl.animalquarantine.view.recyclerview.RecyclerHolder;

/**
 * 删除目的地菜单点击事件
 */
 class DestinationMenuClickListener implements OnItemMenuClickListener {

     final DestinationProductAddActivity activity;

     DestinationMenuClickListener(DestinationProductAddActivity productAddActivity) {
        activity = productAddActivity;
    }

    @Override
    public void onMenuItemClick(RecyclerHolder holder, int position) {
        holder.closeMenu();
        int menuPosition = holder.getMenuPosition();
        // A menu position of -1 means no menu item was recorded. Any position other than 1 does
        // nothing.
        if (menuPosition != -1){
            switch (menuPosition){
                case 1:
                     new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定要删除这条数据?")
                        .setNegativeButton("取消", (dialog, which) -> {})
                        .setPositiveButton("确定", (dialog, which) -> activity.deleteDestination(position))
                        .create().show();
                    break;
                default:
                    break;
            }
        }

    }
}
