package com.lannelor.ikarateam.audio.parms;

/**
 * 错误回调 和 歌曲停止播放回调的组合接口
 */

public interface IErrorAndPlayEndCallback extends IErrorCallback,IPlayEndCallback {
}
