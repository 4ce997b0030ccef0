/*
 * Adds swipe-open menus to a RecyclerView. Both touch paths pass through swiped(), which measures
 * the offset from the ACTION_DOWN point to decide whether the gesture is a sideways swipe over a
 * row. On the first such move it asks the creator for both menus and shows the chosen side in a
 * focusable PopupWindow laid over the row, shifting the row aside. Menu taps build a
 * RecyclerHolder for the listener, and dismissing the popup slides the row back.
 */
package com.sl.animalquarantine.view.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A RecyclerView whose rows carry menus made by a SwipeMenuCreator: swiping a row to the right
 * uncovers its left menu, to the left its right menu (the row moves aside, the menu shows in its
 * place); menu taps go to the OnItemMenuClickListener.
 */
public class SwipeRecyclerView extends RecyclerView {

    SwipeMenuCreator swipeMenuCreator;
    OnItemMenuClickListener onItemMenuClickListener;
    private final int touchSlop;
    /**
     * The gesture's start, recorded only on ACTION_DOWN in onInterceptTouchEvent. onTouchEvent
     * reads these values but never sets them.
     */
    private float downX, downY;
    /**
     * The menu last opened. While it is showing, further swipes build no second menu.
     */
    private PopupWindow menuWindow;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        swipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        onItemMenuClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        }
        // Claiming the move here takes the gesture away from the row's child views once it is a
        // swipe.
        return swiped(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return swiped(e) || super.onTouchEvent(e);
    }

    /**
     * True while the gesture is a sideways swipe over a row; its menu opens on the first move.
     */
    private boolean swiped(MotionEvent e) {
        float dx = e.getX() - downX;
        View row = findChildViewUnder(downX, downY);
        // A swipe needs a move longer than the touch slop and more sideways than vertical. Example
        // with slop 16: dx 30 and dy 10 is a swipe; dx 30 and dy 40 is left to normal scrolling;
        // dx 10 is too short.
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || swipeMenuCreator == null || row == null
                || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(e.getY() - downY)) {
            return false;
        }
        // While the menu is showing, moves still return true, so the list does not scroll
        // underneath it.
        if (menuWindow == null || !menuWindow.isShowing()) {
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            swipeMenuCreator.onCreateMenu(left, right, getChildViewHolder(row).getItemViewType());
            // A positive dx is a rightward swipe: it opens the left menu with side 1. A leftward
            // swipe opens the right menu with side -1.
            showMenu(row, dx > 0 ? left : right, dx > 0 ? 1 : -1);
        }
        return true;
    }

    private void showMenu(View row, SwipeMenu menu, int side) {
        // An empty side opens nothing and leaves the row in place, though swiped() still consumes
        // the move.
        if (menu.items.isEmpty()) {
            return;
        }
        LinearLayout layout = new LinearLayout(getContext());
        int width = 0;
        for (SwipeMenuItem item : menu.items) {
            TextView view = new TextView(getContext());
            view.setBackgroundResource(item.background);
            view.setText(item.text);
            view.setTextColor(item.textColor);
            view.setGravity(Gravity.CENTER);
            layout.addView(view, new LinearLayout.LayoutParams(item.width, item.height == ViewGroup.LayoutParams.MATCH_PARENT ? row.getHeight() : item.height));
            // Both the listener and the row's position are read at tap time, so the position
            // follows adapter changes made since the swipe. menuWindow is the field, which by then
            // refers to the popup built below. The listener must already be set when a tap comes.
            view.setOnClickListener(v -> onItemMenuClickListener.onMenuItemClick(new RecyclerHolder(side, menuWindow), getChildAdapterPosition(row)));
            width += item.width;
        }
        // The width is the sum of the item widths and the height matches the row, so the menu
        // covers exactly the strip the row uncovers.
        menuWindow = new PopupWindow(layout, width, row.getHeight(), true);
        // With a background drawable, the focusable popup also closes on an outside touch or the
        // back key, and its dismiss listener resets the row.
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setOnDismissListener(() -> row.setTranslationX(0));
        // Example: two 150 px items on the right menu give a width of 300 and side -1. The row
        // moves 300 px left, and the popup is placed at row width minus 300, filling the uncovered
        // strip.
        row.setTranslationX(side * width);
        // A vertical offset of minus the row height lifts the drop-down from below the row onto
        // it.
        menuWindow.showAsDropDown(row, side > 0 ? 0 : row.getWidth() - width, -row.getHeight());
    }
}
