/*
 * Audio exception for a wrong engine state, built from a code and a message.
 */
package com.lannelor.ikarateam.audio.exception;

/**
 * 引擎错误状态
 */
public class IKStatusException extends IKAudioException {
    public IKStatusException(int errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
