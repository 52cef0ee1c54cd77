// Stand-in for the SmartRefreshLayout refresh-layout interface (1.x API), written for this app: only the members the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);
}
