/*
 * Search result items together with a nextPageToken string.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class SearchListResponse {
	public String nextPageToken;
	public ArrayList<SearchResult> items;
}
