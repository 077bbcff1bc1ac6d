/*
 * Receives the current and total score as ints; kept from shrinking.
 */
package com.lannelor.ikarateam.audio.parms;

import androidx.annotation.Keep;

@Keep
public interface IScoreCallback {
    @Keep
    void onScoreChanged(int currentScore, int totalScore);
}
