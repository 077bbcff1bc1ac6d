/*
 * Switches ear back on or off through a subclass hook and hands the outcome to an optional
 * EarBackCallback, called on the thread that runs the task.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;

public abstract class SetEnableEarBackRunnable implements Runnable {
    private boolean enabled;
    private EarBackCallback callback;

    public SetEnableEarBackRunnable(boolean enabled, EarBackCallback callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public void run() {
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            applyEarBack(enabled);
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        // Reached after success or a caught IKAudioException; other exceptions leave run before
        // this line.
        if(callback != null) callback.onResult(result);
    }

    protected abstract void applyEarBack(boolean enabled) throws IKAudioException;

    public interface EarBackCallback {
        void onResult(IKAudioResult<Void> result);
    }
}
