/*
 * Plain holder pairing a line colour with a progress percentage.
 */
package app.karaoke.lyrics.style;

public class LyricLineStyle {
    public int color;
    public float progressItemPercentage;
}
