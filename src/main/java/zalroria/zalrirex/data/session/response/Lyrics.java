/*
 * Holds a list of XmlLine entries, null until assigned.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Lyrics implements Serializable{
	public ArrayList<XmlLine> lines;
	
	public Lyrics() {
	}
}
