/*
 * A deprecated subclass that keeps this package's tip dialog name working by reusing the dialog
 * package's tip dialog unchanged. Its private constructor leaves the nested Builder as the only
 * way to create one. The Builder stores the content text in the inherited field that is read when
 * the dialog is created.
 */
package com.talsaza.femas.common.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 屏蔽掉TipDialog类，统一改为使用 com.talsaza.femas.common.view.dialog.FmTipDialog
 */
@Deprecated
public class FmTipDialog extends com.talsaza.femas.common.view.dialog.FmTipDialog {

    private FmTipDialog(@NonNull Context context) {
        super(context);
    }

    @Deprecated
    public static class Builder {

        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public FmTipDialog build() {
            FmTipDialog dialog = new FmTipDialog(context);
            // 属性赋值
            dialog.text = this.text;
            return dialog;
        }

        public FmTipDialog.Builder setContent(String text) {
            this.text = text;
            return this;
        }
    }
}
