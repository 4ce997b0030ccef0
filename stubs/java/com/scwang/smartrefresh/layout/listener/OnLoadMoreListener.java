// Stand-in for SmartRefreshLayout's load-more listener (com.scwang.smartrefresh.layout.listener).
// Called when the content is pushed up at its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    /**
     * The library passes a RefreshLayout here.
     */
    void onLoadMore(SmartRefreshLayout layout);
}
