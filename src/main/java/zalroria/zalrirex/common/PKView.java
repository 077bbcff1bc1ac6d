/*
 * Draws a two-colour horizontal bar in the lower half of the view, split in proportion to two
 * counts, with a flame icon at the split, a gift icon in each top corner and each side's count as
 * text. Setting either count stores a display string from Utils.prettyCount, recomputes the split
 * percentages through addPadding and redraws. setFire swaps the flame image.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.yokara.v2.R;

public class PKView extends View {

    String numGiftLeft = "0", numGiftRight = "0";
    /**
     * percentLeft and percentRight are whole percents of the bar width; numLeft and numRight are
     * the counts behind them.
     */
    Long percentLeft = 50L, percentRight = 50L, numLeft = 0L, numRight = 0L;
    boolean isFireLeft = true;
    BitmapDrawable bitmapFire = null;

    public PKView(Context context) {
        super(context);
        bitmapFire = (BitmapDrawable) getResources().getDrawable(R.drawable.pk_fire);
    }

    public PKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapFire = (BitmapDrawable) getResources().getDrawable(R.drawable.pk_fire);
    }

    public PKView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bitmapFire = (BitmapDrawable) getResources().getDrawable(R.drawable.pk_fire);
    }

    public void setProgressLeft(Long numLeft1) {
        numGiftLeft = Utils.prettyCount(numLeft1);
        numLeft = numLeft1;
        addPadding();
        invalidate();
    }

    public Long getProgressLeft() {
        return numLeft;
    }

    public Long getProgressRight() {
        return numRight;
    }

    /**
     * Recomputes the split with truncating division. A zero count is replaced by 10, and the
     * getters then return that 10; both zero gives 50/50. Each side is kept at least 15: left 5
     * and right 95 give 5 and 95, which becomes 15 and 80.
     */
    private void addPadding() {
        if (numLeft == 0)
            numLeft = 10L;
        if (numRight == 0)
            numRight = 10L;
        Long sum = numLeft + numRight;
        double a = (double) numLeft;
        double b = (double) sum;
        percentLeft = (long) (a * 100 / b);
        a = (double) numRight;
        percentRight = (long) (a * 100 / b);
        Log.e("ssssss", " percentLeft " + percentLeft + " percentRight " + percentRight);
        if (percentLeft < 15) {
            percentLeft = 15L;
            percentRight -= 15L;
        }
        if (percentRight < 15) {
            percentRight = 15L;
            percentLeft -= 15L;
        }
    }

    public void setProgressRight(Long numRight1) {
        numGiftRight = Utils.prettyCount(numRight1);
        numRight = numRight1;
        addPadding();
        invalidate();
    }

    /**
     * Alternates images: the first call reloads pk_fire, which the constructors already loaded,
     * the second loads pk_fire2, and so on. The flag picks only the image; onDraw always places it
     * at the split.
     */
    public void setFire() {
        if (isFireLeft) {
            isFireLeft = false;
            bitmapFire = (BitmapDrawable) getResources().getDrawable(R.drawable.pk_fire);
        } else {
            isFireLeft = true;
            bitmapFire = (BitmapDrawable) getResources().getDrawable(R.drawable.pk_fire2);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long width = getWidth();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Each gradient spans a fixed half of the view, so its colours do not move with the split.
        paint.setShader(new LinearGradient(0, 0, (getWidth() / 2), 0, Color.parseColor("#FFAB51"), Color.parseColor("#FF834B"), Shader.TileMode.CLAMP));
        // Width 400 and percentLeft 30 give splitX 120; the left bar spans 0 to 120 and the right
        // bar 120 to 400, both from half height to the bottom.
        long splitX = (percentLeft * width) / 100;
        RectF fg = new RectF();
        fg.set(0, (getHeight() / 2), splitX, getHeight());
        canvas.drawRoundRect(fg, 20, 20, paint);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setShader(new LinearGradient((getWidth() / 2), 0, getWidth(), 0, Color.parseColor("#2CA3FD"), Color.parseColor("#5ADAFF"), Shader.TileMode.CLAMP));
        fg = new RectF();
        fg.set(splitX, getHeight() / 2, width, getHeight());
        canvas.drawRoundRect(fg, 20, 20, paint2);
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        float size = 1;
        // The factor is the smaller height over the larger, so it never exceeds 1: a 60 px view
        // and 120 px image give 0.5.
        if (getHeight() < bitmapFire.getBitmap().getHeight()) {
            size = (float) getHeight() / bitmapFire.getBitmap().getHeight();
        } else {
            size = (float) bitmapFire.getBitmap().getHeight() / getHeight();
        }
        Bitmap scaledBitmap1 = scaleBitmap(bitmapFire.getBitmap(), size);
        // scaleBitmap keeps the source size, so subtracting half the returned width centres the
        // scaled flame on the split; y of -10 lifts it above the top edge.
        canvas.drawBitmap(scaledBitmap1, (float) ((percentLeft * width) / 100 - (scaledBitmap1.getWidth() / 2)), -10, paint3);
        Bitmap gift = ((BitmapDrawable) getResources().getDrawable(R.drawable.player_gift_white)).getBitmap();
        // Gift factor is half the flame factor minus 0.1: size 0.5 gives 0.15; at 0.2 or below it
        // reaches zero and scaleBitmap clamps to 1 px.
        scaledBitmap1 = scaleBitmap(gift, (size / 2) - 0.1f);
        canvas.drawBitmap(scaledBitmap1, 0, 2, paint3);
        canvas.drawBitmap(scaledBitmap1, getWidth() - scaledBitmap1.getWidth(), 2, paint3);
        paint3.setColor(Color.WHITE);
        paint3.setAntiAlias(true);
        paint3.setTextSize(16);
        // Baseline sits an eighth of the lower half above the bottom: height 80 gives 80 - 40/4 =
        // 70. The right count is right-aligned by subtracting its measured width.
        canvas.drawText(numGiftLeft, (scaledBitmap1.getWidth() / 2) + (scaledBitmap1.getWidth() / 4), getHeight() - ((getHeight() - (getHeight() / 2)) / 4), paint3);
        canvas.drawText(numGiftRight, getWidth() - (scaledBitmap1.getWidth() / 2) - (scaledBitmap1.getWidth() / 4) - getWidth(getContext(), numGiftRight, 16, getWidth()), getHeight() - ((getHeight() - (getHeight() / 2)) / 4), paint3);

    }

    /**
     * Measures text by laying out a throwaway TextView with a pixel text size, limited to
     * deviceWidth and unbounded in height.
     */
    public static int getHeight(Context context, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * Same measurement returning width; onDraw uses it at size 16 to right-align the right count.
     */
    public static int getWidth(Context context, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredWidth();
    }

    /**
     * Returns a bitmap of the source's size with the scaled image centred on a transparent
     * background. Example: 100x80 at 0.5 is drawn as 50x40 at offset 25,20; a factor above 1 gives
     * negative margins and crops the edges.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleFactor) {
        // get size of the original picture
        final int inWidth = bitmap.getWidth();
        final int inHeight = bitmap.getHeight();
        // calculate the new picture size
        final int outWidth = Math.max(1, (int) (inWidth * scaleFactor));
        final int outHeight = Math.max(1, (int) (inHeight * scaleFactor));

        //Define the result bitmap which will contain the scale result
        Bitmap result = Bitmap.createBitmap(inWidth, inHeight, Bitmap.Config.ARGB_8888);

        //Scale the source bitmap to the new size
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);

        //Define a canvas where the scaledBitmap will be drawn
        final Canvas canvas = new Canvas(result);

        Paint paint = new Paint();

        //Calculate the margins in order to place the scaledBitmap in the center of the final bitmap
        final int leftMargin = (inWidth - outWidth) / 2;
        final int topMargin = (inHeight - outHeight) / 2;

        //draw the scaled bitmap in the final one
        canvas.drawBitmap(scaledBitmap, leftMargin, topMargin, paint);

        return result;
    }
}
