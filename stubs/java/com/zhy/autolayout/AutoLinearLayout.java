// Stand-in for hongyang's AutoLayout AutoLinearLayout (com.zhy.autolayout), which is not served
// here. The callers only use it as a plain LinearLayout, so it adds no scaling.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
