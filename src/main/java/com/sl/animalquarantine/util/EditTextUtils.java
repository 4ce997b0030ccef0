package com.sl.animalquarantine.util;

import android.widget.EditText;

public class EditTextUtils {

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Form fields take one line each.
     */
    public static void setup(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setSingleLine();
        }
    }
}
