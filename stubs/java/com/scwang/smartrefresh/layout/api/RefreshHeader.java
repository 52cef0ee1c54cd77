// Stand-in for the SmartRefreshLayout refresh-header interface (1.x API), written for this app: only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
