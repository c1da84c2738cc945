/*
 * Checks for a newer app version by building parameters through ImsAppAction, POSTing them to the
 * version endpoint, and passing a result to the caller's listener. The listener receives the
 * builder's last error, the parsed response, or IE1041 with the network message.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.ImsAppAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * 应用管理
 */
@Keep
public class AppManager {

    private ImsAppAction imsAppAction;

    public AppManager(Context context) {
        imsAppAction = new ImsAppAction(context);
    }

    /**
     * 检查版本更新
     * @param listener 结果回调接口
     */
    public void checkIntegratorVersion(@NonNull final Result.ResultListener listener) {
        // A null map means the builder failed, and its last error is reported without any network
        // call.
        Map<String, String> params = imsAppAction.buildVersionParams();
        if (null == params) {
            listener.handleResult(imsAppAction.getLastError());
            return;
        }

        String path = "/".concat(IMSSdk.APP_NAME).concat("/mobile/getSysAppVersion.do");
        IMSSdk.networkInterface.httpPost(path, params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@NonNull JSONObject data) {
                listener.handleResult(imsAppAction.parseVersionResult(data));
            }

            @Override
            public void onFailed(@NonNull String errmsg) {
                // Network failures are reported as IE1041 carrying the message, then logged as
                // severe.
                Result result = new Result("IE1041", errmsg);
                listener.handleResult(result);

                IMSSdk.mLogger.log(Level.SEVERE, "检查APP版本失败:".concat(errmsg));
            }
        });
    }
}
