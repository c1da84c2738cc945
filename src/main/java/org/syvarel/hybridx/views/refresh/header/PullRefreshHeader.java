package org.syvarel.hybridx.views.refresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.syvarel.hybridx.R;

/**
 * Header of the page's pull-to-refresh: one line telling the refresh state.
 */
public class PullRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView stateText;

    public PullRefreshHeader(Context context) {
        super(context, null, 0);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        stateText.setPadding(0, padding, 0, padding);
        stateText.setText(R.string.hybridx_pull_refresh_pull);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.ReleaseToRefresh) {
            stateText.setText(R.string.hybridx_pull_refresh_release);
        } else if (newState == RefreshState.Refreshing) {
            stateText.setText(R.string.hybridx_pull_refresh_refreshing);
        } else if (newState == RefreshState.PullDownToRefresh) {
            stateText.setText(R.string.hybridx_pull_refresh_pull);
        }
    }
}
