// Stand-in for hongyang's AutoLayout AutoRelativeLayout (com.zhy.autolayout), which is not served
// here. The callers only use it as a plain RelativeLayout, so it adds no scaling.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
