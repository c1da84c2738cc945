/*
 * A text view that turns a hexadecimal code point into its glyph and, by default, draws it with an
 * icon font loaded from the app's assets. Inflated instances read the fontIcon attribute and pass
 * it through setText, where the conversion happens. A null typeface request is replaced by the
 * asset font.
 */
package com.talsaza.femas.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.util.FmStringUtil;

public class FmFontText extends AppCompatTextView {
    public FmFontText(Context context) {
        super(context);
    }

    public FmFontText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FmFontText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FemasView);
            String fontIcon = typedArray.getString(R.styleable.FemasView_fontIcon);
            typedArray.recycle();
            // Any failure while reading the attribute or converting its value is caught and
            // printed, so inflation still completes.
            setText(fontIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Text is a hexadecimal code point, shown as the matching icon-font glyph
    @Override
    public void setText(CharSequence text, BufferType type) {
        String html = (String) text;
        if (FmStringUtil.isNotEmpty(html)) {
            // For example, "41" parses to 65 and becomes the one-character string "A"; text that
            // isNotEmpty rejects is passed on unchanged.
            int unicode = Integer.parseInt(html, 16);
            char[] chars = Character.toChars(unicode);
            text = new String(chars);
        }
        super.setText(text, type);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        if (tf == null) try {
            tf = Typeface.createFromAsset(getContext().getAssets(), "femas/icon-font.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.setTypeface(tf);
    }
}
