// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which is not served here.
// A vertical LinearLayout around the list: dragging the content down while it is at its top
// calls the refresh listener, dragging it up while it is at its end calls the load-more listener.
// Short names as the callers use them: a(d_2), a(b_2) set the listeners, c() finishes a refresh,
// b() finishes a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d_2;

public class SmartRefreshLayout extends LinearLayout {

    private final int touchSlop;
    private d_2 refreshListener;
    private b_2 loadMoreListener;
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

    public void a(d_2 listener) {
        refreshListener = listener;
    }

    public void a(b_2 listener) {
        loadMoreListener = listener;
    }

    public void c() {
        refreshing = false;
    }

    public void b() {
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
