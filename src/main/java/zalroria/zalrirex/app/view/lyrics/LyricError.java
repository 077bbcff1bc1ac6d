/*
 * Simple record of a lyric timing problem: its type code and the word positions involved.
 */
package zalroria.zalrirex.app.view.lyrics;

public class LyricError {

    public static int WORD_ISNT_SYNCHRONIZED = 0, WRONGLY_SYNCHRONIZE = 1;

    public int type;
    public int line;
    public int word;
    public int previousLine;
    public int previousWord;

}
