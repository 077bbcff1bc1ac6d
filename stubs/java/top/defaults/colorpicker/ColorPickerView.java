// Stand-in for duanhong169's ColorPickerView library (not served by any registry): called members
// only. A plain view showing the current colour; a tap moves the hue on by 30 degrees (a user
// pick), and every change is told to the subscribed observers.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private int color = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[0] = (hsv[0] + 30) % 360;
            hsv[1] = Math.max(hsv[1], 0.5f);
            hsv[2] = Math.max(hsv[2], 0.5f);
            setColor(Color.HSVToColor(Color.alpha(color), hsv), true);
        });
    }

    public void setInitialColor(int color) {
        setColor(color, false);
    }

    public int getColor() {
        return color;
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        observer.onColor(color, false, true);
    }

    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    private void setColor(int color, boolean fromUser) {
        this.color = color;
        setBackgroundColor(color);
        for (ColorObserver observer : new ArrayList<>(observers)) observer.onColor(color, fromUser, true);
    }
}
