/*
 * Carries a status, a message and a boxed view count that may be null.
 */
package zalroria.zalrirex.data.session.response;

public class IncreaseSimpleViewCounterResponse {
	public String status;
	public String message;
	public Long viewCounter;
}
