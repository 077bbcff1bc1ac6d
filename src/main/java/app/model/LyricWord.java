/*
 * One lyric word with text, start and optional end time, UserSex renderOptions and textWidth.
 */
package app.model;

/**
 *lời bài hát
 */
public class LyricWord {
    public String text;
    public Float start;
    public Float end = null;
    public UserSex renderOptions;
    public float textWidth;
}
