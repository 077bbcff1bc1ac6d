/*
 * Audio-engine error with an error code and a message, both handed to the shared media exception;
 * toString prints those two fields from the parent but not the cause.
 */
package com.lannelor.ikarateam.audio.exception;

import com.lannelor.ikarateam.common.IKMediaException;

/**
 * 音频引擎自定义错误类
 */
public class IKAudioException extends IKMediaException {

    public IKAudioException(int errCode, String errMsg) {
        super(errCode, errMsg);
    }

    public IKAudioException(int errCode, String errMsg, Throwable t) {
        super(errCode, errMsg, t);
    }

    @Override
    public String toString() {
        return "IKAudioException{" +
                "errCode=" + this.errCode +
                ", errMsg='" + this.errMsg + '\'' +
                '}';
    }


}
