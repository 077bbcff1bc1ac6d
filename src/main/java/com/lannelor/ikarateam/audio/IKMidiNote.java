/*
 * Serializable value holding three ints: start time, duration and cents. `@Keep` on the class,
 * constructor and accessors stops code shrinking from removing or renaming them.
 */
package com.lannelor.ikarateam.audio;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IKMidiNote implements Serializable {
    private int startTime;  //note start time 开始时间
    private int duration;   //note keep time 持续时间
    private int cents;

    @Keep
    public IKMidiNote(int startTime, int duration, int cents) {
        this.startTime = startTime;
        this.duration = duration;
        this.cents = cents;
    }

    @Keep
    public int getStartTime() {
        return startTime;
    }

    @Keep
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Keep
    public int getDuration() {
        return duration;
    }

    @Keep
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Keep
    public int getCents() {
        return cents;
    }

    @Keep
    public void setCents(int cents) {
        this.cents = cents;
    }

    @Override
    public String toString() {
        return "IKMidiNote{" +
                "startTime=" + startTime +
                ", duration=" + duration +
                ", cents=" + cents +
                '}';
    }
}
