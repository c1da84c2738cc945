package com.talsaza.femas.common.bean;

/**
 * 热更库版本（BusinessApi 的响应类型）
 */
public class FmHotUpdateResponse {
}
