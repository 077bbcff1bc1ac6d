/*
 * Carries a status and message, with an explicit no-argument constructor.
 */
package zalroria.zalrirex.data.session.response;

public class JoinToContestResponse {
	public String status;
	public String message;

	public JoinToContestResponse() {

	}
}
