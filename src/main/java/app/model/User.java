package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * người dùng
 */
public class User implements Serializable  {

    /**
     * Serializable without a serialVersionUID, so adding or removing fields changes the computed
     * id. User holds a Family, whose owner is a User again, so the object graph can contain
     * cycles.
     */
    public String userId;
    /***
     * user uid
     */
    public Integer uid;
    /***
     * số lever của user
     */
    public Long level;

    public Long dynamicScore;

    public Long dedicationScore;

    public Long age;

    public Long relationshipScore;

    public Long totalScore;
    /**
     * tên
     */
    public String name;

    /**
     * username
     */
    public String username;

    public String password;

    public String email;

    public String phoneNumber;

    public Long minScoreOfCurrentLevel;

    public String jid;

    public String accountType;
    /**
     * ảnh bìa
     */
    public String coverImageLink;

    public Long minScoreOfNextLevel;
    /**
     * khoảng cách gần nhất
     */
    public float distance;

    /***
     * locaton
     */
    public String location;
    /**
     * giới tính
     */
    public String gender;
    /**
     * link ảnh đại diện
     */
    public String profileImageLink;

    public String frameUrl;

    /**
     * link đến profile
     */
    public String facebookLink;
    /**
     * facebook id
     */
    public String facebookId;

    /**
     * ANT role
     */
    public String role;

    public String signature;

    public String authenticationMethod;
    /**
     * firebase token
     */
    public String firebaseToken;

    public String platform;

    public Long dateTime;


    public String deviceId;

    public Integer rank;

    public VipInfo vipInfo;

    public Family family;
    /***
     * cứu trợ
     */
    public String message;

    public String roomUserType;

    /**
     * trạng thái quan hệ với bạn. ví dụ đang là bạn bè
     * NOT_FRIEND: chưa kết bạn
     * FOLLOWING: đang theo dõi
     * FOLLOWER : được theo dõi
     * FRIEND
     * WAITING
     * NOTYET
     */
    public String friendStatus;
    /** tổng số theo dõi */
    public Long followingNo;
    /** tổng số được theo dõi */
    public Long followedNo;
    /*** lượt thích*/
    public Long totalLike;
    /*** tổng số bình luận đã tham gia*/
    public Long totalComment;
    /*** tổng số lần xem profile */
    public Long totalView;
    /*** tổng số lượng đồng xu hiện có đang có*/
    public Long totalIcoin;
    /*** giá trị hệ thống tự gán: 1.1.1: tài khoản hệ thống, facebook =1, email =2, phone =3, admin = 4 */
    public Long type;
    /*** màu của level*/
    public String levelColor;
    /*** thứ bậc trong đêm nhạc 1, 2, 3,...*/
    public int roundContest;
    /***cặp đôi vs user */
    public CoupleInfo coupleInfo;

    public String familyStatus;

    public String typeInFamily;

    public Boolean isFirstLogin;

    public Boolean isFirstRegisterPhoneNumber;

    public List<NameFrameItem> shopEquips;

    public String expiredDate;

    /**
     * xac dinh user la ktv hay khach hat
     */
    public boolean isCandidates = false;

    /**
     * check is connected in chat room
     */
    public boolean isConnectedAnt = false;
    /**
     * users are equal when they share the same non-null facebook id
     */
    @Override
    public boolean equals(Object obj) {
        try {
            if (obj instanceof User) {
                // A null facebookId on either side always gives false, so two users without
                // facebook ids are never equal. compareTo returning 0 is the same test as equals
                // for strings.
                if (this.facebookId != null && ((User)obj).facebookId != null) {
                    return this.facebookId.compareTo(((User) obj).facebookId) == 0;
                }
            }
            return false;
        }catch (Exception ex) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return facebookId != null ? facebookId.hashCode() : super.hashCode();
    }
}
