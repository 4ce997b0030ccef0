/*
 * Forwards ScrollView's scroll-change hook to one listener set through setOnScrollChanged; setting
 * a new listener replaces the old one, and null stops the reports.
 */
package com.sl.animalquarantine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling (left, top, old left, old top).
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollChanged {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChanged onScrollChanged;

    /**
     * The two-argument constructor lets the view be inflated from XML layouts.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call keeps ScrollView's own handling; the listener is told afterwards, with
        // the same positions in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
