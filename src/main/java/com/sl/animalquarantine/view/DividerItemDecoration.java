/*
 * Gives every RecyclerView item the same four pixel offsets and draws nothing.
 */
package com.sl.animalquarantine.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing in pixels around each item of a list or grid.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public DividerItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets of neighbouring items add up: bottom 10 and top 10 leave 20 px between two
        // rows.
        outRect.set(left, top, right, bottom);
    }
}
