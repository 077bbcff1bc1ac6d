/*
 * Applies a ServerStatus through a subclass hook and reports the outcome to an optional
 * RunnableInterface through onStatusResult.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKStatusException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;
import com.lannelor.ikarateam.audio.parms.RunnableInterface;
import com.lannelor.ikarateam.audio.server.ServerStatus;


public abstract class SetStatusRunnable implements Runnable {
    private ServerStatus status;
    private RunnableInterface callback;

    public SetStatusRunnable(ServerStatus status, RunnableInterface callback) {
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        IKAudioResult<ServerStatus> result = new IKAudioResult<>();
        // Set before applying, so the callback sees the requested status even when applyStatus
        // fails with IKStatusException.
        result.setResult(status);

        // Only IKStatusException is caught here; other exceptions end run before the callback.
        try {
            applyStatus(status);
            result.setIsSuccess(true);
        } catch (IKStatusException e) {
            result.setError(e);
        }

        if (callback != null) callback.onStatusResult(result);
    }

    protected abstract void applyStatus(ServerStatus status) throws IKStatusException;
}
