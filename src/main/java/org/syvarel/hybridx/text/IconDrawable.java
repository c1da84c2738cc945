/*
 * Draws a CharSequence as an Android Drawable whose intrinsic size is the measured size of the
 * text. The constructor reads the theme's textAppearance for size, typeface family, style and
 * color, then applies them through the same setters callers use. Each setter that changes text
 * metrics calls rebuildLayout, which remeasures the text into a StaticLayout and updates the
 * intrinsic bounds. draw() renders that layout at the drawable's top-left corner, or draws the
 * text along path when one is set, and the paint color follows the drawable state through a
 * ColorStateList.
 */
package org.syvarel.hybridx.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class IconDrawable extends Drawable {
    /**
     * Single theme attribute, used to find which textAppearance style to read.
     */
    private static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textAppearance};
    /**
     * Order matters: the constructor's switch reads index 0 as size, 1 as typeface family, 2 as
     * style and 3 as color.
     */
    private static final int[] TEXT_ATTRS = new int[]{android.R.attr.textSize
            , android.R.attr.typeface
            , android.R.attr.textStyle
            , android.R.attr.textColor};

    /**
     * Source of the intrinsic size: filled by rebuildLayout from the layout's width and height,
     * emptied when a path is set, and overwritten by onBoundsChange.
     */
    private Rect bounds;
    private TextPaint paint;//绘制画笔
    /**
     * When non-null, draw() renders the text along this path instead of through layout, and no
     * intrinsic size is reported.
     */
    private Path path;
    private CharSequence text;//显示的文本
    private Layout.Alignment alignment;
    private Resources resources;//资源
    /**
     * Only valid while path is null; rebuildLayout recreates it whenever text, size, typeface or
     * alignment change.
     */
    private StaticLayout layout;//布局对象
    private ColorStateList textColor;//文本颜色


    public IconDrawable(Context context) {
        alignment  = Layout.Alignment.ALIGN_NORMAL;//默认对齐方式
        text = "";//默认文本为空
        resources = context.getResources();
        bounds = new Rect();//默认范围
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);//创建画笔
        paint.density = this.resources.getDisplayMetrics().density;
        paint.setDither(true);
        TypedArray appearance = context.getTheme()
                .obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        // -1 means the theme has no textAppearance, in which case the defaults below are used
        // unchanged.
        int ap = appearance.getResourceId(0, -1);//获取textAppearance属性
        appearance.recycle();
        // Defaults are 15 px text and -1 for typeface family and style; black is substituted later
        // if no color is found.
        int ts = 15;
        Typeface tf = null;
        int ty = -1;
        int c = -1;
        ColorStateList csl = null;
        TypedArray a = null;
        if (ap != -1) {
            a = context.obtainStyledAttributes(ap, TEXT_ATTRS);//获取文本styleable
        }
        if (a != null) {
            // getIndex returns positions in TEXT_ATTRS, so only attributes the style actually
            // defines are visited.
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                switch (attr) {
                    case 0:
                        ts = a.getDimensionPixelSize(attr, ts);//文字尺寸
                        break;
                    case 1:
                        c = a.getInt(attr, c);//字体
                        break;
                    case 2:
                        ty = a.getInt(attr, ty);//风格
                        break;
                    case 3:
                        csl = a.getColorStateList(attr);//颜色
                        break;
                }
            }
            a.recycle();
        }
        if (csl == null) {
            csl = ColorStateList.valueOf(Color.BLACK);
        }
        // csl is non-null here, so textColor is set before isStateful or onStateChange can read
        // it.
        setTextColor(csl);
        setTextSizePx(ts);
        // Maps the family values 1, 2 and 3 to the system sans-serif, serif and monospace
        // typefaces; any other value leaves tf null, the default family.
        switch (c) {
            case 1:
                tf = Typeface.SANS_SERIF;
                break;
            case 2:
                tf = Typeface.SERIF;
                break;
            case 3:
                tf = Typeface.MONOSPACE;
                break;
        }
        setTypefaceStyle(tf, ty);
    }

    /**
     * 重新构造布局
     */
    private void rebuildLayout() {
        if(path == null){
            // Width is the unwrapped text width rounded up, e.g. 37.2 px becomes 38, so the layout
            // does not wrap text onto extra lines.
            double width = Math.ceil(Layout.getDesiredWidth(text, paint));
            // Spacing multiplier 1 and extra 0 keep the font's natural line height; includePad
            // false leaves out the font's extra top and bottom padding.
            layout = new StaticLayout(text, paint, (int) width, alignment, 1, 0, false);
            bounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }else{
            // With a path there is no measured size, so bounds are emptied and getIntrinsicWidth
            // and getIntrinsicHeight return -1.
            layout = null;
            bounds.setEmpty();
        }
        invalidateSelf();
    }

    private void setTextSizePx(float size) {
        // Skips the rebuild when the size is unchanged.
        if (size != paint.getTextSize()) {
            paint.setTextSize(size);
            rebuildLayout();
        }
    }

    private boolean updateTextColor(int[] state) {
        // -1 is the fallback when the state list has no match; returns true only if the paint
        // color actually changed, which onStateChange passes on as the redraw signal.
        int color = textColor.getColorForState(state, -1);
        if (paint.getColor() != color) {
            paint.setColor(color);
            return true;
        }
        return false;
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextSize(int unit, float size) {
        // Converts to pixels first, e.g. 16 in COMPLEX_UNIT_SP with a scaled density of 2 becomes
        // 32 px.
        setTextSizePx(TypedValue.applyDimension(unit, size, resources
                .getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int restore = canvas.save();//保存状态
        // Layout and path drawing both start at the origin, so the canvas is shifted to the
        // bounds' top-left; restoreToCount undoes the shift for whoever draws next.
        canvas.translate(bounds.left, bounds.top);
        if(path == null){
            layout.draw(canvas);
        }else{
            canvas.drawTextOnPath(text.toString(), path, 0, 0, paint);
        }
        canvas.restoreToCount(restore);//画布效果还原
    }

    public void setTextColor(ColorStateList stateList) {
        // Applies the color for the current state immediately, so no state change is needed for
        // the new color to show.
        textColor = stateList;
        updateTextColor(getState());
    }

    public void setTypeface(Typeface typeface) {
        // Reference comparison: an equal but distinct Typeface instance still triggers a rebuild.
        if (paint.getTypeface() != typeface) {
            paint.setTypeface(typeface);
            rebuildLayout();
        }
    }

    public void setTypefaceStyle(Typeface typeface, int style) {
        // Values above 0 request bold, italic or both; 0 and the constructor's default -1 take the
        // else branch and clear any synthetic styling.
        if (style > 0) {
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(style);
            } else {
                typeface = Typeface.create(typeface, style);
            }
            setTypeface(typeface);
            // Keeps the requested style bits the resolved typeface lacks, e.g. BOLD_ITALIC (3) on
            // a bold-only typeface (1) gives 3 & ~1 = 2, so italic is faked with a -0.25 skew and
            // bold is not.
            int fake = style & (~(typeface != null ? typeface.getStyle() : 0));
            boolean fakeBold = (fake & Typeface.BOLD) != 0;
            float skewX = (fake & Typeface.ITALIC) != 0 ? -0.25f : 0f;
            paint.setFakeBoldText(fakeBold);
            paint.setTextSkewX(skewX);
        } else {
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0);
            setTypeface(typeface);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // -1 tells callers the drawable has no intrinsic height, as when text is drawn on a path.
        return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
    }

    public void setAlignment(Layout.Alignment alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            rebuildLayout();
        }
    }

    /**
     * 设置文本
     */
    public void setText(CharSequence text) {
        // null becomes empty text so StaticLayout and the toString() call in draw never receive
        // null.
        if(text == null){
            text = "";
        }
        this.text = text;
        // Rebuilds even when the same text is set again.
        rebuildLayout();
    }

    @Override
    public boolean isStateful() {
        return textColor.isStateful();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // After setBounds, the intrinsic width and height report these bounds until the next
        // rebuildLayout.
        this.bounds.set(bounds);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returning true makes the framework redraw with the new color.
        return updateTextColor(state);
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (paint.getColorFilter() != cf) {
            paint.setColorFilter(cf);
        }
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since text leaves transparent pixels around its glyphs.
        return -3;
    }
}
