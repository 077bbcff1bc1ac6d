/*
 * Holds a user's latitude and longitude as float, both zero when unset.
 */
package zalroria.zalrirex.data.session.request;

public class UpdateLocationRequest {
    public String userId;
    public float latitude;
    public float longitude;
    public String language; // us for lang
}
