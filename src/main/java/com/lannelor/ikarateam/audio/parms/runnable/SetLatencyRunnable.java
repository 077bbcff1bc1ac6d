/*
 * Applies one integer latency value through a subclass hook and reports the outcome to an optional
 * LatencyCallback. The value is fixed at construction, so each new latency needs a new instance.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;

public abstract class SetLatencyRunnable implements Runnable {
    private int latency;
    private LatencyCallback callback;

    public SetLatencyRunnable(int latency, LatencyCallback callback) {
        this.latency = latency;
        this.callback = callback;
    }

    @Override
    public void run() {
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            applyLatency(latency);
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        // Skipped silently when no callback was given.
        if (callback != null) callback.onResult(result);
    }

    protected abstract void applyLatency(int latency) throws IKAudioException;

    public interface LatencyCallback {
        void onResult(IKAudioResult<Void> result);
    }
}
