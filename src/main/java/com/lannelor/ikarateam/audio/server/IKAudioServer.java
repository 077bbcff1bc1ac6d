/*
 * Wraps one native audio server, identified by the handle serverId obtained at construction, and
 * forwards each Java call to a native method together with that handle. Every public instance
 * method except destroyServer first checks that the handle is nonzero. A nonzero native status
 * becomes an exception carrying that status code, except in getDisplayTimeMs and getAllScore,
 * which print the error and return 0. Source parameters, effect parameters and finish results are
 * passed as objects that the native side reads or fills in place. destroyServer releases the
 * native server and zeroes the handle, after which checked calls fail with code 100003.
 */
package com.lannelor.ikarateam.audio.server;

import android.util.Log;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.exception.IKIllegalArgumentException;
import com.lannelor.ikarateam.audio.exception.IKStatusException;
import com.lannelor.ikarateam.audio.parms.AudioEffect;
import com.lannelor.ikarateam.audio.parms.AudioEffectIndex;
import com.lannelor.ikarateam.audio.parms.GlobParam;
import com.lannelor.ikarateam.audio.parms.IErrorCallback;
import com.lannelor.ikarateam.audio.parms.IKAudioInfo;
import com.lannelor.ikarateam.audio.parms.IKAudioServerParam;
import com.lannelor.ikarateam.audio.parms.IKFinishResult;
import com.lannelor.ikarateam.audio.parms.IKSourceParam;
import com.lannelor.ikarateam.audio.parms.IPlayEndCallback;
import com.lannelor.ikarateam.audio.parms.effect.AEParam;
import com.lannelor.ikarateam.utils.Utils;

/**
 * 音频Server的具体实现(不能直接对外使用该类，请使用 {@link IKAudioServerExecutor})
 */

public class IKAudioServer implements AudioServerInterface {
    /**
     * Native handle for this server instance. A value of 0 marks a server that is destroyed, and
     * checkValidServer rejects it.
     */
    protected long serverId;

    /**
     * Kept from the constructor so that init can send it to the native side together with the
     * other settings.
     */
    private IKAudioServerParam.ServerType serverType;

    /**
     * 全局初始化
     */
    public static void globalInit(GlobParam smAudioEffectParam) {
        // Static, so it needs no server handle. It does not load the native library itself, so a
        // server must already have been constructed, or the library loaded some other way, before
        // this is called.
        nativeGlobalInit(smAudioEffectParam);
    }

    /**
     * Loads the native library before nativeCreateServer, because a native method cannot run until
     * its library is loaded. An UnsatisfiedLinkError from either step is rethrown as
     * IKAudioException with code 100001. The constructor is protected, so it is reached from this
     * package (as IKAudioServerExecutor does) or from subclasses.
     */
    protected IKAudioServer(IKAudioServerParam.ServerType serverType) throws IKAudioException {
        try{
            Utils.loadNativeLibrary();
            this.serverType = serverType;
            serverId = nativeCreateServer();

            Log.e("My Static App", "serverId = " + serverId);
            Log.e("SM","serverId" + serverId);
        }
        catch (UnsatisfiedLinkError e){
            throw new IKAudioException(100001, "load so exception!", e);
        }
    }

    /**
     * Sends all per-server settings as one parameter object, built by chained setters on the
     * instance that getIKAudioServerParam returns and tagged with the serverType from the
     * constructor. A nonzero native status is thrown as IKIllegalArgumentException with that
     * status as its code.
     */
    public void init(int samplerate, int channelCount, int bufferSize, int hardwareLatency) throws IKIllegalArgumentException {
        checkValidServer();
        int result = nativeInit(serverId, IKAudioServerParam.getIKAudioServerParam()
                .setServerType(serverType)
                .setSamplerate(samplerate)
                .setChannelCount(channelCount)
                .setBufferSize(bufferSize)
                .setHardwareLatency(hardwareLatency));
        if(result != 0){
            throw new IKIllegalArgumentException(result, "Init AudioServer's params are illegal!");
        }
    }

    public IKAudioInfo setAacParam(IKSourceParam sourceParam) throws IKIllegalArgumentException {
        checkValidServer();
        IKAudioInfo audioInfo = new IKAudioInfo();
        // Turns decryption off on the caller's own IKSourceParam object, so the change stays
        // visible to the caller after this method returns.
        sourceParam.setNeedDecrypt(false); // not need decryption
        // The native side fills audioInfo in place. It is returned only when the status is 0.
        int result = nativeSetAacParam(serverId, sourceParam, audioInfo);
        if (result != 0) {
            throw new IKIllegalArgumentException(result, "Set accompaniment's params are illegal!");
        }
        return audioInfo;
    }

    /**
     * Unlike the accompaniment and vocal setters, this passes sourceParam to native code without
     * changing any of its fields.
     */
    public IKAudioInfo setGuideParam(IKSourceParam sourceParam) throws IKIllegalArgumentException {
        checkValidServer();
        IKAudioInfo audioInfo = new IKAudioInfo();
        int result = nativeSetGuideParam(serverId, sourceParam, audioInfo);
        if (result != 0) {
            throw new IKIllegalArgumentException(result, "Set guide's params are illegal!");
        }
        return audioInfo;
    }

    public IKAudioInfo setVocalParam(IKSourceParam sourceParam) throws IKIllegalArgumentException {
        checkValidServer();
        // A duration of -1 and decryption off are written into the caller's object before the
        // native call, overriding whatever the caller set.
        sourceParam.setDuration(-1L);
        sourceParam.setNeedDecrypt(false);
        IKAudioInfo audioInfo = new IKAudioInfo();
        int result = nativeSetVocalParam(serverId, sourceParam, audioInfo);
        if (result != 0) {
            throw new IKIllegalArgumentException(result, "Set vocal's params are illegal!");
        }
        return audioInfo;
    }

    /**
     * An invalid-server IKIllegalArgumentException is caught and rethrown as IKStatusException
     * with the same code and message, so the 100003 case also arrives as a status exception.
     */
    public void changeStatus(ServerStatus serverStatus) throws IKStatusException {
        try {
            checkValidServer();
            int result = 0;
            // Switching on a null serverStatus throws NullPointerException, which is not caught
            // here.
            switch (serverStatus){
                case START:
                    result = nativeStart(serverId);
                    break;
                case PAUSE:
                    result = nativePause(serverId);
                    break;
                case RESUME:
                    result = nativeResume(serverId);
                    break;
                // nativeStop returns void, so result stays 0 and STOP can fail only through the
                // validity check.
                case STOP:
                    nativeStop(serverId);
                    break;
            }
            if(result != 0){
                throw new IKStatusException(result, "setStatus error!");
            }
        } catch (IKIllegalArgumentException e) {
            throw new IKStatusException(e.getErrCode(), e.getErrMsg());
        }
    }

    /**
     *
     * @param seekTime 跳转到的时间
     * @param playTime 播放时间
     * @throws IKAudioException
     */
    public void seek(long seekTime, long playTime) throws IKAudioException {
        checkValidServer();
        // Both times go to nativeSeek unchanged. A nonzero status becomes an IKAudioException with
        // that code.
        int result = nativeSeek(serverId, seekTime, playTime);
        if(result != 0){
            throw new IKAudioException(result, "nativeSeek error!");
        }
    }


    public void setAudioEffect(AudioEffect audioEffect, AEParam effectParam) throws IKAudioException {
        checkValidServer();
        // The effect enum is turned into the integer index the native layer expects through
        // AudioEffectIndex.getEffectIndex.
        int result = nativeSetAudioEffect(serverId, AudioEffectIndex.getEffectIndex(audioEffect),
                effectParam);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetAudioEffect error!");
        }
    }

    public void getAudioEffectParams(AudioEffect audioEffect, AEParam effectParam)
            throws IKAudioException {
        checkValidServer();
        // effectParam is an out-parameter. The native side writes the current settings for that
        // effect into it, so the caller passes the AEParam kind that goes with audioEffect.
        int result = nativeGetAudioEffectParams(serverId, AudioEffectIndex.getEffectIndex(audioEffect),
                effectParam);
        if(result != 0){
            throw new IKAudioException(result, "nativeGetAudioEffectParams error!");
        }
    }

    /**
     * As in the other volume and latency setters, the value is not checked on the Java side. The
     * native status alone decides success.
     */
    public void setAacVolume(int volume) throws IKAudioException {
        checkValidServer();
        int result = nativeSetAacVolume(serverId, volume);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetAacVolume error!");
        }
    }

    public void setVocalVolume(int volume) throws IKAudioException {
        checkValidServer();
        int result = nativeSetVocalVolume(serverId, volume);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetVocalVolume error!");
        }
    }

    public void setGuideVolume(int volume) throws IKAudioException {
        checkValidServer();
        int result = nativeSetGuideVolume(serverId, volume);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetGuideVolume error!");
        }
    }

    public void setLatency(int latency) throws IKAudioException {
        checkValidServer();
        int result = nativeSetLatency(serverId, latency);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetLatency error!");
        }
    }

    /**
     * Never throws. An invalid server prints the stack trace and yields 0, so a 0 here can also
     * mean that no time was available.
     */
    @Override
    public long getDisplayTimeMs() {
        try {
            checkValidServer();
            return nativeGetDisplayTimeMs(serverId);
        } catch (IKAudioException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setPlugHeadphone(boolean isPlugHeadphone) throws IKAudioException {
        checkValidServer();
        int result = nativeSetPlugHeadphone(serverId, isPlugHeadphone);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetPlugHeadphone error!");
        }
    }

    public void resetIO() throws IKAudioException {
        checkValidServer();
        int result = nativeResetIO(serverId);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetPlugHeadphone error!");
        }
    }

    public void setEarBack(boolean enableBack) throws IKAudioException {
        checkValidServer();
        int result = nativeSetEarBack(serverId, enableBack);
        if(result != 0){
            throw new IKAudioException(result, "nativeSetEarBack error!");
        }
    }

    /**
     * Returns 0 when the server is invalid, so from the return value alone a score of 0 cannot be
     * told apart from that failure.
     */
    public int getAllScore() {
        try {
            checkValidServer();
            return nativeGetAllScore(serverId);
        } catch (IKAudioException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setNoiseReductionEnable(boolean enable) throws IKAudioException {
        checkValidServer();
        int result = nativeSetNoiseReductionEnable(serverId, enable);
        if(result != 0){
            throw new IKAudioException(result, "setNoiseReductionEnable error!");
        }
    }

    public void setPlayEndCallback(IPlayEndCallback callback) throws IKAudioException {
        checkValidServer();
        // The callback object is handed to the native server as is. A nonzero status means the
        // registration did not succeed.
        int result = nativeSetPlayEndCallback(serverId, callback);
        if(result != 0){
            throw new IKAudioException(result, "setPlayEndCallback error!");
        }
    }

    public void setErrorCallback(IErrorCallback errorCallback) throws IKAudioException {
        checkValidServer();
        int result = nativeSetErrorCallback(serverId, errorCallback);
        if(result != 0){
            throw new IKAudioException(result, "setErrorCallback error!");
        }
    }

    public IKFinishResult getFinishResult() throws IKAudioException {
        checkValidServer();
        // A fresh IKFinishResult is filled by nativeGetFinishResult and returned only on status 0.
        IKFinishResult finishResult = new IKFinishResult();
        int result = nativeGetFinishResult(serverId, finishResult);
        if(result != 0){
            throw new IKAudioException(result, "getFinishResult error!");
        }
        return finishResult;
    }

    /**
     * Runs without the validity check. Setting serverId to 0 after the native destroy makes every
     * later checked call fail with 100003 instead of using the released handle.
     */
    public void destroyServer() {
        nativeDestroyServer(serverId);
        serverId = 0;
    }

    /**
     * Shared guard for the public methods. Its code 100003 sits alongside 100001 for a failed
     * library load and the executor's 100002 for a failed task.
     */
    private void checkValidServer() throws IKIllegalArgumentException {
        if(serverId == 0){
            throw new IKIllegalArgumentException(100003,
                    "audio server instance is invalid!");
        }
    }

    // private native method

    /**
     * 创建Server
     * @return server instance
     */
    private native long nativeCreateServer();

    /**
     * 全局初始化
     * @param param 全局初始化参数 {@link GlobParam}
     * @return 0代表成功
     */
    private static native int nativeGlobalInit(GlobParam param);

    /**
     * Server级别的init, 可按Server的类型来设置初始化参数
     * @param serverId server id
     * @param param {@link IKAudioServerParam}
     * @return 0代表设置成功
     */
    private native int nativeInit(long serverId, IKAudioServerParam param);

    /**
     * 设置待播放的伴奏源信息 {@link IKAudioInfo}
     * @param serverId server id
     * @param sourceParam 伴奏源参数 {@link IKSourceParam}
     * @param audioInfo 验证过后的结果信息
     * @return 0代表设置成功
     */
    private native int nativeSetAacParam(long serverId, IKSourceParam sourceParam, IKAudioInfo audioInfo);

    /**
     * 设置待播放的导播源信息 {@link IKAudioInfo}
     * @param serverId server id
     * @param sourceParam 导播源参数 {@link IKSourceParam}
     * @return 0代表设置成功
     */
    private native int nativeSetGuideParam(long serverId, IKSourceParam sourceParam, IKAudioInfo audioInfo);

    /**
     * 设置待播放的人声源信息 {@link IKAudioInfo}
     * @param serverId server id
     * @param sourceParam 人声源参数 {@link IKSourceParam}
     * @return 0代表设置成功
     */
    private native int nativeSetVocalParam(long serverId, IKSourceParam sourceParam, IKAudioInfo audioInfo);

    /**
     * 设置Server的播放状态, 包括开始，继续，暂停，停止几个状态
     * @param serverId server id
     * @return 0代表设置成功
     */
    private native int nativeStart(long serverId);
    private native int nativeResume(long serverId);
    private native int nativePause(long serverId);
    private native void nativeStop(long serverId);

    /**
     * 切换Server的播放进度
     * @param serverId server id
     * @param seekTime 切换到的进度时间
     * @return 0代表设置成功
     */
    private native int nativeSeek(long serverId, long seekTime, long playTime);

    /**
     * 为Server设置Audio Effect信息 {@link AEParam}
     * @param serverId server id
     * @param aeIndex audio effect index {@link AudioEffectIndex}
     * @param aeParam 每种AE对应的AEParam
     * @return 0代表设置成功
     */
    private native int nativeSetAudioEffect(long serverId, int aeIndex, AEParam aeParam);

    /**
     * 获取当前Server下aeIndex对应AE的信息 {@link AEParam}
     * @param serverId server id
     * @param aeIndex {@link AudioEffectIndex}
     * @param aeParam 获取的AE信息
     * @return 0代表获取成功
     */
    private native int nativeGetAudioEffectParams(long serverId, int aeIndex, AEParam aeParam);

    /**
     * 设置伴奏源音量值
     * @param serverId server id
     * @param volume 伴奏源音量值
     * @return 0代表设置成功
     */
    private native int nativeSetAacVolume(long serverId, int volume);

    /**
     * 设置人声源音量值
     * @param serverId server id
     * @param volume 人声源音量值
     * @return 0代表设置成功
     */
    private native int nativeSetVocalVolume(long serverId, int volume);

    /**
     * 设置导航源音量值
     * @param serverId server id
     * @param volume 导航源音量值
     * @return 0代表设置成功
     */
    private native int nativeSetGuideVolume(long serverId, int volume);

    /**
     * 设置延迟
     * @param serverId server id
     * @param latency 延迟时间，单位ms
     * @return 0代表设置成功
     */
    private native int nativeSetLatency(long serverId, int latency);

    /**
     * 获取当前Server的时间戳，单位ms
     * @param serverId server id
     * @return 时间戳
     */
    private native long nativeGetDisplayTimeMs(long serverId);

    /**
     * 修改当前耳机的插拔状态
     * @param serverId server id
     * @param isPlugHeadphone 是否已插入耳机
     * @return 0代表设置成功
     */
    private native int nativeSetPlugHeadphone(long serverId, boolean isPlugHeadphone);

    /**
     * 重置IO
     * @param serverId server id
     * @return 0代表设置成功
     */
    private native int nativeResetIO(long serverId);

    /**
     * 设置耳返
     * @param serverId server id
     * @param isEnableEarBack 当前是否启用耳返功能
     * @return 0代表设置成功
     */
    private native int nativeSetEarBack(long serverId, boolean isEnableEarBack);

    /**
     * 获取总得分
     * @param serverId server id
     * @return 总得分
     */
    private native int nativeGetAllScore(long serverId);

    /**
     * 设置是否开启降噪功能
     * @param serverId server id
     * @param isEnableNoiseReduction 是否开启降噪功能
     * @return 0代表设置成功
     */
    private native int nativeSetNoiseReductionEnable(long serverId, boolean isEnableNoiseReduction);

    /**
     * 设置播放结束的回调
     * @param serverId server id
     * @param playEndCallback 播放结束回调
     * @return 0代表设置成功
     */
    private native int nativeSetPlayEndCallback(long serverId, IPlayEndCallback playEndCallback);

    /**
     * 设置报错回调
     * @param serverId server id
     * @param errorCallback 报错回调
     * @return 0代表设置成功
     */
    private native int nativeSetErrorCallback(long serverId, IErrorCallback errorCallback);

    /**
     * 当结束播放后，将结果封装到IKFinishResult中
     * @param serverId server id
     * @param finishResult 结果信息
     * @return 0代表获取成功
     */
    private native int nativeGetFinishResult(long serverId, IKFinishResult finishResult);

    /**
     * 结束并销毁当前的Server，释放全部资源
     * @param serverId server id
     */
    private native void nativeDestroyServer(long serverId);
}
