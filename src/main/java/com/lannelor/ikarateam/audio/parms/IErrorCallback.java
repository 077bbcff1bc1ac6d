/*
 * Receives an error as an int code through onError; kept from shrinking.
 */
package com.lannelor.ikarateam.audio.parms;

import androidx.annotation.Keep;

/**
 * 错误参数回调接口
 */
@Keep
public interface IErrorCallback {
    @Keep
    void onError(int errCode);
}
