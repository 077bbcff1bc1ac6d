/*
 * Describes a contest tied to a live room, with owner, fee, start time, rules and a GiftRule for
 * prizes; numeric fields are boxed and may be null.
 */
package zalroria.zalrirex.data.session.response;

public class LiveRoomContest {
    public LiveRoom liveRoom;
	public Long id;
	public String name;
	public String description;
	public String thumbnail;
	public User owner;
	public Long noCandidates;
	public String status;
	public Long startTime;
	public Long registrationFee;
	public Long timeZone;
	public String rules;
	public String whoCanRegister;
	public String onlineLiveRoomContestUrl;
	public GiftRule giftRule;
	
	public LiveRoomContest() {
	}
	
	@Override
	public boolean equals(Object obj) {
			return false;
	}
}
