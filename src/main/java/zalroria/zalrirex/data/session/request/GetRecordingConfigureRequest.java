/*
 * Holds a user id and a device model string.
 */
package zalroria.zalrirex.data.session.request;

public class GetRecordingConfigureRequest {
    public String userId;
    public String model;
}
