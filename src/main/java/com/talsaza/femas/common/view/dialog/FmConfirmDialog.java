/*
 * A confirmation dialog with a title, an optional header, content, and positive and negative
 * buttons, configured through a generic Builder. build copies the Builder's values into the
 * dialog's protected fields, and onCreate, which Dialog runs on the first show, reads them, so the
 * values must be set before the dialog is shown. Button clicks go to a supplied listener if there
 * is one, otherwise to onPositiveClick or onNegativeClick, which subclasses can override and which
 * dismiss by default.
 */
package com.talsaza.femas.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.util.FmStringUtil;

public class FmConfirmDialog extends Dialog {

    protected String content;
    protected View confirmGroups;
    protected String header;
    protected TextView tvHeader;
    protected TextView tvContent;
    protected TextView tvNegative;
    protected TextView tvPositive;
    protected String title;
    protected TextView tvTitle;
    protected ViewGroup rootView;
    protected String negativeButtonText;
    /**
     * These hold View visibility constants; if left unset they are 0, which is View.VISIBLE.
     */
    protected int negativeButtonVisibility;
    /**
     * When set, this listener replaces onNegativeClick, so the dialog stays open unless the
     * listener dismisses it; the positive listener works the same way.
     */
    protected OnClickListener negativeButtonListener;
    protected String positiveButtonText;
    protected int positiveButtonVisibility;
    protected OnClickListener positiveButtonListener;

    protected FmConfirmDialog(@NonNull Context context) {
        super(context, R.style.FemasBaseDialogTheme);
    }

    protected FmConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_dialog_confirm);
        // Touches outside the dialog do not cancel it, but the back key still can.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_text);
        tvHeader = findViewById(R.id.tv_header);
        confirmGroups = findViewById(R.id.confirmGroups);
        rootView = findViewById(R.id.root_view);
        tvPositive = findViewById(R.id.tv_positive);
        tvNegative = findViewById(R.id.tv_negative);
        tvPositive.setVisibility(positiveButtonVisibility);
        tvNegative.setVisibility(negativeButtonVisibility);
        // Strings that fail isNotEmpty keep whatever text the layout already has, so each Builder
        // value only overrides the layout default.
        if (FmStringUtil.isNotEmpty(positiveButtonText)) tvPositive.setText(positiveButtonText);
        if (FmStringUtil.isNotEmpty(negativeButtonText)) tvNegative.setText(negativeButtonText);
        if (FmStringUtil.isNotEmpty(title)) tvTitle.setText(title);
        if (FmStringUtil.isNotEmpty(header)) tvHeader.setText(header);
        if (FmStringUtil.isNotEmpty(content)) tvContent.setText(content);

        // The header view is removed only when it has no text from either the Builder or the
        // layout, so an unused header takes no space.
        if (TextUtils.isEmpty(tvHeader.getText()))
            rootView.removeView(tvHeader);

        tvPositive.setOnClickListener(view -> {
            if (positiveButtonListener != null) {
                // The dialog itself is passed as the DialogInterface together with
                // BUTTON_POSITIVE, matching the standard DialogInterface.OnClickListener callback.
                positiveButtonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                onPositiveClick(view);
            }
        });
        tvNegative.setOnClickListener(view -> {
            if (negativeButtonListener != null) {
                negativeButtonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                onNegativeClick(view);
            }
        });
    }

    protected void onNegativeClick(View view) {
        dismiss();
    }

    protected void onPositiveClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        // Any exception from Dialog.show is printed instead of propagating to the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Builder<T extends FmConfirmDialog> {
        protected final Context context;
        private String title;
        private String header;
        private String content;
        private String positiveButtonText;
        private String negativeButtonText;
        private int positiveButtonVisibility;
        private int negativeButtonVisibility;
        private OnClickListener negativeButtonListener;
        private OnClickListener positiveButtonListener;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This method is final so every subclass gets the same field copying; subclasses change
         * only which dialog is created, through newDialog, and may set their own fields there.
         */
        public final T build() {
            T dialog = newDialog();
            // 属性赋值
            dialog.content = this.content;
            dialog.header = this.header;
            dialog.title = this.title;
            dialog.positiveButtonText = this.positiveButtonText;
            dialog.negativeButtonText = this.negativeButtonText;
            dialog.negativeButtonListener = this.negativeButtonListener;
            dialog.positiveButtonListener = this.positiveButtonListener;
            dialog.positiveButtonVisibility = this.positiveButtonVisibility;
            dialog.negativeButtonVisibility = this.negativeButtonVisibility;
            return dialog;
        }

        @SuppressWarnings("unchecked")
        protected T newDialog() {
            return (T) new FmConfirmDialog(context);
        }

        public Builder<T> setContent(String text) {
            this.content = text;
            return this;
        }

        public Builder<T> setHeader(String header) {
            this.header = header;
            return this;
        }

        public Builder<T> setNegativeButton(String text) {
            this.negativeButtonText = text;
            return this;
        }

        /**
         * The one-argument overloads change only the text and leave any earlier listener in place.
         */
        public Builder<T> setNegativeButton(String text, OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonListener = listener;
            return this;
        }

        public Builder<T> setNegativeButtonVisibility(int visibility) {
            this.negativeButtonVisibility = visibility;
            return this;
        }

        public Builder<T> setPositiveButton(String text) {
            this.positiveButtonText = text;
            return this;
        }

        public Builder<T> setPositiveButton(String text, OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder<T> setPositiveButtonVisibility(int visibility) {
            this.positiveButtonVisibility = visibility;
            return this;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
