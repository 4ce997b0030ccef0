/*
 * Holds the look of one menu action. Each setter returns the item so calls can chain, and
 * SwipeRecyclerView reads the fields directly when it builds the menu.
 */
package com.sl.animalquarantine.view.recyclerview;

import android.content.Context;

/**
 * One action of a row's swipe menu: its background, text, text colour and size.
 */
public class SwipeMenuItem {
    final Context context;
    int background;
    String text;
    int textColor;
    /**
     * Width in pixels. It is also added into the popup's total width, so it must be a real size
     * rather than a LayoutParams constant.
     */
    int width;
    /**
     * ViewGroup.LayoutParams.MATCH_PARENT here is replaced with the row's height when the menu is
     * built.
     */
    int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
