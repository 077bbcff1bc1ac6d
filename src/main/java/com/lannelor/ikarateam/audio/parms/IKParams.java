/*
 * Bundle of every setting a record, mix or composite run needs: accompaniment, guide and vocal
 * sources, video options, the effect choice and its parameters, volumes, latency and headphone
 * flags, timing, scoring results and the record type. Most fields are plain get/set pairs. The
 * effect and tone-shift parameter objects are created lazily on first request and then reused, so
 * callers edit them in place. getDuration derives the recorded span from the two timestamps, and
 * isVideoRecord derives the mode from recordType.
 */
package com.lannelor.ikarateam.audio.parms;

import com.lannelor.ikarateam.audio.parms.effect.AECustomParam;
import com.lannelor.ikarateam.audio.parms.effect.AEParam;
import com.lannelor.ikarateam.audio.parms.effect.AEToneShiftParam;
import com.lannelor.ikarateam.utils.SimpleCheckUtils;

import java.io.Serializable;

/**
 * 录制合成混音中需要的所有参数类
 */

public class IKParams implements Serializable{
    /**
     * Each source carries its own path, start, prelude and duration; the three sources are set
     * independently and may stay null.
     */
    private IKSourceParam aacSourceParam;          //aac(伴奏)
    private IKSourceParam guideParam;              //导唱
    private IKSourceParam vocalParam;              //调音(试唱)
    /**
     * Stored as a plain path string; nothing here checks that it exists.
     */
    private String curRecordDir;                   //当前录制时的文件夹路径
    // 视频参数
    private String videoPath;
    private int videoRotate;
    private String cameraResolution;
    private int filterType;

    /**
     * Records the chosen effect only. It does not decide which cached parameter object
     * getAudioEffects returns, because that depends on the argument passed.
     */
    private AudioEffect audioEffect;         // 音效类型
    /**
     * Set only by setEffectParam; separate from the two objects that getAudioEffects creates
     * on demand.
     */
    private AEParam effectParam;             // 效果参数
    /**
     * Created on the first getAudioEffects(CUSTOM) call and reused afterwards.
     */
    private AECustomParam customEffectParam; // 自定义 效果参数
    /**
     * Created on the first getAudioEffects call with any non-CUSTOM effect, null included, and
     * shared by all of them.
     */
    private AEParam defaultEffectParam;      // 非自定义音效的效果参数
    /**
     * Created by gettoneShiftParam on first use; with no setter, it can only be edited in place.
     */
    private AEToneShiftParam toneShiftParam; // 人声变调参数



    /**
     * Volumes are stored as given, with no clamping or range check.
     */
    private int aacVolume;                      //aac(伴奏)音量
    private int guideVolume;                    //导唱音量
    private int vocalVolume;                    //调音音量

    /**
     * Both latency values are stored as given and never combined inside this class.
     */
    private int adjustLatency;                  //调节延时(ms)
    private int hardwareLatency;                //硬件延时
    /**
     * isPlugHeadphone and isNoiseReductionEnable have setters only; apart from toString, nothing
     * here reads them.
     */
    private boolean isPlugHeadphone;            //是否插耳机
    private boolean isEarBackEnable;            //是否开启耳返
    private boolean isNoiseReductionEnable;     //是否开启内置降噪模块

    /**
     * Together with endTimeMs this gives getDuration; both default to 0.
     */
    private long startTimeMs;                   // 录制的开始时间,单位毫秒
    private long endTimeMs;                     // 录制的结束时间,单位毫秒
    private String collaboratorUserName;        // 合作者用户名
    /**
     * The flag and the scoring results are independent fields; nothing here computes score or
     * grade from the sentence counts.
     */
    private boolean isNeedScore;                // 是否需要算分
    private int score;                          // 分数
    private int grade;                          // 等级
    private int userSentences;                  // 用户演唱的句子数
    private int lyricSentences;                 // 歌词的句子数
    private float voicePreGain;                 // 人声预增益
    private boolean beautyEnable;               // 是否开启美颜

    /**
     * isVideoRecord reads this value; it starts as "audio" until setRecordType changes it.
     */
    private String recordType = "audio";         // 录制类型 audio/video 默认为audio
    /**
     * Full song length, separate from the recorded span that getDuration returns.
     */
    private long songDurationMs;                // 整首歌的时长

    public IKSourceParam getAacSourceParam() { return aacSourceParam;}

    public void setAacSourceParam(IKSourceParam aacSourceParam) {this.aacSourceParam = aacSourceParam;}

    public IKSourceParam getGuideParam() { return guideParam;}

    public void setGuideParam(IKSourceParam guideParam) {this.guideParam = guideParam;}

    public IKSourceParam getVocalParam() { return vocalParam;}

    public void setVocalParam(IKSourceParam vocalParam) {this.vocalParam = vocalParam;}

    public String getCurRecordDir() {return curRecordDir;}

    public void setCurRecordDir(String curDirUrl) { this.curRecordDir = curDirUrl;}

    public String getVideoPath() {return videoPath;}

    public void setVideoPath(String videoPath) {this.videoPath = videoPath;}

    public int getVideoRotate() {return videoRotate;}

    public void setVideoRotate(int videoRotate) {this.videoRotate = videoRotate;}

    public String getCameraResolution() {return cameraResolution;}

    public void setCameraResolution(String cameraResolution) {this.cameraResolution = cameraResolution;}

    public int getFilterType() {return filterType;}

    public void setFilterType(int filterType) {this.filterType = filterType;}

    // 音效 + 效果参数
    public AudioEffect getAudioEffect() {return audioEffect;}

    public void setAudioEffect(AudioEffect effect) {this.audioEffect = effect;}

    /**
     * Returns whatever setEffectParam stored, which may be null, and is unaffected by
     * getAudioEffects.
     */
    public AEParam getEffectParam() {return effectParam;}

    /**
     * Returns a lazily created parameter object chosen by the argument, not by the audioEffect
     * field. CUSTOM gets the cached AECustomParam, and every other value, including null, gets the
     * shared AEParam. Repeated calls return the same instance, so edits made on it persist in this
     * IKParams. For example, calling with WARM and then with HALL returns one object.
     */
    public AEParam getAudioEffects(AudioEffect effect){
        if(effect ==AudioEffect.CUSTOM){
            if(customEffectParam==null){
                customEffectParam = new AECustomParam();
            }
            return customEffectParam;
        }else{
            if(defaultEffectParam==null){
                defaultEffectParam = new AEParam();
            }
            return defaultEffectParam;
        }
    }

    public void setEffectParam(AEParam effectParam) {this.effectParam = effectParam;}

    /**
     * Never returns null: the first call creates the tone-shift object, and later calls return
     * that same one for in-place edits.
     */
    public AEToneShiftParam gettoneShiftParam() {
        if(toneShiftParam==null){
            toneShiftParam = new AEToneShiftParam();
        }
        return toneShiftParam;
    }


    public int getAacVolume() {return aacVolume;}

    public void setAacVolume(int aacVolume) {this.aacVolume = aacVolume;}

    public void setGuideVolume(int guideVolume) {this.guideVolume = guideVolume;}

    public int getVocalVolume() {return vocalVolume;}

    public void setVocalVolume(int vocalVolume) {this.vocalVolume = vocalVolume;}

    public int getAdjustLatency() {return adjustLatency;}

    public void setAdjustLatency(int adjustLatency) {this.adjustLatency = adjustLatency;}

    public int getHardwareLatency() {return hardwareLatency;}

    public void setHardwareLatency(int hardwareLatency) {this.hardwareLatency = hardwareLatency;}

    public void setIsPlugHeadphone(boolean isPlugHeadphone) {this.isPlugHeadphone = isPlugHeadphone;}

    public boolean getIsEarBackEnable() {return isEarBackEnable;}

    public void setEarBackEnable(boolean isEarBackEnable) {this.isEarBackEnable = isEarBackEnable;}

    public void setNoiseReductionEnable(boolean isNoiseReductionEnable) {this.isNoiseReductionEnable = isNoiseReductionEnable;}

    public long getStartTimeMs() {return startTimeMs;}

    public void setStartTimeMs(long startTimeMs) {this.startTimeMs = startTimeMs;}

    public void setEndTimeMs(long endTimeMs) {this.endTimeMs = endTimeMs;}

    public boolean getIsNeedScore() {return isNeedScore;}

    public void setIsNeedScore(boolean isNeedScore) {this.isNeedScore = isNeedScore;}

    public int getScore() {return score;}

    public void setScore(int score) {this.score = score;}

    public int getGrade() {return grade;}

    public void setGrade(int grade) {this.grade = grade;}

    public int getUserSentences() {return userSentences;}

    public void setUserSentences(int userSentences) {this.userSentences = userSentences;}

    public int getLyricSentences() {return lyricSentences;}

    public void setLyricSentences(int lyricSentences) {this.lyricSentences = lyricSentences;}

    public float getVoicePreGain() {return voicePreGain;}

    public void setVoicePreGain(float voicePreGain) {this.voicePreGain = voicePreGain;}

    public long getSongDurationMs(){return songDurationMs;}

    public void setSongDurationMs(long songDurationMs){this.songDurationMs = songDurationMs;}

    public boolean getBeautyEnable() {
        return beautyEnable;
    }

    public void setBeautyEnable(boolean beautyEnable) {
        this.beautyEnable = beautyEnable;
    }

    /**
     * Decided by SimpleCheckUtils.isVideo on the current recordType and re-evaluated on each call,
     * so a later setRecordType changes the answer.
     */
    public boolean isVideoRecord() {
        return SimpleCheckUtils.isVideo(recordType);
    }


    /**
     * Stored as given with no check; isVideoRecord passes the value, even null, straight to
     * SimpleCheckUtils.isVideo.
     */
    public void setRecordType(String recordType) { this.recordType = recordType;}

    /**
     * 获取录制时长(结束时间 - 开始时间)
     */
    public long getDuration() {
        // No clamping: start 1000 and end 5500 give 4500, while start 1000 with end left unset
        // gives -1000.
        return endTimeMs - startTimeMs;
    }


    /**
     * Prints toneShiftParam and customEffectParam as currently held, so both show null until first
     * requested.
     */
    @Override
    public String toString() {
        return "IKParams{" +
                "aacSourceParam=" + aacSourceParam +
                ", guideParam=" + guideParam +
                ", vocalParam=" + vocalParam +
                ", curRecordDir='" + curRecordDir + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", cameraResolution='" + cameraResolution + '\'' +
                ", filterType=" + filterType +
                ", audioEffect=" + audioEffect +
                ", effectParam=" + effectParam +
                ", toneShiftParam=" + toneShiftParam +

                ", aacVolume=" + aacVolume +
                ", guideVolume=" + guideVolume +
                ", vocalVolume=" + vocalVolume +

                ", adjustLatency=" + adjustLatency +
                ", hardwareLatency=" + hardwareLatency +
                ", isPlugHeadphone=" + isPlugHeadphone +
                ", isEarBackEnable=" + isEarBackEnable +
                ", isNoiseReductionEnable=" + isNoiseReductionEnable +
                ", startTimeMs=" + startTimeMs +
                ", endTimeMs=" + endTimeMs +
                ", collaboratorUserName='" + collaboratorUserName + '\'' +
                ", isNeedScore=" + isNeedScore +
                ", score=" + score +
                ", grade=" + grade +
                ", userSentences=" + userSentences +
                ", lyricSentences=" + lyricSentences +
                ", voicePreGain=" + voicePreGain +
                ", beautyEnable=" + beautyEnable +
                ", recordType=" + recordType +
                ", customEffectParam=" + customEffectParam +
                '}';
    }
}
