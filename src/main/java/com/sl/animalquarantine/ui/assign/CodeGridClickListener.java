/*
 * Handles taps on one group's code grid and marks codes selected either one at a time or as a
 * contiguous range between two taps in the same group. It changes isSelect flags in the adapter's
 * childItems and the adapter's selecting state directly. It then refreshes the adapter's current
 * grid and posts a message to its handler 50 ms later.
 */
package com.sl.animalquarantine.ui.assign;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CodeGridClickListener implements AdapterView.OnItemClickListener {
    final CodeExpandableListAdapter adapter;
    final int groupIndex;

    CodeGridClickListener(CodeExpandableListAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // A tap on an unselected code while no range is open marks that code and records it as the
        // range start. A tap on an already selected code with no open range changes nothing but
        // the refresh below.
        if ((!adapter.selecting) && (!adapter.childItems.get(groupIndex).get(i).isSelect)) {
            adapter.childItems.get(groupIndex).get(i).isSelect = true;
            adapter.selectedChild = i;
            adapter.selectedGroup = groupIndex;
            adapter.selecting = true;
        } else {
            if (adapter.selecting) {

                // A second tap in the same group closes the range and selects every code between
                // the two positions inclusive, in either direction. For example, start 7 and tap 3
                // marks 3 through 7. Tapping the start itself again selects nothing more.
                if (adapter.selectedGroup == groupIndex) {   //同一个父元素下

                    adapter.selecting = false;               //尝试选择范围

                    for (int j = 0; j <= adapter.childItems.get(groupIndex).size(); j++) {
                        if (adapter.selectedChild > i && j >= i && j <= adapter.selectedChild) {
                            adapter.childItems.get(groupIndex).get(j).isSelect = true;
                        }
                        if (adapter.selectedChild < i && j <= i && j >= adapter.selectedChild) {
                            adapter.childItems.get(groupIndex).get(j).isSelect = true;
                        }
                    }

                } else {  //不是同一父元素下
                    //重复操作
                    adapter.childItems.get(groupIndex).get(i).isSelect = true;
                    // A tap in another group drops the open range and starts a new one at this
                    // code.
                    adapter.selectedChild = i;
                    adapter.selectedGroup = groupIndex;
                    adapter.selecting = true;
                }
            }
        }
        adapter.gridAdapter.notifyDataSetChanged();
        // After the 50 ms delay, the empty message tells the owner that the selection changed.
        adapter.handler.sendMessageDelayed(new Message(), 50);
    }
}
