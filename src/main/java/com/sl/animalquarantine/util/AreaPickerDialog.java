package com.sl.animalquarantine.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The app's pickers. show lists the texts in a dialog titled with the field's hint; a tap goes to the
 * caller's listener, which fills the field and calls dismiss().
 */
public class AreaPickerDialog {

    private static final AreaPickerDialog instance = new AreaPickerDialog();
    private AlertDialog dialog;

    public static AreaPickerDialog getInstance() {
        return instance;
    }

    public void show(Context context, TextView view, List<String> items, AdapterView.OnItemClickListener listener) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setTitle(view.getHint())
                .setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items), null).show();
        dialog.getListView().setOnItemClickListener(listener);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
