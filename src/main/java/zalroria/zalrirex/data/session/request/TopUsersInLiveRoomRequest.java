/*
 * Serializable holder with primitive live room id and type, both zero when unset, plus cursor and
 * client fields.
 */
package zalroria.zalrirex.data.session.request;

import java.io.Serializable;

public class TopUsersInLiveRoomRequest implements Serializable {
	public String userId;
	public String platform;
	public long liveRoomId;
	public int type;
	public String cursor;
	public String version;
	public String language; // us for lang
}
