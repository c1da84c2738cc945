package org.syvarel.hybridx.views.refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

import org.syvarel.hybridx.views.refresh.api.RefreshableLayout;

/**
 * Pull-to-refresh and pull-to-load-more around the page's WebView, over SmartRefreshLayout.
 */
public class PullToRefreshLayout extends SmartRefreshLayout implements RefreshableLayout {
    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout setLoadMoreFooter(RefreshFooter footer) {
        setRefreshFooter(footer);
        return this;
    }

    public PullToRefreshLayout setAutoLoadMoreEnabled(boolean enabled) {
        setEnableAutoLoadMore(enabled);
        return this;
    }

    public PullToRefreshLayout setOnRefreshListener(RefreshableLayout.OnRefreshListener listener) {
        super.setOnRefreshListener(layout -> listener.onRefresh(this));
        return this;
    }

    public PullToRefreshLayout setOnLoadMoreListener(RefreshableLayout.OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(layout -> listener.onLoadMore(this));
        return this;
    }
}
