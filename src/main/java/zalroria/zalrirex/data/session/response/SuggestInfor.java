/*
 * Who suggested something, when, with what message and type, alongside LIKE, COMMENT and SHARE
 * string constants.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.Date;

public class SuggestInfor implements Serializable{
	public static final String LIKE = "LIKE";
	public static final String COMMENT = "COMMENT";
	public static final String SHARE = "SHARE";

	public String type;
	public User suggestBy;
	public Date suggestTime;
	public String message;
}
