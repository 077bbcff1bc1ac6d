/*
 * Carries a whole LiveRoom object with the user id and client fields.
 */
package zalroria.zalrirex.data.session.request;

import zalroria.zalrirex.data.session.response.LiveRoom;

public class UpdateLiveRoomPropertyRequest {
	public String userId;
	public LiveRoom liveRoom;
	public String language; // us for lang
	public String platform;
	public String packageName;
}
