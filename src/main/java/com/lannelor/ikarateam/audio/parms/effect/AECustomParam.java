/*
 * Holds the two float settings of a custom effect, reverb wet level and room size, as a
 * serializable AEParam. Both settings start at fixed defaults and change only through their
 * setters.
 */
package com.lannelor.ikarateam.audio.parms.effect;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class AECustomParam extends AEParam {
    private static final float DEFAULT_ROOM_SIZE  = 0.64f;
    private static final float DEFAULT_REVERB_WET = 0.75f;
    /**
     * The setters store values as given, with no range check.
     */
    private float reverbWet = DEFAULT_REVERB_WET;
    private float roomSize  = DEFAULT_ROOM_SIZE;

    @Keep
    public float getReverbWet() {
        return reverbWet;
    }

    @Keep
    public void setReverbWet(float reverbWet) {
        this.reverbWet = reverbWet;
    }

    @Keep
    public float getRoomSize() {
        return roomSize;
    }

    @Keep
    public void setRoomSize(float roomSize) {
        this.roomSize = roomSize;
    }

    @NonNull
    @Override
    public String toString() {
        return "AECustomParam{" +
                "reverbWet=" + reverbWet +
                ", roomSize=" + roomSize +
                '}';
    }
}
