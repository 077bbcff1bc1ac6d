/*
 * Receives a note value and an isSing flag each time onNoteChanged fires.
 */
package com.lannelor.ikarateam.audio.parms;

import androidx.annotation.Keep;

/**
 * 频闪回调
 */
@Keep
public interface INoteCallback {
    @Keep
    void onNoteChanged(int note, boolean isSing);
}
