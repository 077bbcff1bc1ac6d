/*
 * One lyric line with boxed Float start and end, a list of Word items and a sex string.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class Line {
	public Float start;
	public Float end;
	public ArrayList<Word> line;
	public String sex;
}
