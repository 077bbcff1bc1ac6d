/*
 * Describes a live room with its owner, settings, counters and urls, and compares rooms by their
 * boxed id.
 */
package zalroria.zalrirex.data.session.response;

public class LiveRoom {
	public Long id;
	public String domain;
	public String name;
	public String description;
	public String bulletin;
	public int port;
	public String password;
	public String privacyLevel;
	public String whoCanSing;
	public String status;
	public String type;
	public Long expiredDate;
	public boolean autoRenew;
	public Long queueLimit;
	public Long noOnlineMembers;
	public String thumbnail;
	public User owner;
	public Integer uid;
	public String onlineLiveRoomUrl;
	public Long totalGiftScore;

	public static final String VERSUS = "VERSUS";
	public static final String NORMAL = "NORMAL";
	public static final String DELETED = "DELETED";
	public static final String NEW = "NEW";

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof LiveRoom) {
			// A null id on this room gives false even against itself; otherwise Long.equals
			// compares with the other room's id, and a null there gives false.
			return this.id != null && this.id.equals(((LiveRoom) obj).id);
		} else
			return false;
	}

}
