/*
 * Holds an int type set to zero, a cursor and client fields.
 */
package zalroria.zalrirex.data.session.request;

public class TrendRecordingsRequest {
	public String userId;
	public int type=0;
	public String platform;
	public String cursor;
	public String version;
	public String language; // us for lang
}
