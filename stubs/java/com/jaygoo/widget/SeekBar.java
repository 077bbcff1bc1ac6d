// Stand-in for Jay-Goo's RangeSeekBar library (com.jaygoo.widget): one thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
