/*
 * Toggles noise reduction through a subclass hook as a Callable, so the caller gets the
 * IKAudioResult as a return value rather than through a callback.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;

import java.util.concurrent.Callable;

public abstract class SetNoiseReductionEnableRunnable implements Callable<IKAudioResult<Void>> {
    private boolean enabled;

    public SetNoiseReductionEnableRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public IKAudioResult<Void> call() throws Exception {
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            applyNoiseReduction(enabled);
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        return result;
    }

    protected abstract void applyNoiseReduction(boolean enabled) throws IKAudioException;
}
