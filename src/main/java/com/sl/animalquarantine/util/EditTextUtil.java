/*
 * Switches an EditText between taking and refusing focus, as a dialog needs when it opens and
 * closes.
 */
package com.sl.animalquarantine.util;

import android.widget.EditText;

public class EditTextUtil {

    /**
     * Lets a dialog's field take the focus (for the keyboard), or gives it up when the dialog closes.
     */
    public static void setEditFocus(EditText editText, boolean focus) {
        // Both flags change together, since requestFocus in touch mode only succeeds when
        // focusableInTouchMode is also set.
        editText.setFocusable(focus);
        editText.setFocusableInTouchMode(focus);
        if (focus) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }
}
