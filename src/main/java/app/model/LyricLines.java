/*
 * Wraps an ordered list of lyric sentences in one serializable object.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LyricLines implements Serializable {

    public ArrayList<LyricSentence> lines;
}
