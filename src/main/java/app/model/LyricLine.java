package app.model;

import java.util.ArrayList;

/***
 *
 * giá trị giông lycrisword
 */
public class LyricLine  {
    /**
     * list of words
     */
    public ArrayList<LyricWord> line;

    /**
     * singer sex
     */
    public String sex;

    /**
     * start time
     */
    public Float start;

    /**
     * end time
     */
    public Float end;
}
