/*
 * Sound effects a caller can choose; AudioEffectIndex maps each one to a number.
 */
package com.lannelor.ikarateam.audio.parms;

/**
 * 声效
 */
public enum AudioEffect {
    NONE, FILTER, ROLL, FLANGER, REVERB, AUTOTUNE, PARTY, VINYL, DISTANT, WARM,
    FASCINATING, DREAMLIKE, PSY, HALL, TONESHIFT, CUSTOM;

}
