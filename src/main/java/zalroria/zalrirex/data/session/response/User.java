/*
 * User profile returned in many responses, carrying identity, social links, account flags, score
 * and level counters and relationship data; it is Java-serializable and compares by facebookId
 * alone.
 */
package zalroria.zalrirex.data.session.response;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable{
    public String name;
    public String userId;
    public Long type;
    public String jid;
	public Date expiredDate;
    public String frameUrl;
	public boolean isCandidates;
	public String levelColor;

	public String facebookId;
	public String facebookLink;
	public String gender;
	public String coverImageLink;
	public String profileImageLink;

	public String firebaseToken;

	public Boolean isFirstRegisterPhoneNumber;
	public Boolean isFirstLogin;
	public String accountType;
	public String phoneNumber;
	public String location;
	public String authenticationMethod;
	public String signature;
	public Long age;
	public long relationshipScore;
	public Long totalScore;
	public Long totalIcoin;
	public Long level;
	public Long totalLike;
	public Long totalView;
	public Long totalComment;
	public int roundContest;
	public String friendStatus;
	public Setting setting;
	public long followedNo;
	public long followingNo;
	public String message;
	/**
	 * roomUserType holds USER until something assigns another value.
	 */
	public String roomUserType = "USER";
	public Integer uid;
	public String username;
	public String password;
	public String email;
	public float distance;
	
	/**
	 * Equal only when the argument is a User and both facebookId strings are non-null and
	 * identical; a user without facebookId equals nothing, itself included, and a null argument
	 * gives false.
	 */
	@Override
	public boolean equals(Object o) {
		try {
			if (o instanceof User){
				return facebookId != null && ((User) o).facebookId != null && facebookId.compareTo(((User) o).facebookId) == 0;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}
}
