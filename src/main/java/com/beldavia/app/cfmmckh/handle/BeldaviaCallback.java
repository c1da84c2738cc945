package com.beldavia.app.cfmmckh.handle;

import java.io.Serializable;

/**
 * Told how the account opening ended when its screen closes.
 */
public interface BeldaviaCallback extends Serializable {
    /**
     * @param backCode 0 after the page set a result, else -9
     * @param backData the result the page set
     */
    void beldaviaBack(int backCode, String backData);
}
