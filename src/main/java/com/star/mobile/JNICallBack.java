/*
 * Callback that receives an api id and request as byte arrays and returns an int.
 */
package com.star.mobile;

/**
 *  Invoke 回调接口
 */
public interface JNICallBack {
    int Invoke(byte[] nApiId, byte[] strRequest);
}
