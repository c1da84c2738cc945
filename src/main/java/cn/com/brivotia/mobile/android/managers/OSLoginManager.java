/*
 * Wraps an OSLoginAction for five server calls that bind a phone user to PCs, register the device,
 * and fetch logs, PC lists and push IDs. Each public method follows the same path: OSLoginAction
 * builds a parameter map, and a null map is answered with its getErrorResult and no request.
 * Otherwise the map is posted under "/" plus APP_NAME, and OSLoginAction parses the JSON reply
 * into a Result. Network failures become a Result with a per-operation code and the error text,
 * logged at SEVERE. The action object is the only state, so the calls do not depend on each other.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.i0;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.OSLoginAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * Login管理
 */
@Keep
public class OSLoginManager {
    /**
     * Builds every request map, parses every reply, and supplies the error result when building
     * fails.
     */
    private OSLoginAction imsOSLoginAction;

    public OSLoginManager(Context context) {
        imsOSLoginAction = new OSLoginAction(context);
    }

    /**
     * 绑定PC机与用户账号的对应关系
     * @param userName 用户名
     * @param pcCode PC机标识位
     * @param deviceId 设备ID
     * @param pushId 推送ID
     * @param listener 结果回调
     */
    public void bind(@i0 String userName, @i0 String pcCode, @i0 String deviceId, @i0 String pushId, @i0 final Result.ResultListener listener) {
        // Binding posts to mobilePC/bindPC.do; a transport failure is reported as IE1037.
        Map<String, String> params = imsOSLoginAction.buildBindParams(userName, pcCode, deviceId, pushId);
        if (params == null) {
            listener.handleResult(imsOSLoginAction.getErrorResult());
            return;
        }
        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/mobilePC/bindPC.do"), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                listener.handleResult(imsOSLoginAction.parseBindResult(response));
            }

            @Override
            public void onFailed(@i0 String error) {
                Result result = new Result("IE1037", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "绑定PC失败:".concat(error));
            }
        });
    }

    /**
     * 上传推送服务器的设备信息（OSDevice）
     * @param userName 用户名
     * @param deviceId 设备ID
     * @param pushId 推送ID
     * @param deviceInfo 设备信息
     * @param listener 结果回调
     */
    public void deviceRegiste(@i0 final String userName, @i0 String deviceId, @i0 String pushId, @i0 String deviceInfo, @i0 final Result.ResultListener listener) {
        // Unlike the other parsers, the register parser also receives userName, which is why that
        // parameter is final: it is read inside the callback.
        Map<String, String> params = imsOSLoginAction.buildDeviceRegisterParams(userName, deviceId, pushId, deviceInfo);
        if (params == null) {
            listener.handleResult(imsOSLoginAction.getErrorResult());
            return;
        }
        // This is the only path in this class under /cert rather than /mobilePC.
        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/cert/registNewDevice.do"), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                listener.handleResult(imsOSLoginAction.parseDeviceRegisterResult(userName, response));
            }

            @Override
            public void onFailed(@i0 String error) {
                // Registration and login-log failures share code IE1043; only the log message
                // tells them apart.
                Result result = new Result("IE1043", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "设备注册失败:".concat(error));
            }
        });
    }

    /**
     * 获取手机绑定计算机日志
     * @param userName 用户名
     * @param deviceId 设备ID
     * @param listener 结果回调
     */
    public void getLoginLog(@i0 String userName, @i0 String deviceId, @i0 final Result.ResultListener listener) {
        // The log request is keyed by both user name and device ID; the reply is parsed without
        // either.
        Map<String, String> params = imsOSLoginAction.buildLoginLogParams(userName, deviceId);
        if (params == null) {
            listener.handleResult(imsOSLoginAction.getErrorResult());
            return;
        }
        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/mobilePC/mobileUserLog.do"), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                listener.handleResult(imsOSLoginAction.parseLoginLogResult(response));
            }

            @Override
            public void onFailed(@i0 String error) {
                Result result = new Result("IE1043", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "获取Log失败:".concat(error));
            }
        });
    }

    /**
     * 根据手机上输入的用户名，获取用户绑定的计算机列表
     * @param userName 用户名
     * @param listener 结果回调
     */
    public void getPCList(@i0 String userName, @i0 final Result.ResultListener listener) {
        // The PC list is looked up by user name alone; a transport failure is reported as IE1040.
        Map<String, String> params = imsOSLoginAction.buildPCListParams(userName);
        if (params == null) {
            listener.handleResult(imsOSLoginAction.getErrorResult());
            return;
        }
        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/mobilePC/getPcList.do"), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                listener.handleResult(imsOSLoginAction.parsePCListResult(response));
            }

            @Override
            public void onFailed(@i0 String error) {
                Result result = new Result("IE1040", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "获取密PCList失败:".concat(error));
            }
        });
    }

    /**
     * 通过deviceToken获得推送ID
     * @param deviceToken 设备的Token
     * @param platform 平台
     * @param listener 结果回调
     */
    public void getPushID(@i0 String deviceToken, @i0 String platform, @i0 final Result.ResultListener listener) {
        // Needs no user name: the map comes from the device token and platform only, and a
        // transport failure is reported as IE1039.
        Map<String, String> params = imsOSLoginAction.buildPushIdParams(deviceToken, platform);
        if (params == null) {
            listener.handleResult(imsOSLoginAction.getErrorResult());
            return;
        }
        IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/mobilePC/getPushId.do"), params, new NetworkInterface.NetworkCallback<JSONObject>() {
            @Override
            public void onSucceed(@i0 JSONObject response) {
                listener.handleResult(imsOSLoginAction.parsePushIdResult(response));
            }

            @Override
            public void onFailed(@i0 String error) {
                Result result = new Result("IE1039", error);
                listener.handleResult(result);
                IMSSdk.mLogger.log(Level.SEVERE, "获取密PushID失败:".concat(error));
            }
        });
    }
}
