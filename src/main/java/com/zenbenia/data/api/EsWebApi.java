package com.zenbenia.data.api;

import com.zenbenia.data.util.ByteToObjectUtil;
import com.star.mobile.JNILongPoint;
import com.star.mobile.SByteObject;
import com.star.mobile.UnixJNI;

/**
 * Queries for web-side content: the start-up notice, TC (technical report) contracts, F10
 * information and TC reports. The last two answer later through news events.
 */
class EsWebApi {

    // Fetches the notice to show at start and keeps it in EsBaseApi.
    static void qryNotify() {
        SByteObject notify = UnixJNI.S_GetPhoneNotify();
        // Nothing is stored when the call returns null or no items, so the previous notice stays
        // in place.
        if (notify != null && notify.getNum() > 0) {
            EsBaseApi.getInstance().setNotifyInfo(ByteToObjectUtil.getNotifyInfo(notify.getData(), notify.getLen()));
        }
    }

    // Loads the TC contract list; returns how many there are.
    static int qryTCContract() {
        return UnixJNI.S_GetTCContractCount();
    }

    static int qryFTenInfo(int language, String commodityNo) {
        // The JNILongPoint is new and never read afterwards. Only the return code reaches the
        // caller, and the content arrives later as a news event.
        return UnixJNI.S_QryFTenInfo(language, commodityNo, new JNILongPoint());
    }

    static int qryTCReport(String contractNo, char reportType) {
        return UnixJNI.S_QryTCReport(contractNo, reportType, new JNILongPoint());
    }
}
