package com.talsaza.femas.common.api;

/**
 * 页面 Js 调用原生的接口，参数均为字符串
 */
public interface FmHybridBridge {

    /**
     * Every call carries one string; any structure inside it is for the implementation to parse.
     */
    void closePage(String args);

    void execute(String args);

    void goAppStore(String args);

    void openAppPageUrl(String args);

    void setWeChatShare(String args);
}
