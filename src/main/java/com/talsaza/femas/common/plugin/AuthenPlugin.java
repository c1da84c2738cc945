/*
 * Answers two hybrid-page events. "1001" returns a salted hash signature of the parameter. "1003"
 * returns the device id together with a market license from UserApi as a JSON string. Any other
 * event returns without invoking the callback.
 */
package com.talsaza.femas.common.plugin;

import com.talsaza.femas.authen.UserApi;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmStringUtil;
import com.talsaza.femas.common.util.Md5Util;

import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * 签名认证插件
 */
@SuppressWarnings({"unused"})
public class AuthenPlugin implements Plugin {
    @Override
    public void destroy() {
    }

    @Override
    public void execute(PluginCallContext callContext, String event, String parameter) {

        switch (event) {
            case "1001": {
                // 对参数加盐后生成签名
                String signature = "";
                try {
                    // A fixed salt is appended to the raw parameter before hashing. If the
                    // algorithm is unavailable, the signature stays empty.
                    signature = Md5Util.md5Hex(parameter + "abc123##");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                if (FmStringUtil.isNullOrEmpty(signature)) {
                    signature = "";
                }
                // Success is reported even when the signature is empty.
                callContext.invokeCallback(true, signature);
                break;
            }
            case "1003": {
                // Expects JSON with "company" and "date" keys. optString yields "" for a missing
                // key.
                JSONObject jsonObject = FmGsonUtil.fromJson(parameter);
                String productSnakeCase = jsonObject.optString("company");
                String maxDate = jsonObject.optString("date");
                // 要返回的license字符串
                String licenseStr = UserApi.getInstance(callContext.getActivity()).getMarketAuthenInfo(productSnakeCase, maxDate);
                callContext.invokeCallback(true, "{\"deviceId\":\"" + UserApi.getInstance(callContext.getActivity()).getDeviceId() + "\",\"license\":\"" + licenseStr + "\"}");
                break;
            }
            default: {
                break;
            }
        }
    }
}
