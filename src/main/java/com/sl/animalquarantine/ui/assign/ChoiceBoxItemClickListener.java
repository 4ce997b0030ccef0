/*
 * Click handler for one checkbox row of ChoiceBoxAdapter. It toggles that bean's checked flag,
 * works out whether every bean is now checked, and passes the result, then a selection-update
 * notice, to the adapter's context.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;
import android.view.View;

class ChoiceBoxItemClickListener implements View.OnClickListener {
    final ChoiceBoxAdapter adapter;
    final int position;

    ChoiceBoxItemClickListener(ChoiceBoxAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.i("TAG", "onClick: ");
            // the hosting context implements the listener
            adapter.listener = (ChoiceBoxAdapter.OnSelectionChangeListener) adapter.context;
            adapter.items.get(position).setChecked(!adapter.items.get(position).isChecked());

            // The loop stops at the first unchecked item, leaving allChecked false; it ends true
            // only if every item is checked. For example, states [true, false, true] set true,
            // then false, and break.
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).isChecked()) {
                    adapter.allChecked = true;
                }else {
                    adapter.allChecked = false;
                    break;
                }
            }
            // onAllCheckedChanged is told both ways, so unchecking one item clears select-all.
            adapter.listener.onAllCheckedChanged(adapter.allChecked);
            // Sent after onAllCheckedChanged, so the select-all state is reported before the
            // update notice.
            adapter.listener.onSelectionUpdated();
    }
}
