/*
 * Pairs a whole Recording object with a user id, with no separate privacy field.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.Recording;

public class SetPrivacyLevelRecordingRequest implements Serializable {
	public Recording recording;
	public String userId;
}
