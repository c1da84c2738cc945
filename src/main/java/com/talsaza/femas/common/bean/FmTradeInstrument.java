package com.talsaza.femas.common.bean;

/**
 * 交易品种（IFemasInitListener.onTradeInstrumentsCallBack 的列表项）
 */
public class FmTradeInstrument {
}
