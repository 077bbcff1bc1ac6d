/*
 * Adds a nullable boxed expiry date to the ResponseBase status and message.
 */
package app.model.data;

public class ExpiredResponse extends ResponseBase {
    public Long expiredDate;
}
