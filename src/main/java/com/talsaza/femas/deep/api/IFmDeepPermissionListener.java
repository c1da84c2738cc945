package com.talsaza.femas.deep.api;

import android.app.Activity;

/**
 * 由接入方接管权限检查与申请；未设置时 FemasDeepApi 自行处理
 */
public interface IFmDeepPermissionListener {
  void requestPermissions(Activity activity, String[] permissions);

  boolean hasPermissions(Activity activity, String[] permissions);

  void onCollectFinished();
}
