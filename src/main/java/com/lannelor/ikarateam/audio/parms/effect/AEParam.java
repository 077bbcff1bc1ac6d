/*
 * Common serializable base type for effect parameters, carrying no state.
 */
package com.lannelor.ikarateam.audio.parms.effect;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AEParam implements Serializable {

}
