// Stand-in for the SmartRefreshLayout library, which is not served here: one listener for both
// refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
