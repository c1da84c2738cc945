package com.beldavia.app.sjkh.handle;

import android.app.Activity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Told the outcome of an account opening (extra "openAccountResponseHandler").
 */
public interface IOpenAccountResponseHandler extends Serializable {
    /** Opened: idNo, clientName, mobiletelephone, bankAccount, source, timestamp. */
    void resultHandler(Activity activity, HashMap<String, Object> data);

    /**
     * Counterpart of resultHandler for an opening that did not succeed. Serializable so the
     * handler can travel in an intent extra.
     */
    void faultHandler(Activity activity, HashMap<String, Object> data);
}
