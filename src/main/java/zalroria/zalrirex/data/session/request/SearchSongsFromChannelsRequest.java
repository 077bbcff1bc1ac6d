/*
 * Serializable query holder with user and client fields but no cursor.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SearchSongsFromChannelsRequest implements Serializable {
	public String userId;
	public String platform;
	public String query;
	public String version;
	public String language; // us for lang
}
