/*
 * Draws a seek bar with a strip of colored bands, one band per lyric line, and then lets
 * AppCompatSeekBar paint its own track and thumb. initData, or initDataEdit (which also sets
 * typePerformance), stores the lines and invalidates the view, and onDraw recomputes every band on
 * each draw. Each band's color comes from the line's sex tag, using a palette that depends on
 * typePerformance and on the current recording's sex. Its length comes from the line's start time
 * set against a duration read from MainActivity.zalrirexPlayer's YouTube player or its
 * ZalrirexRecorderOldWithBeat.
 */
package zalroria.zalrirex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.google.android.youtube.player.YouTubePlayer;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.XmlLine;

/**
 * progress bar color
 */

public class CustomSeekBar extends AppCompatSeekBar {

    /**
     * Holds the lines, one band each; it stays null until initData or initDataEdit supplies them.
     */
    private ArrayList<XmlLine> mProgressItemsList;
    /**
     * Only "ASK4DUET" changes anything: it selects the duet palette and the YouTube duration
     * whatever the current recording is.
     */
    private String typePerformance;
    Context mContext;

    public CustomSeekBar(Context context) {
        super(context);
        mContext = context;
        // The field is still null here, so this stores null and no bands are drawn until data is
        // supplied.
        initData(mProgressItemsList);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData(mProgressItemsList);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initData(mProgressItemsList);
    }

    public void initData(ArrayList<XmlLine> progressItemsList) {
        this.mProgressItemsList = progressItemsList;
        this.invalidate();
    }

    /**
     * Works like initData but also records the performance type; initData leaves any earlier type
     * in place.
     */
    public void initDataEdit(ArrayList<XmlLine> progressItemsList, String typePerformance) {
        this.mProgressItemsList = progressItemsList;
        this.typePerformance = typePerformance;
        this.invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int start = 0;
        // With a null or empty list no bands are drawn; super.onDraw below still draws the
        // standard track and thumb.
        if (mProgressItemsList != null && mProgressItemsList.size() > 0) {

            // Leaves a dp_17 inset on each side. For example, with a 400 px view and dp_17
            // resolving to 20 px, bands run from 20 to 380 over a width of 360.
            int endData = getWidth() - (int)mContext.getResources().getDimension(R.dimen.dp_17);
            int width = (int) (getWidth() - mContext.getResources().getDimension(R.dimen.dp_34));

            start = (int)mContext.getResources().getDimension(R.dimen.dp_17);
            int bandEnd = 0;
            int bandPercent = 0;
            getThumb().getIntrinsicHeight();
            int i = 0;
            // Each band's length is its line's share of the duration in whole percent, measured
            // from its first word's start time to the next line's. Every line needs at least one
            // word, and MainActivity.zalrirexPlayer must be set.
            for (i = 0; i <= mProgressItemsList.size() - 1; i++) {
                XmlLine xmlLine = mProgressItemsList.get(i);
                Paint paint = new Paint();

                // The duet palette uses blue_sky for "m", white for "f" and green for "b"; any
                // other tag leaves the Paint at its default color.
                if ("ASK4DUET".equals(typePerformance)) {
                    if ("m".equals(xmlLine.sex)) {
                        paint.setColor(ContextCompat.getColor(getContext(),R.color.blue_sky));
                    }
                    if ("f".equals(xmlLine.sex)) {
                        paint.setColor(ContextCompat.getColor(getContext(),R.color.white));
                    }
                    if ("b".equals(xmlLine.sex)) {
                        paint.setColor(ContextCompat.getColor(getContext(),R.color.green));
                    }


                    float max_time;
                    // getDurationMillis() / 1000 is integer division, so max_time is whole
                    // seconds. With no YouTube player, bandPercent keeps the previous line's value.
                    YouTubePlayer youTubePlayer = MainActivity.zalrirexPlayer.youtubePlayer;
                    if (youTubePlayer != null) {
                        max_time = youTubePlayer.getDurationMillis() / 1000;

                        if (mProgressItemsList.size() == 1) {
                            // Worked example with max_time 150: a line starting at 30 that is
                            // followed by one at 75 gets (int)50 - (int)20 = 30 percent, and the
                            // last line, at 75, gets 100 - 50 = 50. The test i > size - 2 holds
                            // only for the last index.
                            bandPercent = (int) (100 - ( (mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                        } else if(i > (mProgressItemsList.size() -2)) {
                            bandPercent = (int) (100 - ( (mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                        } else {
                            bandPercent = ((int) ((mProgressItemsList.get(i + 1).words.get(0).getStartTime() / max_time) * 100)) - ((int) ((mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                        }
                    }

                } else {
                    // A missing player or zero duration gives bandPercent 0, so every band has
                    // zero width except the last, which the snap below stretches across the whole
                    // span.
                    if (MainActivity.zalrirexPlayer.currentRecording == null) {
                        if ("m".equals(xmlLine.sex)) {
                            paint.setColor(ContextCompat.getColor(getContext(),R.color.blue_sky));
                        }
                        if ("f".equals(xmlLine.sex)) {
                            paint.setColor(ContextCompat.getColor(getContext(),R.color.white));
                        }
                        if ("b".equals(xmlLine.sex)) {
                            paint.setColor(ContextCompat.getColor(getContext(),R.color.green));
                        }


                        float max_time;
                        max_time = 0;
                        YouTubePlayer youTubePlayer = MainActivity.zalrirexPlayer.youtubePlayer;
                        if (youTubePlayer != null) {
                            max_time = youTubePlayer.getDurationMillis() / 1000;
                        }
                        if (max_time <= 0) {
                            bandPercent = 0;
                        } else if (mProgressItemsList.size() == 1) {
                            bandPercent = (int) (100 - ( (mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                        } else if(i > (mProgressItemsList.size() -2)) {
                            bandPercent = (int) (100 - ( (mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                        } else {
                            bandPercent = ((int) ((mProgressItemsList.get(i + 1).words.get(0).getStartTime() / max_time) * 100)) - ((int) ((mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                        }
                    } else {
                        // With a recording whose sex is "f", "f" lines are pink and "m" lines
                        // white. For any other recording sex, including null, "f" is blue_sky and
                        // "m" white, and "b" is green in both cases.
                        if ("f".equals(MainActivity.zalrirexPlayer.currentRecording.sex)) {
                            if ("m".equals(xmlLine.sex)) {
                                paint.setColor(ContextCompat.getColor(getContext(),R.color.white));
                            }
                            if ("f".equals(xmlLine.sex)) {
                                paint.setColor(ContextCompat.getColor(getContext(),R.color.pink));
                            }
                            if ("b".equals(xmlLine.sex)) {
                                paint.setColor(ContextCompat.getColor(getContext(),R.color.green));
                            }
                        } else {
                            if ("m".equals(xmlLine.sex)) {
                                paint.setColor(ContextCompat.getColor(getContext(),R.color.white));
                            }
                            if ("f".equals(xmlLine.sex)) {
                                paint.setColor(ContextCompat.getColor(getContext(),R.color.blue_sky));
                            }
                            if ("b".equals(xmlLine.sex)) {
                                paint.setColor(ContextCompat.getColor(getContext(),R.color.green));
                            }
                        }


                        float max_time;
                        // If the recorder is null, bandPercent carries over from the previous
                        // line, or stays 0 for the first.
                        ZalrirexRecorderOldWithBeat zalrirexRecorderOldWithBeat = MainActivity.zalrirexPlayer.zalrirexRecorderOldWithBeat;
                        if (zalrirexRecorderOldWithBeat != null) {
                            max_time = zalrirexRecorderOldWithBeat.getDuration() / 1000;
                            if (mProgressItemsList.size() == 1) {
                                bandPercent = (int) (100 - ( (mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                            } else if(i > (mProgressItemsList.size() -2)) {
                                bandPercent = (int) (100 - ( (mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                            } else {
                                bandPercent = ((int) ((mProgressItemsList.get(i + 1).words.get(0).getStartTime() / max_time) * 100)) - ((int) ((mProgressItemsList.get(i).words.get(0).getStartTime() / max_time) * 100));
                            }
                        }
                    }
                }

                // Uses integer math: with a width of 360 and bandPercent 30, the band adds 108 px
                // to start. The last band is forced to end at endData, so the strip always reaches
                // the right inset and absorbs rounding.
                bandEnd = ((width * bandPercent) / 100) + start;
                    if (i == mProgressItemsList.size() - 1 && bandEnd != endData)
                        bandEnd = endData;


                Rect rect = new Rect();
                // The strip is 10 px tall. Its top sits at height / 2.9 from API 23 (M) on and at
                // height / 2.3 below that; for a 58 px view those are 20 and 25.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    rect.set(start, (int) (getHeight() / 2.9), bandEnd, (int) ((getHeight() / 2.9) + 10));
                else
                    rect.set(start, (int) (getHeight() / 2.3), bandEnd, (int) ((getHeight() / 2.3) + 10));
                canvas.drawRect(rect, paint);

                // Each band starts where the previous one ended, beginning at the left inset
                // whatever the first line's start time is.
                start = bandEnd;
            }
        }
        super.onDraw(canvas);
    }
}
