package com.talsaza.femas.deep.plugin;

/**
 * FemasDeepPlugin 执行结果回调
 */
public interface DeepPluginListener {
    void callBack(boolean isSuccess, String msg);
}
