/*
 * A horizontal progress bar with a default maximum of 100, a bundled progress drawable and 5 dp of
 * vertical padding. Every constructor applies these defaults. The Builder then overwrites the two
 * fields and calls applyDefaults again so that its values take effect.
 */
package com.talsaza.femas.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.util.FmContextUtil;

public class FmProgressBar extends ProgressBar {
    private int maxProgress;
    private int progressDrawableRes;

    public FmProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        applyDefaults();
    }

    public FmProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        applyDefaults();
    }

    public FmProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaults();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void applyDefaults() {
        // Zero or negative values fall back to the defaults; these are what fresh fields and unset
        // Builder values hold.
        if (maxProgress <= 0) maxProgress = 100;
        if (progressDrawableRes <= 0) progressDrawableRes = R.drawable.fm_progressbar_bg;

        int height = FmContextUtil.dip2px(5.0F);
        setPadding(0, height, 0, height);
        setProgressDrawable(getContext().getDrawable(progressDrawableRes));
        setMax(maxProgress);
    }

    public static class Builder {
        private final Context context;
        private int progressDrawableRes;
        private int maxProgress;

        public Builder(Context context) {
            this.context = context;
        }

        public FmProgressBar build() {
            // The constructor has already applied the defaults, so the second applyDefaults call
            // re-applies padding, drawable and max with the Builder's values. For example, max(50)
            // gives setMax(50), while max(0) keeps 100.
            FmProgressBar progressBar = new FmProgressBar(context);
            progressBar.maxProgress = this.maxProgress;
            progressBar.progressDrawableRes = this.progressDrawableRes;
            progressBar.applyDefaults();
            return progressBar;
        }

        public Builder drawableRes(int resId) {
            this.progressDrawableRes = resId;
            return this;
        }

        public Builder max(int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }
    }
}
