/*
 * Applies an AudioEffect with its AEParam through a subclass hook. Success, or the caught
 * IKAudioException, goes to the nested AudioEffectCallback rather than to RunnableInterface.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.AudioEffect;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;
import com.lannelor.ikarateam.audio.parms.effect.AEParam;

public abstract class SetAudioEffectRunnable implements Runnable {
    private AudioEffect audioEffect;
    private AEParam effectParam;
    private AudioEffectCallback callback;

    /**
     * The effect and param are passed unchanged to applyAudioEffect; this class checks neither for
     * null, and a null callback only skips reporting.
     */
    public SetAudioEffectRunnable(AudioEffect audioEffect, AEParam effectParam, AudioEffectCallback callback) {
        this.audioEffect = audioEffect;
        this.effectParam = effectParam;
        this.callback = callback;
    }

    @Override
    public void run() {
        IKAudioResult<Void> result = new IKAudioResult<>();
        try {
            applyAudioEffect(audioEffect, effectParam);
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        if(callback != null) callback.onResult(result);
    }

    protected abstract void applyAudioEffect(AudioEffect audioEffect, AEParam effectParam) throws IKAudioException;

    /**
     * Receives one result per run, which holds no value because its type is Void.
     */
    public interface AudioEffectCallback {
        void onResult(IKAudioResult<Void> result);
    }
}
