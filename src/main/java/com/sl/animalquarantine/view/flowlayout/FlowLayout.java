/*
 * Wraps its children into rows. onMeasure and onLayout run the same greedy pass: each child goes
 * after the previous one, and a new row starts when the child's margin-inclusive width would cross
 * the inner right edge. A row is as tall as its tallest child, margins included. Both passes cast
 * children's params to MarginLayoutParams, which the generateLayoutParams and checkLayoutParams
 * overrides ensure.
 */
package com.sl.animalquarantine.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when one does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width sets no limit, so every child stays on one row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChildWithMargins already takes this view's padding and the child's margins
            // off the spec, so no used width is passed.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = child.getMeasuredWidth() + margins(child)[0], h = child.getMeasuredHeight() + margins(child)[1];
            // The x > 0 check stops a child wider than the row from forcing an empty row: such a
            // child sits alone on its row. Example: with an inner width of 300 and children 120
            // wide, x goes 120, then 240. For the third child 240 + 120 > 300, so it starts row
            // two at x 0.
            if (x > 0 && x + w > width - getPaddingLeft() - getPaddingRight()) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            // widest tracks the longest row, so a WRAP_CONTENT parent shrinks to fit its content.
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // resolveSize caps the content size at the spec size under AT_MOST and uses the spec size
        // under EXACTLY.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, so the right limit is the view width r - l minus
        // the right padding. This is the same wrap test as in onMeasure, shifted by the left
        // padding, so both passes break rows at the same children.
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + margins(child)[0];
            if (x > getPaddingLeft() && x + w > r - l - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // The slot width w includes both side margins. The child itself is offset by its left
            // and top margins inside the slot.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + margins(child)[1]);
        }
    }

    private static int[] margins(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Index 0 holds the horizontal margin sum and index 1 the vertical one. A new array is
        // made on each call.
        return new int[]{lp.leftMargin + lp.rightMargin, lp.topMargin + lp.bottomMargin};
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // For other params, ViewGroup converts them through generateLayoutParams(LayoutParams).
        // That keeps the MarginLayoutParams casts valid for children added in code.
        return p instanceof MarginLayoutParams;
    }
}
