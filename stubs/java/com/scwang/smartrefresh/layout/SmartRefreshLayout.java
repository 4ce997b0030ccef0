// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which is not served here.
// A vertical LinearLayout around the list: dragging the content down while it is at its top
// calls the refresh listener, dragging it up while it is at its end calls the load-more listener.
// setOnRefreshListener, setOnLoadMoreListener set the listeners, finishRefresh() finishes a refresh,
// finishLoadMore() finishes a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout {

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // Take the gesture from the list once it is a pull past the list's top or end.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    /**
     * Nothing follows the finger and no header or footer is drawn, unlike the library; any pull
     * beyond the touch slop counts when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && !loading) {
            int pull = pull(ev.getY() - downY);
            if (pull > 0 && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (pull < 0 && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /**
     * 1 = dragged down while no child can scroll further up, -1 = dragged up while no child can
     * scroll further down, 0 = neither.
     */
    private int pull(float dy) {
        int direction = dy > touchSlop ? -1 : dy < -touchSlop ? 1 : 0;
        if (direction == 0) {
            return 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) {
                return 0;
            }
        }
        return -direction;
    }
}
