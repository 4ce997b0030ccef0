/*
 * Select-all handler for ChoiceBoxActivity. It sets every bean in boxList to the new checked
 * state, redraws the list, sums the numbers of the checked beans into selectedNumber, and rewrites
 * the mInfo summary from the intent extras insuredqty and fenpei.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;
import android.widget.CompoundButton;

class ChoiceBoxCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    final ChoiceBoxActivity activity;

    ChoiceBoxCheckAllListener(ChoiceBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < activity.boxList.size(); i++) {
            activity.boxList.get(i).setChecked(isChecked);
        }
        activity.adapter.notifyDataSetChanged();
        // The sum runs after all beans are set, so unchecking gives 0 and checking gives the sum
        // of every number; for example, boxes of 10 and 15 give 25. Each number must parse as an
        // int, or parseInt throws.
        int number = 0;
        for (int i = 0; i < activity.boxList.size(); i++) {
            if (activity.boxList.get(i).isChecked()) {
                number = number + Integer.parseInt(activity.boxList.get(i).getNumber());
            }
        }
        activity.selectedNumber=number;
        Log.i("qwe", "updateNumber: "+activity.selectedNumber);
        // A missing extra reads as -1. The pending count is the difference of the two; for
        // example, insuredqty 100 and fenpei 40 give 60.
        int insuredQty = activity.getIntent().getIntExtra("insuredqty", -1);
        int mEarAssign = activity.getIntent().getIntExtra("fenpei", -1);

        activity.mInfo.setText("当前保单承保数量" + insuredQty + "头,已分配" + mEarAssign + "头,待分配" + (insuredQty - mEarAssign) + "头,已选择" + activity.selectedNumber + "头");
    }
}
