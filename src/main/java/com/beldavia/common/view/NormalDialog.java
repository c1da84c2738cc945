package com.beldavia.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The account-opening screen's prompt: title, message, an OK button and, for type 2, a cancel
 * button.
 */
public class NormalDialog extends AlertDialog {

    /**
     * Protected, so instances are made through Builder.create().
     */
    protected NormalDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String msg;
        private String ok;
        private String cancel;
        private int type = 1;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setOk(String ok) {
            this.ok = ok;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /** 1: OK only; 2: OK and cancel. */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setOkListener(DialogInterface.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public NormalDialog create() {
            NormalDialog dialog = new NormalDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(msg);
            // The back key and taps outside never dismiss this prompt, so the user can leave it
            // only through one of its buttons.
            dialog.setCancelable(false);
            dialog.setButton(BUTTON_POSITIVE, ok, okListener);
            // Any type other than 2 shows the OK button only; a cancel text or listener set on the
            // builder is then ignored.
            if (type == 2) {
                dialog.setButton(BUTTON_NEGATIVE, cancel, cancelListener);
            }
            return dialog;
        }
    }
}
