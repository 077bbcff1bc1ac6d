package com.lannelor.ikarateam.audio.parms;

import com.lannelor.ikarateam.audio.server.ServerStatus;

/**
 * Server 启动、停止和状态的回调
 */

public interface RunnableInterface {
    /**
     * 打开Server后的回调
     */
    void onStarted(final IKAudioResult<Void> result);
    /**
     * 关闭并释放Server后的回调
     */
    void onStopped(final IKAudioResult<Void> result);
    /**
     * Server状态回调
     */
    void onStatusResult(final IKAudioResult<ServerStatus> result);
}
