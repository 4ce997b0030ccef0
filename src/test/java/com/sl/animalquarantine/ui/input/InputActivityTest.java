/*
 * Checks the code input screen opened with type 4: its hint, and a toast when confirming an empty
 * field. Each confirmed code is kept, and the dialog's positive button clears the field for the
 * next code. The negative button ends the screen with result code 1 and all kept codes joined by
 * commas in the order typed.
 */
package com.sl.animalquarantine.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InputActivityTest extends AppTestBase {

    @Test
    public void typedCodesGoBackToTheCaller() {
        InputActivity activity = Robolectric.buildActivity(InputActivity.class,
                new Intent(app, InputActivity.class).putExtra("type", 4)).setup().get();
        assertEquals("请输入耳标号", ((TextView) activity.findViewById(R.id.tv_input_hint)).getText().toString());
        EditText field = activity.findViewById(R.id.et_input);
        activity.findViewById(R.id.bt_input).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        field.setText("A1");
        activity.findViewById(R.id.bt_input).performClick();
        // This is a support-library AlertDialog, so it is read through
        // ShadowDialog.getLatestDialog and cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("", field.getText().toString());

        field.setText("B2");
        activity.findViewById(R.id.bt_input).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        // A1 from the first round and B2 from the second, in entry order.
        assertEquals("A1,B2", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }
}
