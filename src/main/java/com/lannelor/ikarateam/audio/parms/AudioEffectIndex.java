/*
 * Maps an AudioEffect to an int index: PARTY through CUSTOM give 1 to 11 in the order listed, and
 * NONE, FILTER, ROLL, FLANGER and REVERB all give 0.
 */
package com.lannelor.ikarateam.audio.parms;

public class AudioEffectIndex {

    public static int getEffectIndex(AudioEffect audioEffect){
        // A null effect makes this switch throw NullPointerException.
        switch (audioEffect) {
            case PARTY:return 1;
            case AUTOTUNE:return 2;
            case DISTANT:return 3;
            case WARM:return 4;
            case VINYL:return 5;
            case FASCINATING:return 6;
            case DREAMLIKE:return 7;
            case PSY:return 8;
            case HALL:return 9;
            case TONESHIFT:return 10;
            case CUSTOM:return 11;
            case FILTER:
            case ROLL:
            case FLANGER:
            case REVERB:
            case NONE:
            default: break;
        }
        return 0;
    }
}
