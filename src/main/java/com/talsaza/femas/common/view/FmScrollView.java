/*
 * A scroll view that can cap its own height at the maxHeight attribute, clamping the height
 * measure spec before the normal ScrollView measurement.
 */
package com.talsaza.femas.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.talsaza.femas.common.R;

public class FmScrollView extends ScrollView {
    /**
     * A value of 0 means no cap. It stays 0 for the context-only constructor and when the
     * attribute is absent, and negative layout-dimension values such as match_parent or
     * wrap_content also disable the cap.
     */
    private int maxHeight;

    public FmScrollView(Context context) {
        super(context);
    }

    public FmScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FmScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FemasView);
        maxHeight = typedArray.getLayoutDimension(R.styleable.FemasView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A larger or unspecified offered height is reduced; a smaller one keeps its original mode.
        if (maxHeight > 0 && (height > maxHeight
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)) {
            // For example, with maxHeight 300, an offered EXACTLY 500 becomes AT_MOST 300, while
            // AT_MOST 200 is left as is.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
