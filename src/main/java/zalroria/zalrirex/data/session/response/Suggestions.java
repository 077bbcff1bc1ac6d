/*
 * One suggestion entry whose score, id and text are all strings.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class Suggestions implements Serializable{
	public String score;
	public String id;
	public String suggestion;
}
