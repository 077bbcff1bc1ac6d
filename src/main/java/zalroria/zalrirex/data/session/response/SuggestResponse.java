/*
 * Suggestion response combining a Status and a Suggest body.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;

public class SuggestResponse implements Serializable{
	public Status status;
	public Suggest suggest;
}
