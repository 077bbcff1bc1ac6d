package zalroria.zalrirex.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yokara.v2.R;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Dialog with a color picker and two panels. The old panel keeps the initial color and the new
 * panel follows the picker. Tapping the new panel reports its color, and tapping either panel
 * dismisses.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Callback interface to notify color changes
     */
    public interface OnColorChangedListener {
        /**
         * Callback to implement action when color is changed
         *
         * @param color the new color value selected
         */
        void onColorChanged(int color);
    }

    private OnColorChangedListener mListener;
    private ColorPickerView mColorPicker;
    private TextView mOldColor;
    private TextView mNewColor;

    private int newColor;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);

        init(initialColor);
    }

    private void init(int color) {
        getWindow().setFormat(PixelFormat.RGBA_8888);

        setUp(color);
    }

    private void setUp(int color) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_color_picker, null);
        setContentView(layout);
        setTitle(R.string.dialog_color_picker);

        mColorPicker = layout.findViewById(R.id.color_picker_view);
        mOldColor = layout.findViewById(R.id.old_color_panel);
        mNewColor = layout.findViewById(R.id.new_color_panel);

        mOldColor.setOnClickListener(this);
        mNewColor.setOnClickListener(this);
        mOldColor.setBackgroundColor(color);
        mNewColor.setBackgroundColor(color);
        // newColor starts as the initial color, so tapping the new panel before moving the picker
        // reports the initial color.
        newColor = color;
        mColorPicker.setInitialColor(color);
        // Every picker change updates newColor and the new panel, whether or not it came from the
        // user.
        mColorPicker.subscribe((c, fromUser, shouldPropagate) -> {
            newColor = c;
            mNewColor.setBackgroundColor(c);
        });
    }

    /**
     * Set a OnColorChangedListener to get notified when the color selected by
     * the user has changed.
     *
     * @param listener the listener to notify
     */
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    /**
     * Get the currently selected color.
     *
     * @return the value of the selected color
     */
    public int getColor() {
        return mColorPicker.getColor();
    }

    @Override
    public void onClick(View v) {
        // The old panel only dismisses; the listener is called only for the new panel.
        if (v.getId() == R.id.new_color_panel) {
            if (mListener != null) {
                mListener.onColorChanged(newColor);
            }
        }
        dismiss();
    }
}
