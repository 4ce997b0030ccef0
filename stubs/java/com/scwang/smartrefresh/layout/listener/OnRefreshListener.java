// Stand-in for SmartRefreshLayout's refresh listener (com.scwang.smartrefresh.layout.listener).
// Called when the content is pulled down at its top.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    /**
     * The library passes a RefreshLayout here.
     */
    void onRefresh(SmartRefreshLayout layout);
}
