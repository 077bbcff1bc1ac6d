/*
 * Base for controllers that drive an audio server through an IKAudioServerExecutor. The
 * constructor obtains the executor from the subclass's getAudioServer, and the public methods
 * forward seeks, effect changes and teardown to it. Seeks are wrapped in a SeekRunnable that calls
 * back into the subclass's seek hook, and subclasses supply the record start, pause, resume and
 * stop hooks. smParams mirrors settings the executor has accepted, so getters can answer without
 * asking the server.
 */
package com.lannelor.ikarateam.controller;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.exception.IKStatusException;
import com.lannelor.ikarateam.audio.parms.AudioEffect;
import com.lannelor.ikarateam.audio.parms.IKParams;
import com.lannelor.ikarateam.audio.parms.RunnableInterface;
import com.lannelor.ikarateam.audio.parms.effect.AEParam;
import com.lannelor.ikarateam.audio.parms.effect.AEToneShiftParam;
import com.lannelor.ikarateam.audio.parms.runnable.SeekRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetStatusRunnable;
import com.lannelor.ikarateam.audio.server.IKAudioServerExecutor;
import com.lannelor.ikarateam.audio.server.ServerStatus;

public abstract class AbstractRecorderController {
    /**
     * Not assigned here; subclasses set it after super returns, so it is null until then.
     */
    protected IKParams smParams;
    protected IKAudioServerExecutor smAudioServerExecutor;
    /**
     * Handed to the seek runnable so its outcome can be reported; subclasses may override the
     * accessors to use their own field.
     */
    private RunnableInterface runnableInterface;

    /**
     * getAudioServer runs inside the superclass constructor, before subclass fields and
     * constructor bodies are set, so implementations must not depend on subclass state. A failure
     * is thrown to the caller, so no controller is left without its executor.
     */
    public AbstractRecorderController() throws IKAudioException {
        smAudioServerExecutor = getAudioServer();
    }

    protected abstract IKAudioServerExecutor getAudioServer() throws IKAudioException;

    private void changeStatus(ServerStatus status) {
        smAudioServerExecutor.setStatus(new SetStatusRunnable(status, getRunnableInterface()) {
            @Override
            protected void applyStatus(ServerStatus targetStatus) throws IKStatusException {
                switch (status) {
                    case START:
                        AbstractRecorderController.this.startRecord();
                        break;
                    case PAUSE:
                        AbstractRecorderController.this.pauseRecord();
                        break;
                    case RESUME:
                        AbstractRecorderController.this.resumeRecord();
                        break;
                    case STOP:
                        AbstractRecorderController.this.stopRecord();
                        break;
                }
            }
        });
    }

    protected abstract void startRecord();

    protected abstract void pauseRecord();

    protected abstract void resumeRecord();

    protected abstract void stopRecord();

    public void seekTo(long startTime, long endTime) {
        // The executor decides when the runnable runs; the anonymous subclass routes its seek back
        // to this controller's abstract seek with the times the runnable supplies.
        smAudioServerExecutor.seek(new SeekRunnable(startTime, endTime, getRunnableInterface()) {
            @Override
            protected void seek(long tempStartTime, long tempEndTime) throws IKAudioException {
                AbstractRecorderController.this.seek(tempStartTime, tempEndTime);
            }
        });
    }

    protected abstract void seek(long startTime, long endTime) throws IKAudioException;

    public IKParams getSMParams() {
        return smParams;
    }

    public void setAudioEffect(AudioEffect audioEffect, AEParam param) {
        try {
            // The executor is updated first and the cached effect and parameter only after it
            // succeeds, so a failure leaves smParams at the last accepted values.
            smAudioServerExecutor.setAudioEffect(audioEffect, param);
            smParams.setAudioEffect(audioEffect);
            smParams.setEffectParam(param);
        } catch (IKAudioException e) {
            e.printStackTrace();
        }
    }

    public void setToneShift(int toneShift) {
        // The cached tone-shift object is changed in place, so smParams holds the new shift even
        // when the executor rejects it.
        AEToneShiftParam param = smParams.gettoneShiftParam();
        param.setToneShift(toneShift);
        try {
            smAudioServerExecutor.setAudioEffect(AudioEffect.TONESHIFT, param);
        } catch (IKAudioException e) {
            e.printStackTrace();
        }
    }

    public AEToneShiftParam getAEToneShiftParam() {
        AEToneShiftParam param = smParams.gettoneShiftParam();

        try {
            // The cached object is passed to getAudioEffectParams and the same object is returned
            // whether or not that call throws.
            smAudioServerExecutor.getAudioEffectParams(AudioEffect.TONESHIFT, param);
        } catch (IKAudioException e) {
            e.printStackTrace();
        }
        return param;
    }

    public void destroyServer() {
        smAudioServerExecutor.destroyServer();
    }

    /**
     * Returns null until setRunnableInterface is called.
     */
    public RunnableInterface getRunnableInterface() {
        return runnableInterface;
    }

    public void setRunnableInterface(RunnableInterface runnableInterface) {
        this.runnableInterface = runnableInterface;
    }
}
