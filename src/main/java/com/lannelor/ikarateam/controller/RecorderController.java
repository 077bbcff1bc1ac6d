/*
 * Drives a recording session on a RecorderAudioServer. Callers set the accompaniment and vocal
 * sources, effects, volumes, latency and headphone state, then start, pause, resume and stop
 * recording, seek, and collect the finish result. Most setters push a value to the executor and
 * mirror it in smParams once it is accepted; several wrap the change in a runnable for the
 * executor to apply. startPlayTime, taken from setAacParam, converts between song time and the
 * server's segment-relative time. Server errors reach the caller through the callback given to
 * setRecordCallback.
 */
package com.lannelor.ikarateam.controller;

import android.text.TextUtils;
import android.util.Log;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.exception.IKStatusException;
import com.lannelor.ikarateam.audio.parms.AudioEffect;
import com.lannelor.ikarateam.audio.parms.IKAudioInfo;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;
import com.lannelor.ikarateam.audio.parms.IKFinishResult;
import com.lannelor.ikarateam.audio.parms.IKParams;
import com.lannelor.ikarateam.audio.parms.IKSourceParam;
import com.lannelor.ikarateam.audio.parms.INoteScoreErrorAndPlayEndCallback;
import com.lannelor.ikarateam.audio.parms.RunnableInterface;
import com.lannelor.ikarateam.audio.parms.effect.AEParam;
import com.lannelor.ikarateam.audio.parms.runnable.ResetIoRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetAudioEffectRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetEnableEarBackRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetIsPlugHeadphoneRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetLatencyRunnable;
import com.lannelor.ikarateam.audio.server.IKAudioServerExecutor;
import com.lannelor.ikarateam.audio.server.RecorderAudioServer;
import com.lannelor.ikarateam.audio.server.ServerStatus;

import java.util.concurrent.Callable;

public class RecorderController extends AbstractRecorderController {

    private static final String TAG = "RecorderController";
    /**
     * Null until setRecordCallback runs, and every use checks for null.
     */
    private INoteScoreErrorAndPlayEndCallback recordCallback;
    /**
     * Same retry budget as in LatencyTestController: set to 2 on a failure, allowing at most two
     * retries.
     */
    private int retryCounter = 2;
    /**
     * Song position, in the units of setAacParam's times, where the played segment begins; 0 until
     * setAacParam is called.
     */
    private long startPlayTime = 0L;
    private RunnableInterface runnableInterface;

    /**
     * smParams is created only after super, since the base constructor has already run
     * getAudioServer.
     */
    public RecorderController() throws IKAudioException {
        super();
        smParams = new IKParams();
    }

    @Override
    protected IKAudioServerExecutor getAudioServer() throws IKAudioException {
        return new RecorderAudioServer();
    }

    public void init(int samplerate, int channelCount, int bufferSize, int hardwareLatency) throws IKAudioException {
        // The hardware latency is cached before the server is initialised, so it is kept even if
        // init throws.
        smParams.setHardwareLatency(hardwareLatency);
        smAudioServerExecutor.init(samplerate, channelCount, bufferSize, hardwareLatency);
    }

    public void setRecordCallback(INoteScoreErrorAndPlayEndCallback recordCallback) throws IKAudioException {
        this.recordCallback = recordCallback;
        // Callback registration runs as a task on the executor, and a failure inside is stored in
        // the IKAudioResult instead of being thrown from call; getResult receives the task's
        // result.
        smAudioServerExecutor.getResult(smAudioServerExecutor.executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult<Void> call() throws IKAudioException {
                IKAudioResult<Void> result = new IKAudioResult<Void>();
                try {
                    smAudioServerExecutor.getSMAudioServer().setPlayEndCallback(recordCallback);
                    smAudioServerExecutor.getSMAudioServer().setErrorCallback(recordCallback);
                    result.setIsSuccess(true);
                } catch (IKAudioException e) {
                    result.setError(e);
                }
                return result;
            }
        }));

        // Replaces any earlier interface. Only onStopped acts: when a stop fails and carries an
        // error, its error code goes to recordCallback.
        setRunnableInterface(new RunnableInterface() {
            @Override
            public void onStarted(IKAudioResult<Void> startResult) {

            }

            @Override
            public void onStopped(IKAudioResult<Void> stopResult) {
                if (null != stopResult) {
                    if (!stopResult.getIsSuccess()) {
                        if (null != stopResult.getError()) {
                            if (null != RecorderController.this.recordCallback) {
                                RecorderController.this.recordCallback.onError(stopResult.getError().getErrCode());
                            }
                        }
                    }

                }
            }

            @Override
            public void onStatusResult(IKAudioResult<ServerStatus> result) {

            }

        });

    }

    public IKAudioInfo setAacParam(String aacPath, long startPlayTime, long endPlayTime) throws IKAudioException {
        this.startPlayTime = startPlayTime;
        // The segment starts at startPlayTime, its duration is end minus start, and the prelude
        // equals the start, e.g. 30000 to 90000 gives duration 60000; paths ending in .data are
        // marked for decryption.
        IKSourceParam aacParam = IKSourceParam.build()
                .setPath(aacPath)
                .setNeedDecrypt(isNeedDecryption(aacPath))
                .setStartTime(startPlayTime)
                .setDuration((endPlayTime - startPlayTime))
                .setPreludeTime(startPlayTime);
        smParams.setAacSourceParam(aacParam);
        return smAudioServerExecutor.setAacParam(smParams.getAacSourceParam());
    }

    /**
     * 人声音频的路径
     */
    public void setVocalParam(String vocalPath) throws IKAudioException {
        IKSourceParam vocalParam = IKSourceParam.build()
                .setPath(vocalPath);
        smParams.setVocalParam(vocalParam);
        smAudioServerExecutor.setVocalParam(smParams.getVocalParam());
    }

    @Override
    public void setAudioEffect(AudioEffect audioEffect, AEParam effectParam) {
        // Unlike the base class, the cache is updated inside the runnable, only after the server
        // accepts the effect; the null argument means no result interface.
        smAudioServerExecutor.setAudioEffect(new SetAudioEffectRunnable(audioEffect, effectParam, null) {
            @Override
            protected void applyAudioEffect(AudioEffect effect, AEParam param) throws IKAudioException {
                smAudioServerExecutor.getSMAudioServer().setAudioEffect(effect, param);
                smParams.setAudioEffect(effect);
                smParams.setEffectParam(param);
            }
        });
    }

    public void setVolume(int type, int volume) {
        // Type 1 is the accompaniment, 2 the vocal and 3 the guide track, and any other type is
        // ignored; each cache is updated only when the executor call succeeds.
        if (type == 1) {
            try {
                smAudioServerExecutor.setAacVolume(volume);
                smParams.setAacVolume(volume);
            } catch (IKAudioException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                smAudioServerExecutor.setVocalVolume(volume);
                smParams.setVocalVolume(volume);
            } catch (IKAudioException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            try {
                smAudioServerExecutor.setGuideVolume(volume);
                smParams.setGuideVolume(volume);
            } catch (IKAudioException e) {
                e.printStackTrace();
            }
        }

    }

    public void setLatency(int latency) {
        // The runnable applies the value to the server and records it as the adjusted latency,
        // separate from the hardware latency set in init.
        smAudioServerExecutor.setLatency(new SetLatencyRunnable(latency, null) {
            @Override
            protected void applyLatency(int latency) throws IKAudioException {
                smAudioServerExecutor.getSMAudioServer().setLatency(latency);
                smParams.setAdjustLatency(latency);
            }
        });
    }

    public void setNoiseReductionEnable(boolean reductionEnalbe) {
        try {
            smAudioServerExecutor.setNoiseReductionEnable(reductionEnalbe);
            smParams.setNoiseReductionEnable(reductionEnalbe);
        } catch (IKAudioException e) {
            e.printStackTrace();
        }
    }

    public void setPlugHeadphone(boolean isPlugHeadphone) {
        smAudioServerExecutor.setIsPlugHeadphone(new SetIsPlugHeadphoneRunnable(isPlugHeadphone, null) {
            @Override
            protected void applyHeadphonePlugged(boolean isPlugHeadphone) throws IKAudioException {
                smAudioServerExecutor.getSMAudioServer().setPlugHeadphone(isPlugHeadphone);
                smParams.setIsPlugHeadphone(isPlugHeadphone);
            }
        });
    }

    public void setEarBack(boolean isEarBack) {
        smAudioServerExecutor.setEnableEarBack(new SetEnableEarBackRunnable(isEarBack, null) {
            @Override
            protected void applyEarBack(boolean enabled) throws IKAudioException {
                smAudioServerExecutor.getSMAudioServer().setEarBack(enabled);
                smParams.setEarBackEnable(isEarBack);
            }
        });
    }

    public void resetIO() {
        // Passes whatever interface is installed when called, which is null before
        // setRecordCallback.
        smAudioServerExecutor.resetIO(new ResetIoRunnable(getRunnableInterface()) {
            @Override
            protected void performReset() throws IKAudioException {
                smAudioServerExecutor.getSMAudioServer().resetIO();
            }
        });
    }

    /**
     * Server display time counts from the segment start, so adding startPlayTime gives the song
     * position, e.g. 5000 plus 30000 gives 35000.
     */
    public long getDisplayTimePlusStartPlayTime() {
        return smAudioServerExecutor.getSMAudioServer().getDisplayTimeMs() + startPlayTime;
    }

    /**
     * Returns null when the executor throws, so callers must check.
     */
    public IKFinishResult getFinishResult() {
        IKFinishResult result;
        try {
            result = smAudioServerExecutor.getFinishResult();
        } catch (IKAudioException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public void startRecord() {
        // Logs the full parameter set before starting.
        Log.e("SM", "startRecord" + smParams.toString());
        changeStatus(ServerStatus.START);
    }

    @Override
    public void pauseRecord() {
        changeStatus(ServerStatus.PAUSE);
    }

    @Override
    public void resumeRecord() {
        changeStatus(ServerStatus.RESUME);
    }

    @Override
    public void stopRecord() {
        changeStatus(ServerStatus.STOP);
    }

    /**
     * Destroys the server through the base implementation.
     */
    public void release() {
        super.destroyServer();
    }

    /**
     * Only startTime is shifted into segment time, e.g. 45000 with startPlayTime 30000 seeks to
     * 15000; endTime passes unchanged.
     */
    public void seekSongTime(final long startTime, long endTime) {
        super.seekTo(startTime - this.startPlayTime, endTime);
    }

    /**
     * After the server seeks, recordCallback receives the server's whole score, with 0 as the
     * first argument.
     */
    @Override
    protected void seek(final long startTime, long endTime) throws IKAudioException {
        smAudioServerExecutor.getSMAudioServer().seek(startTime, endTime);
        if (null != recordCallback) {
            recordCallback.onScoreChanged(0, smAudioServerExecutor.getSMAudioServer().getAllScore());
        }

    }

    /**
     * These overrides use this class's own field, so the base class's field is never set by this
     * controller.
     */
    @Override
    public RunnableInterface getRunnableInterface() {
        return runnableInterface;
    }

    @Override
    public void setRunnableInterface(RunnableInterface runnableInterface) {
        this.runnableInterface = runnableInterface;
    }

    /**
     * Error 20018 goes to recordCallback with no retry, while other status errors are printed and
     * retried up to twice; unlike LatencyTestController, no status is recorded.
     */
    private void changeStatus(ServerStatus status) {
        try {
            smAudioServerExecutor.getSMAudioServer().changeStatus(status);
        } catch (IKStatusException e) {
            if (e.getErrCode() == 20018) {
                if (recordCallback != null) {
                    recordCallback.onError(e.getErrCode());
                }
            } else {
                e.printStackTrace();
                retryCounter = 2;
                retryChangeStatus(status);
            }
        }
    }

    /**
     * Each failure decrements the counter and recurses, so the chain stops after two failed
     * retries; a success sets the counter back to 2.
     */
    private void retryChangeStatus(ServerStatus status) {
        if (retryCounter > 0) {
            try {
                smAudioServerExecutor.getSMAudioServer().changeStatus(status);
                retryCounter = 2;
            } catch (IKStatusException e) {
                e.printStackTrace();
                retryCounter--;
                retryChangeStatus(status);
            }
        }
    }

    /**
     * Case-insensitive suffix check; null or empty paths give false, while "song.DATA" gives true.
     */
    private static boolean isNeedDecryption(String sourcePath) {
        return !TextUtils.isEmpty(sourcePath) && sourcePath.toLowerCase().endsWith(".data");
    }
}
