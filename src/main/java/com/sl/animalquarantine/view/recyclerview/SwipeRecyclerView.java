package com.sl.animalquarantine.view.recyclerview;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose rows carry menus made by a SwipeMenuCreator; menu taps go to the
 * OnItemMenuClickListener. In place of the swipe, a long press on a row offers its menu.
 */
public class SwipeRecyclerView extends RecyclerView {

    SwipeMenuCreator swipeMenuCreator;
    OnItemMenuClickListener onItemMenuClickListener;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View row = findChildViewUnder(e.getX(), e.getY());
                if (row != null && swipeMenuCreator != null) {
                    showMenu(getChildAdapterPosition(row));
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        swipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        onItemMenuClickListener = listener;
    }

    /**
     * The row's menu items, left then right, in a list; the one tapped goes to the listener with
     * its side (1 left, -1 right).
     */
    private void showMenu(int position) {
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        swipeMenuCreator.onCreateMenu(left, right, getAdapter().getItemViewType(position));
        List<SwipeMenuItem> items = new ArrayList<>(left.items);
        items.addAll(right.items);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).text;
        }
        new AlertDialog.Builder(getContext()).setItems(texts, (dialog, which) ->
                onItemMenuClickListener.onMenuItemClick(new RecyclerHolder(which < left.items.size() ? 1 : -1), position)).show();
    }
}
