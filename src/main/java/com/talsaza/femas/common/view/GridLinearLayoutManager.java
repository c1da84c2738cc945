/*
 * A linear layout manager that, given a positive span count, sizes each child along the scroll
 * direction to an equal share of the RecyclerView, so spanCount items fill the visible length.
 * Every generated layout params object is resized, and checkLayoutParams rejects params of any
 * other size so that RecyclerView regenerates them. A span count of 0, the default of the shorter
 * constructors, leaves sizes alone.
 */
package com.talsaza.femas.common.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLinearLayoutManager extends LinearLayoutManager {

    private final int spanCount;

    public GridLinearLayoutManager(Context context) {
        this(context, 0);
    }

    public GridLinearLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public GridLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(context, orientation, reverseLayout, 0);
    }

    public GridLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int spanCount) {
        super(context, orientation, reverseLayout);
        this.spanCount = spanCount;
    }

    private int getSpanSize() {
        int spanSize = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // For example, a vertical list 1000 px high with spanCount 3 gives Math.round(333.33) =
        // 333 px per item; before layout the height is 0, which gives 0. This is reached only with
        // spanCount > 0.
        return Math.round((float) spanSize / spanCount);
    }

    private RecyclerView.LayoutParams applySpanSize(RecyclerView.LayoutParams lp) {
        if (spanCount > 0) {
            int spanSize = getSpanSize();
            if (getOrientation() == HORIZONTAL) {
                lp.width = spanSize;
            } else {
                lp.height = spanSize;
            }
        }
        return lp;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // The span size is compared on the side it is applied to: width across, height down.
        return super.checkLayoutParams(lp) && (spanCount <= 0 || (getOrientation() == HORIZONTAL ? lp.width : lp.height) == getSpanSize());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applySpanSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return applySpanSize(super.generateLayoutParams(lp));
    }
}
