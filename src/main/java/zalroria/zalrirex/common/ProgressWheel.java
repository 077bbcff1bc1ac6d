/*
 * A round View that draws a turning quarter arc with centred text. The animation is driven by
 * onDraw itself: each frame draws the arc at progress, moves progress on by spinSpeed and asks for
 * another frame while spinning is true. stopSpinning clears spinning and resets the angle, so the
 * next frame draws only the text.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress view: a spinning arc around an optional centred text (a count-down, for
 * example). startSpinning turns the arc by spinSpeed degrees each frame until stopSpinning.
 */
public class ProgressWheel extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String text = "";
    private int spinSpeed = 2;
    /**
     * The arc's start angle in degrees, kept from 0 to 359 while the speed is positive.
     */
    private int progress = 0;
    private boolean spinning;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(8);
        barPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    /**
     * There is no invalidate here, so the new speed is used from the next frame.
     */
    public void setSpinSpeed(int spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        // The angle is reset so the next start begins at the top.
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the ring's stroke inside the view.
        float inset = barPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (spinning) {
            // The -90 puts angle 0 at twelve o'clock, and the arc always spans 90 degrees.
            canvas.drawArc(bounds, progress - 90, 90, false, barPaint);
            // With the default speed of 2, one turn takes 180 frames. At 358, adding 2 wraps to 0.
            progress = (progress + spinSpeed) % 360;
            // The next frame is scheduled only from inside the spinning branch, so stopping ends
            // the loop.
            postInvalidateOnAnimation();
        }
        // The ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on the view's middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
