package org.syvarel.hybridx.views.refresh.api;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The pull-to-refresh layout as its listeners see it.
 */
public interface RefreshableLayout {
    RefreshLayout finishLoadMore(int delayed);

    interface OnRefreshListener {
        void onRefresh(@NonNull RefreshableLayout refreshLayout);
    }

    interface OnLoadMoreListener {
        void onLoadMore(@NonNull RefreshableLayout refreshLayout);
    }
}
