/*
 * Lets hybrid pages set the trade online timer in minutes through event "1001", converting the
 * value to milliseconds for FemasBaseApi. destroy clears the timer.
 */
package com.talsaza.femas.common.plugin;

import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.util.DebugLogUtil;

import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * 交易服务类，负责定时器设置
 */
@SuppressWarnings("unused")
public class TradePlugin implements Plugin {
    private static final String LOG_TAG = "TradePlugin";

    private void setOnlineTimer(String strMinutes) {
        try {
            // Converts minutes to milliseconds, so "5" becomes 300000. A non-numeric string throws
            // NumberFormatException, which is caught below and leaves the timer untouched. Values
            // above 35791 overflow int and wrap negative.
            int minutes = Integer.parseInt(strMinutes) * 60 * 1000;
            FemasBaseApi.getInstance().setTradeOnlineTimer(minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearOnlineTimer() {
        FemasBaseApi.getInstance().clearTradeOnlineTimer();
    }

    @Override
    public void destroy() {
        // Clearing here keeps the timer from outliving the plugin.
        clearOnlineTimer();
        DebugLogUtil.logDebug(LOG_TAG, "destroy.");
    }

    @Override
    public void execute(PluginCallContext callContext, String event, String parameter) {

        switch (event) {
            /**
             * 设置交易在线定时器（参数单位：分钟）
             */
            case "1001": {
                setOnlineTimer(parameter);
                break;
            }
            default: {
                break;
            }
        }
    }
}
