/*
 * Puts a single-threaded executor in front of one IKAudioServer, so that every server call made
 * through it runs on the same worker thread, one at a time, in the order submitted. Blocking
 * methods wrap the server call in a Callable that records either success or the thrown error in an
 * IKAudioResult. They then wait up to 4000 ms in executeTask and let getResult turn the outcome
 * into a return value or an IKAudioException. Methods that take a runnable object instead queue it
 * through execute and return at once. destroyServer queues the native destroy and then shuts the
 * executor down, after which no task is accepted.
 */
package com.lannelor.ikarateam.audio.server;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.exception.IKIllegalArgumentException;
import com.lannelor.ikarateam.audio.exception.IKStatusException;
import com.lannelor.ikarateam.audio.parms.AudioEffect;
import com.lannelor.ikarateam.audio.parms.IErrorCallback;
import com.lannelor.ikarateam.audio.parms.IKAudioInfo;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;
import com.lannelor.ikarateam.audio.parms.IKAudioServerParam;
import com.lannelor.ikarateam.audio.parms.IKFinishResult;
import com.lannelor.ikarateam.audio.parms.IKSourceParam;
import com.lannelor.ikarateam.audio.parms.IPlayEndCallback;
import com.lannelor.ikarateam.audio.parms.effect.AEParam;
import com.lannelor.ikarateam.audio.parms.runnable.ResetIoRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SeekRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetAudioEffectRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetEnableEarBackRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetIsPlugHeadphoneRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetLatencyRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetNoiseReductionEnableRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetParamRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetStatusRunnable;
import com.lannelor.ikarateam.audio.parms.runnable.SetVolumeAndLatencyRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * IK的音频Server
 */
public class IKAudioServerExecutor implements AudioServerInterface {

    /**
     * The wrapped server. It is created on the caller's thread in the constructor, and every later
     * call from this class runs inside a task on executorService.
     */
    private IKAudioServer smAudioServer;

    /**
     * With a single worker, tasks never overlap and run in the order queued. A fire-and-forget
     * task submitted before a blocking call therefore runs first and counts against that call's
     * 4000 ms wait.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * @param serverType server类型
     * @throws IKAudioException
     */
    public IKAudioServerExecutor(IKAudioServerParam.ServerType serverType)
            throws IKAudioException {
        // The native library load and server creation happen here on the calling thread, not on
        // the worker. An IKAudioException from that step propagates out of this constructor.
        smAudioServer = new IKAudioServer(serverType);
    }

    /**
     * 各种ServerType都需要的初始化参数
     * @param samplerate 采样率
     * @param channelCount int(1:单声道， 2:双声道)
     * @param bufferSize player buffer
     * @param hardwareLatency hardware latency.
     * @throws IKAudioException
     */
    public void init(final int samplerate, final int channelCount,
                        final int bufferSize, final int hardwareLatency) throws IKAudioException {
        // The caller blocks for up to 4000 ms. An argument error is captured in the result and
        // rethrown by getResult. A timeout or rejected task gives a null result, which getResult
        // also throws as an IKAudioException.
        IKAudioResult<Void> result = executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult call() throws Exception {
                IKAudioResult<Void> result = new IKAudioResult<>();
                try {
                    smAudioServer.init(samplerate, channelCount, bufferSize, hardwareLatency);
                    result.setIsSuccess(true);
                } catch (IKIllegalArgumentException e) {
                    result.setError(e);
                }
                return result;
            }
        });
        getResult(result);
    }

    /**
     * 设置伴奏源Param, 并回复设置后的音频信息 {@link IKAudioInfo}
     * @param sourceParam 伴奏源参数
     */
    public IKAudioInfo setAacParam(final IKSourceParam sourceParam)
            throws IKAudioException {
        // executeTask accepts SetParamRunnable, so it is a Callable producing
        // IKAudioResult<IKAudioInfo>. This subclass only chooses which server setter resolves the
        // audio info, and that setter runs on the worker thread.
        IKAudioResult<IKAudioInfo> result = executeTask(new SetParamRunnable(sourceParam) {
            @Override
            protected IKAudioInfo resolveAudioInfo(IKSourceParam sourceParam) throws IKAudioException {
                return smAudioServer.setAacParam(sourceParam);
            }
        });

        // Throws when the task timed out, was rejected or failed without a captured error.
        return getResult(result);
    }

    /**
     * 设置人声源Param, 并回复设置后的音频信息 {@link IKAudioInfo}
     * @param sourceParam 人声源参数
     */
    public IKAudioInfo setVocalParam(final IKSourceParam sourceParam)
            throws IKAudioException {
        // Same pattern for the vocal source, whose server setter overwrites the duration and
        // decryption fields of sourceParam.
        IKAudioResult<IKAudioInfo> result = executeTask(new SetParamRunnable(sourceParam) {

            @Override
            protected IKAudioInfo resolveAudioInfo(IKSourceParam sourceParam) throws IKAudioException {
                return smAudioServer.setVocalParam(sourceParam);
            }
        });
        return getResult(result);
    }

    /**
     * 设置当前serverStatus状态
     * @param serverStatus 播放、暂停、停止、恢复
     */
    public void changeStatus(final ServerStatus serverStatus) throws IKAudioException {
        // Only IKStatusException is captured into the result. Anything else thrown by the task
        // comes out of future.get as an ExecutionException, becomes a null result and is reported
        // by getResult as code 100002.
        IKAudioResult<Void> result = executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult<Void> call() throws Exception {
                IKAudioResult<Void> result = new IKAudioResult<>();

                try {
                    smAudioServer.changeStatus(serverStatus);
                    result.setIsSuccess(true);
                }catch (IKStatusException e){
                    result.setError(e);
                }
                return result;
            }
        });

        getResult(result);
    }

    /**
     * Queued without waiting, so this returns before the status changes and no failure reaches the
     * caller. A rejection after destroyServer is only printed.
     */
    public void setStatus(final SetStatusRunnable setStatusRunnable){
        execute(setStatusRunnable);
    }

    /**
     *
     * @param seekRunnable seek回调函数
     */
    public void seek(final SeekRunnable seekRunnable){
        // Also queued without waiting. The runnable runs later on the worker thread, after any
        // tasks already in the queue.
        execute(seekRunnable);
    }

    /**
     * 设置音效
     * @param audioEffect 音效
     * @param effectParam 音效参数
     */
    public void setAudioEffect(final AudioEffect audioEffect, final AEParam effectParam)
            throws IKAudioException {
        IKAudioResult<Void> result = executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult<Void> call() throws Exception {
                IKAudioResult<Void> result = new IKAudioResult<>();
                try{
                    smAudioServer.setAudioEffect(audioEffect, effectParam);
                    result.setIsSuccess(true);
                }catch (IKAudioException e){
                    result.setError(e);
                }
                return result;
            }
        });
        getResult(result);
    }

    /**
     * Queued variant of setAudioEffect. It returns immediately and yields no result to the caller.
     */
    public void setAudioEffect(SetAudioEffectRunnable setAudioEffectRunnable){
        execute(setAudioEffectRunnable);
    }

    /**
     * 获取音效参数
     * @param audioEffect 音效
     * @param effectParam 用于接收音效参数
     */
    public void getAudioEffectParams(final AudioEffect audioEffect, final AEParam effectParam)
            throws IKAudioException {
        // Blocks until the native side has filled effectParam. The successful future.get makes the
        // worker's writes visible, so the caller can read effectParam as soon as this returns
        // without error.
        IKAudioResult<Void> result = executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult<Void> call() throws Exception {
                IKAudioResult<Void> result = new IKAudioResult<>();
                try {
                    smAudioServer.getAudioEffectParams(audioEffect, effectParam);
                    result.setIsSuccess(true);
                }catch (IKAudioException e){
                    result.setError(e);
                }
                return result;
            }
        });
        getResult(result);
    }

    /**
     * 设置伴奏源音量
     * @param volume 音量
     */
    public void setAacVolume(final int volume)
            throws IKAudioException {
        // SetVolumeAndLatencyRunnable is shared by the three volume setters and setLatency. Each
        // subclass only chooses which int setter receives the value.
        IKAudioResult<Void> result = executeTask(new SetVolumeAndLatencyRunnable(volume) {
            @Override
            protected void setParam(int param) throws IKAudioException {
                smAudioServer.setAacVolume(param);
            }
        });
        getResult(result);
    }

    /**
     * 设置人声源音量
     * @param volume 音量
     */
    public void setVocalVolume(final int volume)
            throws IKAudioException {
        IKAudioResult<Void> result = executeTask(new SetVolumeAndLatencyRunnable(volume) {
            @Override
            protected void setParam(int param) throws IKAudioException {
                smAudioServer.setVocalVolume(param);
            }
        });
        getResult(result);
    }

    /**
     * 设置导播源音量
     * @param volume 音量
     */
    public void setGuideVolume(final int volume)
            throws IKAudioException {
        IKAudioResult<Void> result = executeTask(new SetVolumeAndLatencyRunnable(volume) {
            @Override
            protected void setParam(int param) throws IKAudioException {
                smAudioServer.setGuideVolume(param);
            }
        });
        getResult(result);
    }

    /**
     * 设置延迟时间
     * @param latencyTime 延迟时间，单位ms
     */
    public void setLatency(final int latencyTime) throws IKAudioException {
        IKAudioResult<Void> result = executeTask(new SetVolumeAndLatencyRunnable(latencyTime) {
            @Override
            protected void setParam(int param) throws IKAudioException {
                smAudioServer.setLatency(param);
            }
        });
        getResult(result);
    }

    /**
     * 设置延迟时间
     * @param runnable 设置延迟回调函数
     */
    public void setLatency(SetLatencyRunnable runnable) {
        // Queued variant of setLatency. It returns before the latency is applied.
        execute(runnable);
    }

    /**
     * 获取IKAudioServer的时间戳信息，单位ms {@link IKAudioServer}
     * @return 时间戳，获取失败时为0
     */
    @Override
    public long getDisplayTimeMs(){
        // Never throws. The task cannot capture an error, because the server method already
        // swallows it and returns 0. A timed-out or rejected task gives null, which is mapped to 0
        // below.
        IKAudioResult<Long> result = executeTask(new Callable<IKAudioResult<Long>>() {
            @Override
            public IKAudioResult<Long> call() throws Exception {
                IKAudioResult<Long> result = new IKAudioResult<>();
                long ret = smAudioServer.getDisplayTimeMs();
                result.setIsSuccess(true);
                result.setResult(ret);
                return result;
            }
        });
        // A non-null result always carries a value here, because the task sets one before
        // returning.
        if(result != null){
            return result.getResult();
        }
        return 0;
    }

    /**
     * 设置是否插入耳机
     * @param runnable 是否插入耳机回调函数
     */
    public void setIsPlugHeadphone(SetIsPlugHeadphoneRunnable runnable) {
        // Queued like setStatus, so it returns before the headphone state reaches the server.
        execute(runnable);
    }

    /**
     * 设置ResetIO
     * @param runnable resetIO的回调函数
     */
    public void resetIO(ResetIoRunnable runnable) {
        execute(runnable);
    }

    /**
     * 设置是否开启耳返功能
     * @param runnable 设置开启耳返功能回调函数
     */
    public void setEnableEarBack(SetEnableEarBackRunnable runnable) {
        execute(runnable);
    }

    /**
     * 设置是否开启降噪的功能
     * @param enable 是否开启降噪的功能
     */
    public void setNoiseReductionEnable(final boolean enable) throws IKAudioException {
        // Same shape as the volume setters, with the boolean routed through applyNoiseReduction.
        IKAudioResult<Void> result = executeTask(new SetNoiseReductionEnableRunnable(enable) {
            @Override
            protected void applyNoiseReduction(boolean isEnableNoiseReduction) throws IKAudioException {
                smAudioServer.setNoiseReductionEnable(isEnableNoiseReduction);
            }
        });
        getResult(result);
    }

    /**
     * 设置播放完成时候的回调函数
     * @param playEndCallback 播放完成时候的回调
     */
    public void setPlayEndCallback(final IPlayEndCallback playEndCallback)
            throws IKAudioException {
        // The callback is registered on the worker thread. This method returns only after
        // registration has finished or the 4000 ms wait has expired.
        IKAudioResult<Void> result = executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult<Void> call() throws Exception {
                IKAudioResult<Void> result = new IKAudioResult<>();
                try {
                    smAudioServer.setPlayEndCallback(playEndCallback);
                    result.setIsSuccess(true);
                }catch (IKAudioException e){
                    result.setError(e);
                }
                return result;
            }
        });
        getResult(result);
    }

    /**
     * 设置错误时候回调
     * @param errorCallback 错误回调
     * @throws IKAudioException
     */
    public void setErrorCallback(final IErrorCallback errorCallback)
            throws IKAudioException {
        IKAudioResult<Void> result = executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult<Void> call() throws Exception {
                IKAudioResult<Void> result = new IKAudioResult<>();
                try {
                    smAudioServer.setErrorCallback(errorCallback);
                    result.setIsSuccess(true);
                }catch (IKAudioException e){
                    result.setError(e);
                }
                return result;
            }
        });
        getResult(result);
    }

    /**
     * 获取导播播放完成时候的得分信息
     * @return 完成的分数 {@link IKFinishResult}
     */
    public IKFinishResult getFinishResult()
            throws IKAudioException {
        // Throws IKAudioException, like the other blocking calls, if the task timed out or was
        // rejected.
        IKAudioResult<IKFinishResult> result = executeTask(new Callable<IKAudioResult<IKFinishResult>>() {
            @Override
            public IKAudioResult<IKFinishResult> call() throws Exception {
                IKAudioResult<IKFinishResult> result = new IKAudioResult<>();
                try {
                    IKFinishResult finishResult = smAudioServer.getFinishResult();
                    result.setResult(finishResult);
                    result.setIsSuccess(true);
                } catch (IKAudioException e) {
                    result.setError(e);
                }
                return result;
            }
        });
        return getResult(result);
    }

    /**
     * 销毁IKAudioServer
     */
    public void destroyServer() {
        // Waits up to 4000 ms for the native destroy. shutdownNow then runs even if that wait
        // timed out, interrupts running work and drops queued tasks. Afterwards blocking calls
        // throw IKAudioException (getDisplayTimeMs returns 0), and execute only logs.
        executeTask(new Callable<IKAudioResult<Void>>() {
            @Override
            public IKAudioResult<Void> call() throws Exception {
                // Queued like any other task, so it runs after everything submitted earlier and
                // never overlaps a native call in progress.
                smAudioServer.destroyServer();
                // Returning null makes executeTask return null as well. destroyServer ignores that
                // value, so a failed or timed-out destroy is not reported to the caller.
                return null;
            }
        });
        executorService.shutdownNow();
    }

    /**
     * Blocks the calling thread until the worker's result arrives. Every exception is printed and
     * turned into a null return, including an interrupt while waiting and the
     * RejectedExecutionException from submit after shutdown. On timeout the future is not
     * cancelled, so the task may still run after the caller has moved on.
     */
    public<T> IKAudioResult<T> executeTask(Callable<IKAudioResult<T>> callable) {
        IKAudioResult<T> result = null;
        try {
            Future<IKAudioResult<T>> future = executorService.submit(callable);
            result = future.get(4000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fire-and-forget counterpart of executeTask: nothing is awaited, and a task rejected after
     * shutdown is only printed. Exceptions the runnable throws while running on the worker are not
     * seen here.
     */
    protected void execute(Runnable command){
        try{
            executorService.execute(command);
        }catch (RejectedExecutionException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Success returns the stored value, which is null for Void tasks. Failure rethrows the captured
     * error. A null result (timeout, rejection, interruption or an uncaught task error) and a
     * failure without an error throw an IKAudioException too, so no caller sees them as success.
     */
    public<T> T getResult(IKAudioResult<T> result) throws IKAudioException {
        if(result != null) {
            boolean isSuccess = result.getIsSuccess();
            if(isSuccess){
                return result.getResult();
            }else{
                IKAudioException iKAudioException = result.getError();
                if(iKAudioException != null){
                    throw iKAudioException;
                }
            }
        }
        // Reached for a null result, or for a failure with no stored error. Code 100002 marks a
        // task-level failure rather than a native status.
        throw new IKAudioException(100002, "audio server task failed!");
    }

    /**
     * Exposes the wrapped server. Calls made on it directly run on the caller's thread, outside
     * the ordering the executor provides.
     */
    public IKAudioServer getSMAudioServer() {
        return smAudioServer;
    }
}
