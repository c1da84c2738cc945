package com.talsaza.femas.common.interfaces;

/**
 * 隐私政策回调
 */
public interface IFmPolicyRuleListener {

    /**
     * 隐私政策回调
     *
     * @param isAgree 用户是否同意隐私政策
     */
    void rule(boolean isAgree);

    /**
     * 点击一级页面的回调
     */
    void oneClick();

    /**
     * 点击二级页面的回调
     */
    void twoClick();
}
