/*
 * Wrapper holding a single contest returned by a lookup.
 */
package zalroria.zalrirex.data.session.response;

public class GetContestResponse {
    public Contest contest;
}
