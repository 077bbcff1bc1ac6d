/*
 * Passes the headphone plugged-in state to a subclass hook and reports whether it was applied to
 * an optional HeadphoneCallback, called once from inside run.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;

public abstract class SetIsPlugHeadphoneRunnable implements Runnable {
    private boolean pluggedIn;
    private HeadphoneCallback callback;

    public SetIsPlugHeadphoneRunnable(boolean pluggedIn, HeadphoneCallback callback) {
        this.pluggedIn = pluggedIn;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Success is set only after applyHeadphonePlugged returns; an IKAudioException is stored
        // as the error instead, so a listener gets one result either way.
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            applyHeadphonePlugged(pluggedIn);
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        if(callback != null) callback.onResult(result);
    }

    protected abstract void applyHeadphonePlugged(boolean pluggedIn) throws IKAudioException;

    public interface HeadphoneCallback {
        void onResult(IKAudioResult<Void> result);
    }
}
