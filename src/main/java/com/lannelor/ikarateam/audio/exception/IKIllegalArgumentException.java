/*
 * Audio exception for rejected arguments, built from a code and a message with no cause.
 */
package com.lannelor.ikarateam.audio.exception;

/**
 * 非法参数
 */
public class IKIllegalArgumentException extends IKAudioException {
    public IKIllegalArgumentException(int errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
