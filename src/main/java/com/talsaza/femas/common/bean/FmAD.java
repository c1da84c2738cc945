package com.talsaza.femas.common.bean;

/**
 * 广告（BusinessApi 的响应类型）
 */
public class FmAD {
}
