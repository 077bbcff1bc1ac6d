/*
 * Carries a url string paired with a youtubeId string, with no logic.
 */
package zalroria.zalrirex.data.session.response;

public class GetYoutubeMp3LinkResponse {
	public String url;
	public String youtubeId;
}
