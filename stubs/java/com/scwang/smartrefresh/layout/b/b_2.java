// Stand-in for SmartRefreshLayout's load-more listener (com.scwang.smartrefresh.layout), under the
// short name the callers import. Called when the content is pushed up at its end.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface b_2 {
    void onLoadMore(SmartRefreshLayout layout);
}
