/*
 * Holds a query, a cursor and a free string-to-string properties map.
 */
package zalroria.zalrirex.data.session.request;

import java.util.Map;

public class SearchRequest {
	public String userId;
	public String query;
	public Map<String, String> properties;
	public String cursor;
}
