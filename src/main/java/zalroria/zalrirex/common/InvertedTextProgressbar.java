package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with a text over it (the beat download button of the choose-beat rows):
 * the text is dark over the empty part and white over the filled part, so it stays readable.
 */
public class InvertedTextProgressbar extends ProgressBar {
    private String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InvertedTextProgressbar(Context context) {
        this(context, null);
    }

    public InvertedTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        int filled = getMax() <= 0 ? 0 : getWidth() * getProgress() / getMax();
        paint.setColor(Color.DKGRAY);
        canvas.drawText(text, x, y, paint);
        canvas.save();
        canvas.clipRect(0, 0, filled, getHeight());
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }
}
