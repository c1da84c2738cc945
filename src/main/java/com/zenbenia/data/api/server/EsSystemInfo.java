package com.zenbenia.data.api.server;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The system-info service a host module provides under the route "/estarCTApi/systemInfo".
 */
public interface EsSystemInfo extends IProvider {

    /**
     * The text arrives through callback, not through the int return.
     */
    int getSystemInfo(String content, SystemInfoCallback callback);

    interface SystemInfoCallback {
        void onSystemInfo(String systemInfo);
    }
}
