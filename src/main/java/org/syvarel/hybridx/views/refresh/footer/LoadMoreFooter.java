package org.syvarel.hybridx.views.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.syvarel.hybridx.R;

/**
 * Footer of the page's pull-to-load-more: one line telling the loading state.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {
    private final TextView stateText;

    public LoadMoreFooter(Context context) {
        super(context, null, 0);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        stateText.setPadding(0, padding, 0, padding);
        stateText.setText(R.string.hybridx_load_more_pull);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.Loading) {
            stateText.setText(R.string.hybridx_load_more_loading);
        } else if (newState == RefreshState.PullUpToLoad) {
            stateText.setText(R.string.hybridx_load_more_pull);
        }
    }
}
