// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant.RefreshState): the states a refresh layout goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullToUpLoad,
    ReleaseToLoad,
    Loading
}
