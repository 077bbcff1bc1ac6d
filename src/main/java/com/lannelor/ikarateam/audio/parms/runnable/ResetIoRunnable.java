/*
 * Runs a reset step supplied by a subclass and reports its outcome to an optional
 * RunnableInterface through onStopped.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;
import com.lannelor.ikarateam.audio.parms.RunnableInterface;

public abstract class ResetIoRunnable implements Runnable {
    private RunnableInterface runnableInteface;


    public ResetIoRunnable(RunnableInterface runnableInterface) {
        this.runnableInteface = runnableInterface;
    }

    @Override
    public void run() {
        // Success is marked only after performReset returns; an IKAudioException is recorded as
        // the error instead, while an unchecked exception leaves run before the callback.
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            performReset();
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }

        if (runnableInteface != null) {
            runnableInteface.onStopped(result);
        }
    }

    protected abstract void performReset() throws IKAudioException;

}
