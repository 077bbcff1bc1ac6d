/*
 * Carries a status, message and link string, with no logic.
 */
package zalroria.zalrirex.data.session.response;

public class GetPitchShiftedSongLinkResponse {
	public String status;
	public String message;
	public String link;
}
