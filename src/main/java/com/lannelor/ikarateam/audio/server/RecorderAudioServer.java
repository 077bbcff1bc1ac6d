/*
 * Executor-backed audio server created with the RECORDER type. Everything else is inherited from
 * IKAudioServerExecutor.
 */
package com.lannelor.ikarateam.audio.server;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioServerParam;

/**
 * 录音系统的Server
 */

public class RecorderAudioServer extends IKAudioServerExecutor {

    public RecorderAudioServer() throws IKAudioException {
        super(IKAudioServerParam.ServerType.RECORDER);
    }
}
