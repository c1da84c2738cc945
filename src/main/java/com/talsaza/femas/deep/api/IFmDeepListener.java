package com.talsaza.femas.deep.api;

import com.talsaza.femas.deep.bean.DeepSupervise;

/**
 * 穿透式监管信息采集结果回调
 */
public interface IFmDeepListener {
  /**
   * Outcome, message and collected data arrive together in one call.
   */
  void callBack(boolean isSuccess, String msg, DeepSupervise deepSupervise);
}
