/*
 * Result wrapper for an engine call: a success flag, a typed result and an optional
 * IKAudioException. It starts as failed, and setting a non-null error forces it back to failed.
 */
package com.lannelor.ikarateam.audio.parms;

import com.lannelor.ikarateam.audio.exception.IKAudioException;

/**
 * 接口调用返回结果数据类
 */

public class IKAudioResult<T> {
    private boolean isSuccess = false;
    private T result;
    private IKAudioException error;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public IKAudioException getError() {
        return error;
    }

    public void setError(IKAudioException error) {
        // Order matters here. Calling setError(e) and then setIsSuccess(true) leaves success true
        // with an error present, while the reverse order ends false. A null error leaves the flag
        // unchanged.
        if (error != null) {
            isSuccess = false;
        }
        this.error = error;
    }

    @Override
    public String toString() {
        return "IKAudioResult{" +
                "isSuccess=" + isSuccess +
                ", result=" + result +
                ", error=" + error +
                '}';
    }
}
