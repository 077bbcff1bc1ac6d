/*
 * Serializable sung sentence: its words as TimedText items plus a sex string.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *câu hát
 */
public class LyricSentence implements Serializable {
    public ArrayList<TimedText> words;
    public String sex;

}
