/*
 * Single no-argument callback fired when song playback stops; kept from shrinking.
 */
package com.lannelor.ikarateam.audio.parms;

import androidx.annotation.Keep;

/**
 * 歌曲播放停止回调
 */
@Keep
public interface IPlayEndCallback {
    @Keep
    void onPlayEnd();
}
