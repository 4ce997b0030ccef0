/*
 * Opens a view as a focusable drop-down popup below an anchor and returns the window so the caller
 * can dismiss it.
 */
package com.sl.animalquarantine.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class PopupUtil {

    /**
     * Shows the view in a popup of the given size below the anchor; a touch outside or back closes it.
     */
    public static PopupWindow showPopup(View view, int width, int height, View anchor, int xOff, int yOff) {
        PopupWindow window = new PopupWindow(view, width, height, true);
        // A background drawable is set so that outside touches and the back key dismiss the popup;
        // a transparent one leaves the view's own look.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor, xOff, yOff);
        return window;
    }
}
