package com.lannelor.ikarateam.audio.parms;

/**
 * 频闪、分数、错误和播放结束回调的组合接口
 */
public interface INoteScoreErrorAndPlayEndCallback extends INoteCallback, IScoreCallback, IErrorAndPlayEndCallback {

}
