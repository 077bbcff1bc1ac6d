/*
 * Holds a whole-number tone shift plus a lower and an upper bound, defaulting to a shift of 0
 * within -12 to 12. Both constructors set the same bounds and differ only in the starting shift.
 */
package com.lannelor.ikarateam.audio.parms.effect;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class AEToneShiftParam extends AEParam {
    private static final int DEFAULT_SHIFT     = 0;
    private static final int DEFAULT_MIN_SHIFT = -12;
    private static final int DEFAULT_MAX_SHIFT = 12;
    private int mToneShift;
    private int minShift;
    private int maxShift;

    /**
     * Sets the bounds to the defaults of -12 and 12 and keeps the given shift unchanged, so a
     * value such as 20 is stored as 20.
     */
    public AEToneShiftParam(int mToneShift) {
        this.minShift = DEFAULT_MIN_SHIFT;
        this.maxShift = DEFAULT_MAX_SHIFT;
        this.mToneShift = mToneShift;
    }

    public AEToneShiftParam() {
        this.minShift = DEFAULT_MIN_SHIFT;
        this.maxShift = DEFAULT_MAX_SHIFT;
        this.mToneShift = DEFAULT_SHIFT;
    }

    @Keep
    public int getToneShift() {
        return mToneShift;
    }

    /**
     * Stores the value as given; minShift and maxShift are not consulted here.
     */
    public void setToneShift(int mToneShift) {
        this.mToneShift = mToneShift;
    }

    public int getMinShift() {
        return minShift;
    }

    @Keep
    public void setMinShift(int minShift) {
        this.minShift = minShift;
    }

    public int getMaxShift() {
        return maxShift;
    }

    @Keep
    public void setMaxShift(int maxShift) {
        this.maxShift = maxShift;
    }

    @NonNull
    @Override
    public String toString() {
        return "AEToneShiftParam{" +

                "mToneShift=" + mToneShift +
                ", minShift=" + minShift +
                ", maxShift=" + maxShift +
                '}';
    }
}
