/*
 * For action 1001, returns an MD5 hash of the caller's data with a fixed suffix appended; the
 * other actions are accepted but do nothing and give no callback.
 */
package com.talsaza.jtqh.plugin;

import com.talsaza.jtqh.util.Md5Util;
import com.talsaza.jtqh.util.StringUtil;

import java.security.NoSuchAlgorithmException;

import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * 功能描述：对数据加盐后加密，返回token
 */

public class AuthenPlugin implements Plugin {
    private static final String TAG = "PushPlugin";
    private static final String ACTION_TOKEN = "1001";//获取加密token
    private static final String ACTION_CODE_1002 = "1002";
    private static final String ACTION_CODE_1003 = "1003";

    @Override
    public void execute(PluginCallContext pluginContext, String action, String data) {
        // Switching on a String throws NullPointerException when action is null, so callers must
        // always pass one.
        switch (action) {
            case ACTION_TOKEN:
                String md5Token = "";
                try {
                    // For data "abc", the hashed input is "abc" followed by the constant suffix.
                    md5Token = Md5Util.encrypt(data + "YOUR_TOKEN_SALT");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                // Reports success even when hashing failed; in that case md5Token is still empty
                // and the caller gets an empty string.
                pluginContext.invokeCallback(true, StringUtil.isEmpty(md5Token) ? "" : md5Token);
                break;
            case ACTION_CODE_1002:
                break;
            case ACTION_CODE_1003:
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {

    }
}
