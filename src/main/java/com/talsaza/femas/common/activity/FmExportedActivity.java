package com.talsaza.femas.common.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens other apps and pages open by action or class name: keeps the extra
 * "params" in mPageParams and hands creation to doOnCreate.
 */
public abstract class FmExportedActivity extends AppCompatActivity {

    protected String mPageParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra "params" is absent.
        mPageParams = getIntent().getStringExtra("params");
        // Runs after super.onCreate and after mPageParams is set, so subclasses put their setup
        // here and can read the params.
        doOnCreate(savedInstanceState);
    }

    protected abstract void doOnCreate(@Nullable Bundle savedInstanceState);
}
