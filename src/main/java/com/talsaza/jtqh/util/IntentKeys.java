package com.talsaza.jtqh.util;

/**
 * Intent extra 的键
 */
public class IntentKeys {
    /**
     * 崩溃信息（CrashInfoActivity）
     */
    public static final String EXCEPTION_INFO = "exception_info";
}
