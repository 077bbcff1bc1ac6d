/*
 * Executor-backed audio server created with the LATENCY_TEST type, which init passes to the native
 * side with its settings.
 */
package com.lannelor.ikarateam.audio.server;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioServerParam;

/**
 * 延迟测试Server
 */

public class LatencyTestAudioServer extends IKAudioServerExecutor {

    public LatencyTestAudioServer() throws IKAudioException{
        super(IKAudioServerParam.ServerType.LATENCY_TEST);
    }

}
