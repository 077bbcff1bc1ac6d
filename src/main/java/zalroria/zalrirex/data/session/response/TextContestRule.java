/*
 * Contest rule text split into a title and details.
 */
package zalroria.zalrirex.data.session.response;

public class TextContestRule {
    public String title;
    public String details;
}
