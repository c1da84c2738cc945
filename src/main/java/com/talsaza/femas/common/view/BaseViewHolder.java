/*
 * Holds the inflated row view and offers helpers that find a child by id and set its image or
 * text. A helper does nothing when the id is not found or the view has another type, because the
 * instanceof check also rejects null.
 */
package com.talsaza.femas.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected final View mView;

    public BaseViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        mView = itemView;
    }

    public View getView() {
        return mView;
    }

    public final void setImageResource(int viewId, int resId) {
        View view = mView.findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    public final void setText(int viewId, CharSequence value) {
        View view = mView.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }
}
