/*
 * Measures audio latency with a LatencyTestAudioServer. startRecordAndTimer starts recording and a
 * 10 second countdown ticking every 50 ms, and each tick reports elapsed time through the progress
 * listener. When the countdown finishes, the server's display time is read, recording stops and
 * that time is delivered as the latency result. Status changes go straight to the audio server
 * with up to two retries on failure, and the timer is cancelled on stop and on destroy so it stops
 * ticking.
 */
package com.lannelor.ikarateam.controller;

import android.os.CountDownTimer;
import android.util.Log;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.exception.IKStatusException;
import com.lannelor.ikarateam.audio.parms.INoteScoreErrorAndPlayEndCallback;
import com.lannelor.ikarateam.audio.server.IKAudioServerExecutor;
import com.lannelor.ikarateam.audio.server.LatencyTestAudioServer;
import com.lannelor.ikarateam.audio.server.ServerStatus;

public class LatencyTestController extends AbstractRecorderController {


    private static final String TAG = "LatencyTestController";
    /**
     * Last status applied, stored only while retryCounter is positive.
     */
    private ServerStatus status;
    /**
     * Retries left after a failed status change; set back to 2 on each new failure and on each
     * successful retry.
     */
    private int retryCounter = 2;
    private LatencyTestController.LatencyTestCountDownTimer latencyTestCountDownTimer;
    /**
     * This is the nested interface declared below, not the one in the parms package;
     * setUpdateProgressListener sets it.
     */
    private RunnableInterface runnableInterface;
    private INoteScoreErrorAndPlayEndCallback recordCallback;


    @Override
    protected IKAudioServerExecutor getAudioServer() throws IKAudioException {
        return new LatencyTestAudioServer();
    }

    public void setUpdateProgressListener(RunnableInterface runnableInterface) {
        this.runnableInterface = runnableInterface;
    }

    class LatencyTestCountDownTimer extends CountDownTimer {
        /**
         * Total countdown length, kept because CountDownTimer only reports the time remaining.
         */
        private long mTimeCount;

        public LatencyTestCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTimeCount = millisInFuture;
        }

        /**
         * The display time is read before stopRecordAndTimer stops the server, and the listener
         * then receives it truncated to int as the latency.
         */
        @Override
        public void onFinish() {
            long displayTimeMs = getDisplayTimeMs();
            stopRecordAndTimer();
            Log.e(TAG, "latency_result:" + displayTimeMs);
            if (null != runnableInterface) {
                runnableInterface.onResult((int) displayTimeMs);
            }
        }

        /**
         * Elapsed time is the total minus what remains, e.g. 7500 remaining of 10000 reports 2500
         * of 10000.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != runnableInterface) {
                Log.e(TAG, "millisUntilFinished:" + millisUntilFinished + ">>--->>mTimeCount:" + mTimeCount);
                runnableInterface.onProgress(mTimeCount - millisUntilFinished, mTimeCount);
            }
        }
    }


    public LatencyTestController() throws IKAudioException {
        super();
    }

    public void init(int samplerate, int channelCount, int bufferSize, int hardwareLatency) throws IKAudioException {
        // The hardware latency goes straight to the server; unlike RecorderController, nothing is
        // cached in smParams.
        smAudioServerExecutor.init(samplerate, channelCount, bufferSize, hardwareLatency);
    }

    @Override
    protected void startRecord() {
        changeStatus(ServerStatus.START);
    }

    @Override
    protected void pauseRecord() {
        changeStatus(ServerStatus.PAUSE);
    }

    @Override
    protected void resumeRecord() {
        changeStatus(ServerStatus.RESUME);
    }

    @Override
    protected void stopRecord() {
        changeStatus(ServerStatus.STOP);
    }

    /**
     * Error code 20018 is passed to recordCallback and ends the call with no retry and no status
     * update; any other status error starts the retry chain.
     */
    private void changeStatus(ServerStatus status) {
        try {
            smAudioServerExecutor.getSMAudioServer().changeStatus(status);
        } catch (IKStatusException e) {
            if (e.getErrCode() == 20018) {
                if (recordCallback != null) {
                    recordCallback.onError(e.getErrCode());
                }
                return;
            } else {
                e.printStackTrace();
                retryCounter = 2;
                retryChangeStatus(status);
            }
        }
        // After the retries run out, retryCounter is 0, so the status field keeps its previous
        // value.
        if (retryCounter > 0) {
            this.status = status;
        }
    }

    /**
     * Recursive: each failure decrements the counter and tries again, so after the first failure
     * there are at most two more attempts, e.g. 2 fails to 1, 1 fails to 0, and the recursion
     * stops.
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
     * Empty, so seeks forwarded by seekTo have no effect on this controller.
     */
    @Override
    protected void seek(long startTime, long endTime) throws IKAudioException {

    }

    public long getDisplayTimeMs() {
        return smAudioServerExecutor.getDisplayTimeMs();
    }

    public void startRecordAndTimer() {
        // A running countdown is cancelled before a new one is made, so two timers never report at
        // once.
        if (null != latencyTestCountDownTimer) {
            latencyTestCountDownTimer.cancel();
        }
        startRecord();
        latencyTestCountDownTimer = new LatencyTestCountDownTimer(10 * 1000L, 50);
        latencyTestCountDownTimer.start();
    }

    /**
     * stopRecord runs first, so the server is stopped even when no timer exists.
     */
    public void stopRecordAndTimer() {
        stopRecord();
        if (null != latencyTestCountDownTimer) {
            latencyTestCountDownTimer.cancel();
        }
    }

    @Override
    public void destroyServer() {
        // Cancelling the timer here means onFinish can no longer call into the destroyed server.
        super.destroyServer();
        if (null != latencyTestCountDownTimer) {
            latencyTestCountDownTimer.cancel();
        }
    }

    /**
     * 回報 latency 測試的進度與結果
     */
    public interface RunnableInterface {

        /**
         * Both values are in milliseconds, and the duration is the full countdown length.
         */
        void onProgress(long currentPositionInMili, long durationInMili);

        /**
         * The value given is the display time from getDisplayTimeMs at the end of the countdown.
         */
        void onResult(int latency);

    }
}
