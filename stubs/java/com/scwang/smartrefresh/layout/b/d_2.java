// Stand-in for SmartRefreshLayout's refresh listener (com.scwang.smartrefresh.layout), under the
// short name the callers import. Called when the content is pulled down at its top.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface d_2 {
    void onRefresh(SmartRefreshLayout layout);
}
