/*
 * Holds a user id, language and a free string-to-string properties map.
 */
package zalroria.zalrirex.data.session.request;

import java.util.Map;

public class TopRequest {
	public String userId;
	public String language;
	public Map<String, String> properties;
}
