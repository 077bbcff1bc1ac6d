/*
 * Pairs a user id with a whole Recording object.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.Recording;

public class UpdateRecordingRequest {
    public String userId;
    public Recording recording;
}
