// Stand-in for SmartRefreshLayout (not served by Maven Central): both callbacks in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
