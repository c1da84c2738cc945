/*
 * Callback contract for initialization results. Both methods default to no-ops, so an implementer
 * overrides only the market-address or instrument-list callback it needs.
 */
package com.talsaza.femas.common.interfaces;

import com.talsaza.femas.common.bean.FmTradeInstrument;

import java.util.List;

public interface IFemasInitListener {

    /**
     * 获取行情地址后，回调
     *
     * @param marketUrl 行情地址
     */
    default void onMarketUrlCallBack(String marketUrl) {
    }

    /**
     * 接收品种列表
     *
     * @param list 品种列表
     */
    default void onTradeInstrumentsCallBack(List<FmTradeInstrument> list) {
    }
}
