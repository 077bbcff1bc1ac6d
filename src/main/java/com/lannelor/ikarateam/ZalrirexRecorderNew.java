/*
 * Runs one recording session on a RecorderController. It mixes the voice with the backing track
 * `beat.m4a` from `MainActivity.ikarafolder` and adds reverb. The constructor takes transient
 * audio focus if other music is playing. `prepare` builds a new controller, fills the global audio
 * settings from the device info and the stored latency, sets the effect, volumes, track and vocal
 * output path, and reports to the listener. After that, callers start, pause, resume or seek the
 * recording and adjust mic and echo levels. `stopRecord` gives back focus and releases the
 * controller, so the next take must call `prepare` again.
 */
package com.lannelor.ikarateam;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.lannelor.ikarateam.audio.IKSystemAudioInfo;
import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.AudioEffect;
import com.lannelor.ikarateam.audio.parms.GlobParam;
import com.lannelor.ikarateam.audio.parms.IKParams;
import com.lannelor.ikarateam.audio.parms.INoteScoreErrorAndPlayEndCallback;
import com.lannelor.ikarateam.audio.parms.effect.AECustomParam;
import com.lannelor.ikarateam.audio.server.IKAudioServer;
import com.lannelor.ikarateam.controller.RecorderController;
import com.lannelor.ikarateam.utils.IKSystemAudioInfoUtils;

import java.io.File;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class ZalrirexRecorderNew {
    /**
     * Null until `prepare` and again after a completed `stopRecord`; most methods below call it
     * without a null check, so the resulting NullPointerException is caught and only logged.
     */
    RecorderController recorderController = null;
    private ZalrirexRecorderListener zalrirexRecorderListener;
    /**
     * True from a successful `startRecord` until `stopRecord`; `pauseRecord` does not clear it, so
     * `isRecorded` stays true while paused.
     */
    boolean isRecord = false;
    private AudioManager audioManager;
    public ZalrirexRecorderNew(Activity activity) {
        try {
            // Any failure is handed to `Utils.handleException` so construction still completes,
            // and `audioManager` may stay null, which `prepare` and `stopRecord` both check.
            requestAudioFocus(activity);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }
    private void requestAudioFocus(Activity activity) {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        boolean isMusicActive = audioManager.isMusicActive();
        Log.e("MY-STATIC-APP", "requestAudioFocus()--->>isMusicActive = " + isMusicActive);
        if (isMusicActive) {
            // The null listener means later focus changes are not reported to this class.
            int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            Log.e("MY-STATIC-APP", "requestAudioFocus()--->>result = " + result);
        }
    }

    public void prepare(String pathFile,boolean enableEarBack,ZalrirexRecorderListener zalrirexRecorderListener){
        this.zalrirexRecorderListener = zalrirexRecorderListener;
        int latency;
        // stopRecord gives the focus back, so each take asks for it again.
        if (audioManager != null && audioManager.isMusicActive()) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        try {
            // Calling `prepare` twice releases the previous controller before the new one replaces
            // it.
            if (recorderController != null) {
                recorderController.release();
                recorderController = null;
            }
            recorderController = new RecorderController();
            IKSystemAudioInfo smSystemAudioInfo = IKSystemAudioInfoUtils.getSmSystemAudioInfo();
            // The GlobParam singleton is filled from the device info first and then passed whole
            // to `globalInit`.
            GlobParam.getInstance().setOSSdkVersion(Build.VERSION.SDK_INT);
            GlobParam.getInstance().setAudioStreamType(smSystemAudioInfo.getStreamType());
            GlobParam.getInstance().setRecorderChannel(smSystemAudioInfo.getRecordChannelCount());
            IKAudioServer.globalInit(GlobParam.getInstance());
            // The stored latency is cast to int, truncating any fraction, and the same value goes
            // to both `init` and `setLatency` below.
            latency = (int) SharedPreferencesUtils.getSharedPreferencesUtils().getLatency();
            recorderController.init(smSystemAudioInfo.getSamplerate(), 2, smSystemAudioInfo.getBufferSize(), latency);//这 引擎的初始化

            // All four callbacks are empty, so engine errors, note and score changes and play end
            // are ignored here; failures reach the caller only through exceptions.
            recorderController.setRecordCallback(new INoteScoreErrorAndPlayEndCallback() {
                @Override
                public void onError(int errorCode) {

                }

                @Override
                public void onNoteChanged(int note, boolean on) {

                }

                @Override
                public void onScoreChanged(int line, int score) {

                }

                @Override
                public void onPlayEnd() {

                }
            });
            recorderController.setToneShift(0);
            IKParams ikParams = recorderController.getSMParams();
            AECustomParam aecCustomParam = (AECustomParam) ikParams.getAudioEffects(AudioEffect.CUSTOM);
            // Wet and room size of 0.6 equal what `setEchoVolume(60)` produces, since 60/100f =
            // 0.6.
            aecCustomParam.setReverbWet(0.6f);
            aecCustomParam.setRoomSize(0.6f);
            recorderController.setAudioEffect(AudioEffect.CUSTOM, aecCustomParam);//这里设置 混响的值
            // Index 2 is the level that `setMicVolume` changes later; it starts at 100 while 1 and
            // 3 start at 0.
            recorderController.setVolume(1, 0);
            recorderController.setVolume(2, 100);
            recorderController.setVolume(3, 0);

            String ikarafolder = MainActivity.ikarafolder;
            File beatFile = new File(ikarafolder + "beat.m4a");
            // The check only logs; `setAacParam` still receives the path whether or not the file
            // exists.
            if (!beatFile.exists()) {
                Log.e("MY-STATIC-APP", "File beat is not exist");
            } else {
                Log.e("MY-STATIC-APP", "File length" + beatFile.length());
            }
            Log.e("MY-STATIC-APP", "setCurRecordDir_a");
            recorderController.getSMParams().setCurRecordDir(Environment.getExternalStorageDirectory().getPath());
            Log.e("MY-STATIC-APP", "setNoiseReductionEnable");
            recorderController.setNoiseReductionEnable(false);
            Log.e("MY-STATIC-APP", "setAacParam");
            recorderController.setAacParam(ikarafolder + "beat.m4a", 0, -1);
            Log.e("MY-STATIC-APP", "setSongDurationMs_c");
            recorderController.getSMParams().setSongDurationMs(-1);
            Log.e("MY-STATIC-APP", "setLatency" + latency);
            recorderController.setLatency(latency);
            Log.e("MY-STATIC-APP", "setStartTimeMs_a");
            recorderController.getSMParams().setStartTimeMs(0);
            Log.e("MY-STATIC-APP", "setEndTimeMs_b");
            recorderController.getSMParams().setEndTimeMs(-1);
        } catch (IKAudioException e) {
            if (this.zalrirexRecorderListener != null) {
                this.zalrirexRecorderListener.prepareRecorderFailed();
            }
            e.printStackTrace();
            Log.e("SM", "IKAudioException");
            return;
        }

        // `prepareRecorderSuccess` fires only after both `setVocalParam` and `setEarBack` return;
        // any exception here reports failure instead.
        try {
            Log.e("MY-STATIC-APP", "setVocalParam" + pathFile + " sss " + new File(pathFile).exists());
            recorderController.setVocalParam(pathFile);
            Log.e("MY-STATIC-APP", "setEarBack" + enableEarBack);
            recorderController.setEarBack(enableEarBack);
            if (this.zalrirexRecorderListener != null) {
                this.zalrirexRecorderListener.prepareRecorderSuccess();
            }
        } catch (Exception e) {
            if (this.zalrirexRecorderListener != null) {
                this.zalrirexRecorderListener.prepareRecorderFailed();
            }
            Log.e("SM", "PLAY SM AUDIO SERVER", e);

        }

    }
    public void setEarBack(boolean enableEarBack){
        try {
            if (recorderController != null){
                recorderController.setEarBack(enableEarBack);
            }
        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }

    public void setPlugHeadphone(boolean plugHeadphone) {
        try {
            // Before `prepare` or after `stopRecord` the controller is null and the call throws
            // inside the try, so it is only logged.
            recorderController.setPlugHeadphone(plugHeadphone);
        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }


    public void startRecord(){
        try {
            // The flag is set only after the call succeeds.
            recorderController.startRecord();
            isRecord = true;
        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }

    public void stopRecord(){
        try {
            // The flag and audio focus are cleared before the controller is touched. If
            // `stopRecord` throws, `release` is skipped and the field keeps the old controller
            // until the next `prepare` releases it.
            isRecord = false;
            if (audioManager != null) {
                audioManager.abandonAudioFocus(null);
            }
            if (recorderController != null){
                recorderController.stopRecord();
                recorderController.release();
                recorderController = null;
            }

        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }

    public void pauseRecord(){
        try {
            recorderController.pauseRecord();
        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }
    public void seekRecord(long startTime,long enTime){
        try {
            // Both times go to the controller unchanged; this method does no range check.
            recorderController.seekSongTime(startTime,enTime);
        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }
    public void resumeRecord(){
        try {
            recorderController.resumeRecord();
        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }
    public void setMicVolume(int volume){
        try {
            // Writes index 2, the level that `prepare` set to 100; the value is passed through
            // without clamping.
            recorderController.setVolume(2, volume);
        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }
    public void setEchoVolume(int echoVolume){
        try {
            IKParams ikParams = recorderController.getSMParams();
            AECustomParam aecCustomParam = (AECustomParam) ikParams.getAudioEffects(AudioEffect.CUSTOM);
            // Divides by a float, so 45 gives 0.45 rather than 0, and 100 gives 1.0; both wet and
            // room size follow the same value.
            aecCustomParam.setReverbWet(echoVolume/100f);
            aecCustomParam.setRoomSize(echoVolume/100f);
            recorderController.setAudioEffect(AudioEffect.CUSTOM, aecCustomParam);//这里设置 混响的值

        } catch (Exception e) {
            Log.e("SM", "PLAY SM AUDIO SERVER", e);
        }
    }

    public boolean isRecorded() {
        return isRecord;
    }

    /**
     * `prepare` also overwrites this listener with its own argument.
     */
    public void setZalrirexRecorderListener(ZalrirexRecorderListener zalrirexRecorderListener){
        this.zalrirexRecorderListener = zalrirexRecorderListener;
    }
    /**
     * Only `prepare` calls these, once per call, unless a non-IKAudioException escapes its first
     * stage.
     */
    public  interface ZalrirexRecorderListener{
        void prepareRecorderFailed();
        void prepareRecorderSuccess();
    }
}
