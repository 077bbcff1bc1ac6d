/*
 * One lyric line: its timed words and a sex string.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class XmlLine implements Serializable {
	public ArrayList<XmlWord> words;
	public String sex;
}
