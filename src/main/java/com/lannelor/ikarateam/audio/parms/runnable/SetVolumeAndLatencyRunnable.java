/*
 * Applies a single integer through the subclass setParam hook as a Callable and returns the
 * outcome as an IKAudioResult with no value.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;

import java.util.concurrent.Callable;

public abstract class SetVolumeAndLatencyRunnable implements Callable<IKAudioResult<Void>> {
    private int param;

    public SetVolumeAndLatencyRunnable(int param) {
        this.param = param;
    }

    @Override
    public IKAudioResult<Void> call() throws Exception {
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            setParam(param);
            // Reached only when setParam returns normally; an IKAudioException becomes the
            // result's error instead.
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        return result;
    }

    protected abstract void setParam(int param) throws IKAudioException;
}
