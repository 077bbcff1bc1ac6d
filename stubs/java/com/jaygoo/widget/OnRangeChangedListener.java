// Stand-in for Jay-Goo's RangeSeekBar library (com.jaygoo.widget), which no served registry has:
// the listener that RecordEffectDialog implements.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
