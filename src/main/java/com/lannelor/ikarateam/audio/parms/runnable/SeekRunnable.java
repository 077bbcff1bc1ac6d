/*
 * Runs a seek supplied by a subclass over a start and end position. It reports the outcome through
 * the onStarted method of an optional RunnableInterface, so a finished seek is signalled as a
 * start.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;
import com.lannelor.ikarateam.audio.parms.RunnableInterface;

public abstract class SeekRunnable implements Runnable {
    private long start;
    private long end;
    private RunnableInterface callback;

    public SeekRunnable(long start, long end, RunnableInterface callback) {
        this.start = start;
        this.end = end;
        this.callback = callback;
    }

    @Override
    public void run() {
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            seek(start, end);
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        // Called after both success and a caught IKAudioException; with a null callback the
        // outcome is dropped.
        if (callback != null) callback.onStarted(result);
    }

    protected abstract void seek(long start, long end) throws IKAudioException;
}
