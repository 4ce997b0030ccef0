package com.sl.animalquarantine.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView whose rows carry menus made by a SwipeMenuCreator; menu taps go to the
 * OnItemMenuClickListener.
 */
public class SwipeRecyclerView extends RecyclerView {

    SwipeMenuCreator swipeMenuCreator;
    OnItemMenuClickListener onItemMenuClickListener;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        swipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        onItemMenuClickListener = listener;
    }
}
