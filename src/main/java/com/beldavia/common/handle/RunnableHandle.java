package com.beldavia.common.handle;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted work on the main thread (the page's calls arrive on another thread).
 */
public class RunnableHandle extends Handler {
    /**
     * Bound to the main looper whichever thread creates it.
     */
    public RunnableHandle() {
        super(Looper.getMainLooper());
    }
}
