package com.talsaza.femas.common.interfaces;

/**
 * FmWidgetManager.confirm passes true from the OK button and false from Cancel.
 */
public interface IConfirmCallback {
    /**
     * confirm回调
     *
     * @param confirm 确认与否
     */
    void callBack(boolean confirm);
}
