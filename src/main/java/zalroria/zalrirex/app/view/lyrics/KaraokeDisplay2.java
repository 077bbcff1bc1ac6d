/*
 * Shows timed karaoke lyrics in a fixed number of line slots, each an inflated karaoke_line layout
 * whose lowerLayer holds the whole line while the width of higherLayer grows with playback.
 * setSimpleTiming stores the lyric lines and finds the widest one. reset must run before render,
 * because it builds the slots and fills linesInLyrics with one null per slot. render is called
 * repeatedly with the playback time: it loads the next upcoming line into each empty slot, sizes
 * each higherLayer from word timing, and frees a slot once its line has ended.
 */
package zalroria.zalrirex.app.view.lyrics;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.List;

import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Line;

public class KaraokeDisplay2 {

    public Activity context;
    public LinearLayout karaokeDisplayElement;
    /**
     * One inflated slot per display line, index-aligned with linesInLyrics.
     */
    public ArrayList<RelativeLayout> lines = new ArrayList<>();
    /**
     * The Line shown in each slot, or null while that slot is free.
     */
    public ArrayList<Line> linesInLyrics = new ArrayList<>();

    public String maleLyricColorG = "";
    public String femaleLyricColorG = "";
    public String duetLyricColorG = "";

    private Paint paint;
    private String longestLine;
    /**
     * currentLine is the index in lyrics of the last line loaded into a slot, or -1 until one is
     * found. currentLineIndex is the slot render starts its pass from.
     */
    private int currentLine, currentLineIndex;

    private List<Line> lyrics;

    /**
     * Defaults to 3. A change only takes effect at the next reset, which sizes both slot lists.
     */
    private int numDisplayLines;

    public KaraokeDisplay2(Activity context, LinearLayout karaokeDisplayElement) {
        this.context = context;
        this.karaokeDisplayElement = karaokeDisplayElement;
        this.longestLine = "";
        this.numDisplayLines = 3;
        this.currentLine = -1;
        this.currentLineIndex = -1;
        paint = new Paint();
        paint.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    }

    /**
     * Only currentLine is set back to -1; currentLineIndex keeps its value. Both lists are cleared
     * and refilled together, so render can index them with the same slot number.
     */
    public void reset() {
        currentLine = -1;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        lines.clear();
        linesInLyrics.clear();
        for (int i = 0; i < numDisplayLines; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.karaoke_line, null);
            TextView lowerLayer = relativeLayout.findViewById(R.id.lowerLayer);
            lowerLayer.setTypeface(Typeface.create("Arial", Typeface.BOLD));
            // A single non-wrapping line lets a narrowed width cut the text off instead of
            // breaking it onto more lines.
            lowerLayer.setSingleLine();
            lowerLayer.setHorizontallyScrolling(true);
            TextView higherLayer = relativeLayout.findViewById(R.id.higherLayer);
            higherLayer.setTypeface(Typeface.create("Arial", Typeface.BOLD));
            higherLayer.setSingleLine();
            higherLayer.setHorizontallyScrolling(true);
            lines.add(relativeLayout);
            linesInLyrics.add(null);
        }
    }

    public void setNumDisplayLines(int numDisplayLines) {
        this.numDisplayLines = numDisplayLines;
    }

    /**
     * Keeps the given list itself and recomputes longestLine from it.
     */
    public void setSimpleTiming(List<Line> lines) {
        lyrics = lines;
        caculateLongestLine();
    }

    /**
     * Joins each line's word texts and keeps the widest result, measured at a fixed size of 10. A
     * tie keeps the earlier line, and a line whose word list is null counts as an empty string.
     */
    private void caculateLongestLine() {
        longestLine = "";
        if (lyrics != null) {
            for (int n = 0; n < lyrics.size(); n++) {
                String line = "";
                if (lyrics.get(n).line != null) {
                    for (int l = 0; l < lyrics.get(n).line.size(); l++) {
                        line += lyrics.get(n).line.get(l).text;
                    }
                }
                if (getWidth(line, (float) 10) > getWidth(longestLine, (float) 10))
                    longestLine = line;
            }
        }
    }

    /**
     * Leaves the given size set on the shared paint. render measures with whatever size was set
     * last.
     */
    private float getWidth(String line, Float textSize) {
        paint.setTextSize(textSize);
        float textWidth = Utils.measureText(paint, line);

        return textWidth;
    }

    /**
     * With no longest line it returns 100. Otherwise it starts at screen width divided by
     * character count and raises the size by one until the longest line overflows the screen, then
     * returns the last size that fit. For example, width 1080 and 30 characters give a start of
     * 36; if 41 overflows, it returns 40. If nothing below 500 overflows, it returns the start
     * value.
     */
    private int getMaxFontSize() {
        if (longestLine.length() == 0) {
            return 100;
        }

        int result = Utils.getSize(context).x / longestLine.length();

        int n = result;
        for (; n < 500; n++) {
            if (getWidth(longestLine, (float) n) > Utils.getSize(context).x) {
                return n - 1;
            }
        }

        return result;
    }

    public void render(float time) {
        // Shifts the clock 0.2 ahead, so lines load and highlight slightly before their
        // timestamps.
        time += (float) 0.2;
        if (currentLine < 0) {
            findCurrentLine(time);
        }

        if (currentLine >= 0) {
            for (int i = 0; i < numDisplayLines; i++) {
                // Visits the slots as a ring: with 3 slots and currentLineIndex 2 the order is 2,
                // 0, 1.
                int index = (currentLineIndex + i) % numDisplayLines;
                if (linesInLyrics.get(index) == null) {
                    // A free slot takes the next line only if that line exists and has not started
                    // yet.
                    if ((currentLine + 1) < lyrics.size() && lyrics.get(currentLine + 1).start >= time) {
                        linesInLyrics.set(index, lyrics.get(currentLine + 1));
                        currentLine++;
                        String line = "";
                        for (int l = 0; l < linesInLyrics.get(index).line.size(); l++) {
                            line += linesInLyrics.get(index).line.get(l).text;
                        }
                        TextView lowerLayer = (TextView) lines.get(index).findViewById(R.id.lowerLayer);
                        TextView higherLayer = (TextView) lines.get(index).findViewById(R.id.higherLayer);
                        lowerLayer.setText(line);
                        higherLayer.setText(line);
                        // The full line sets the lower layer's width, and a higher width of 0
                        // starts the line with nothing highlighted.
                        lowerLayer.setWidth(Math.round(Utils.measureText(paint, line)));
                        higherLayer.setWidth(0);
                    }
                }
                Line line = linesInLyrics.get(index);
                if (line != null && time >= line.start) {
                    // The bounds are strict, so at exactly start or end the highlight is left as
                    // it is.
                    if (time > line.start && time < line.end) {
                        String prevWord = "";
                        int currentWord = -1;
                        // Finds the last word that has started and gathers the text of the words
                        // before it. For words starting at 1, 2 and 3 and time 2.5, currentWord is
                        // 1 and prevWord holds word 0's text.
                        for (int j = 0; j < line.line.size(); j++) {
                            if (time >= line.line.get(j).start) {
                                if (j > 0) {
                                    prevWord += line.line.get(j - 1).text;
                                }
                                currentWord = j;
                            } else {
                                break;
                            }
                        }
                        float prevWordLength = Utils.measureText(paint, prevWord);
                        // Covers the elapsed fraction of the current word's width. A word 40 wide
                        // running from 2 to 3, at time 2.5, adds 20.
                        float currentWordPartLength = (Utils.measureText(paint, line.line.get(currentWord).text)) * (time - line.line.get(currentWord).start) / (line.line.get(currentWord).end - line.line.get(currentWord).start);
                        int x = Math.round(prevWordLength + currentWordPartLength);
                        TextView higherLayer = (TextView) lines.get(index).findViewById(R.id.higherLayer);
                        higherLayer.setWidth(x);
                    } else if (time > line.end) {
                        // The freed slot is refilled on a later call, because filling happens
                        // before this check.
                        linesInLyrics.set(index, null);
                    }
                }
            }
        }

    }

    /**
     * Sets currentLine to the last line that ended by time, stopping at the first line that has
     * not. If none has ended, currentLine stays -1 and render draws nothing on this call.
     */
    private void findCurrentLine(float time) {
        if (lyrics != null) {
            for (int n = 0; n < lyrics.size(); n++) {
                if (lyrics.get(n).end <= time) {
                    currentLine = n;
                } else {
                    break;
                }
            }
            if (currentLine >= 0) {
                currentLineIndex = 0;
                linesInLyrics.add(lyrics.get(0));
            }
        }
    }
}
