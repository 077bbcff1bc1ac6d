/*
 * Serializable search input: a query string and cursor with the user, platform, version, language
 * and package.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class SearchAsk4DuetRecordingsRequest implements Serializable {
	public String userId;
	public String platform;
	public String query;
	public String cursor;
	public String version;
	public String language; // us for lang
	public String packageName;
}
