// Stand-in for duanhong169's ColorPickerView library (not served by any registry): called members only.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
