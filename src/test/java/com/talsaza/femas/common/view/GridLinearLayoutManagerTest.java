package com.talsaza.femas.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridLinearLayoutManagerTest {

    private static GridLinearLayoutManager laidOut(int orientation) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Four items per screen on the scrolling side.
        GridLinearLayoutManager manager = new GridLinearLayoutManager(list.getContext(), orientation, false, 4);
        list.setLayoutManager(manager);
        // An empty adapter is enough, since only the default layout params are checked.
        list.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(java.util.Collections.emptyList(), 0) {
            @Override
            protected void onBindViewHolder(BaseViewHolder holder, String data) {
            }
        });
        // 400 x 1000 px: vertical gives 1000 / 4 = 250 height, horizontal gives 400 / 4 = 100
        // width.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);
        return manager;
    }

    @Test
    public void spanSizeGoesOnTheScrollingSideAndIsAccepted() {
        GridLinearLayoutManager down = laidOut(LinearLayoutManager.VERTICAL);
        RecyclerView.LayoutParams lp = down.generateDefaultLayoutParams();
        assertEquals(250, lp.height);
        // RecyclerView replaces params that checkLayoutParams rejects, so the generated ones must
        // pass.
        assertTrue(down.checkLayoutParams(lp));

        GridLinearLayoutManager across = laidOut(LinearLayoutManager.HORIZONTAL);
        lp = across.generateDefaultLayoutParams();
        assertEquals(100, lp.width);
        assertTrue(across.checkLayoutParams(lp));
    }
}
