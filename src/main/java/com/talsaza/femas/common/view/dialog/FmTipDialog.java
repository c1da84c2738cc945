/*
 * A dialog that shows a single text message in the fm_dialog_tip layout. The constructor is
 * protected, so callers outside the package and its subclasses go through the Builder. build
 * stores the text, and onCreate, which Dialog runs on the first show, puts it into the content
 * view.
 */
package com.talsaza.femas.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talsaza.femas.common.R;

public class FmTipDialog extends Dialog {

    protected String text;

    protected FmTipDialog(@NonNull Context context) {
        super(context, R.style.FemasBaseDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_dialog_tip);
        TextView textView = findViewById(R.id.content);
        textView.setText(this.text);
    }

    @Override
    public void show() {
        // Exceptions from Dialog.show are printed rather than passed to the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public FmTipDialog build() {
            FmTipDialog dialog = new FmTipDialog(this.context);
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
