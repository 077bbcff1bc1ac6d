package com.lannelor.ikarateam.common;

/**
 * An error of the audio engine, with its numeric code (e.g. 20018, 100003) and message.
 */
public class IKMediaException extends Exception {
    protected int errCode;
    protected String errMsg;

    public IKMediaException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public IKMediaException(int errCode, String errMsg, Throwable t) {
        super(errMsg, t);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
