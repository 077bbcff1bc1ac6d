package com.lannelor.ikarateam.audio.parms;

/**
 * 状态枚举类
 */

public enum Status {
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    INIT/*初始值*/, DOWNLOADING/*正在下载*/, READY/*准备好*/,
    PENDING_RECORD/*准备好录制*/, RECORDING/*正在录制*/, PAUSE/*暂停*/,
    FINISH/*结束*/,
}
