package app.model;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID. A room holds an owner User and a Family, and either of
 * them can reference rooms again.
 */
public class LiveRoom implements Serializable {
    /**
     * mã phòng
     */
    public Integer uid;

    public Long id;
    /** tên phòng thường do user quyết định*/
    public String name;
    /*** mô tả  */
    public String description;
    public String thumbnail;
    /**
     * mật mã phòng để vào phòng khi cần
     */
    public String password;
    /*** status là: OFFLINE, ONLINE, CLOSED, OPENED*/
    public String status;

    /**
     * domain: địa chỉ phòng trên server
     */
    public String domain;

    /**
     * recording li ve room url
     */
    public String onlineLiveRoomUrl;

    /**
     * độ riêng tư phòng BY_PASSWORD, PUBLIC, BY_FAMILY, PRIVATE
     */
    public String kind;

    /***
     * tổng sô người online: basic, highest
     */
    public Long noOnlineMembers;

    /**
     * giới hạn số hàng đợi. tức là cho phép bao nhiêu người đăng ký vào hát
     */
    public Long queueLimit;

    /**quyen kham pha phòng: friency - khách hàng của users vip*/
    public String whoCanJoin;

    /**quyền phát biểu. gồm: all_users, management, no_one*/
    public String whoCanSing;

    /** người sở hữu phòng*/
    public User owner;

    /** liveroom port to connect server*/
    public int port;
    /**
     * xác đinh ai vào được, gồm: all, followers, friends, family của gia đình hiện tại
     */
    public String privacyLevel;

    /**
     * chu de nhac dang coi online khong nhay
     */
    public String bulletin;

    /***
     * renew ở đây ảo hoàn toàn đc tính lại ở client
     */
    public boolean autoRenew;

    /***
     * free or paid total
     */
    public String type;

    /***
     * tổng điểm coi như đd phòng: lay tu json robot ve
     */
    public Long totalScore;
    /***
     * thời gian hết hạn phòng (seconds)
     */
    public Long expiredDate;
    /**
     * màu nền phòng khi đang hát
     */
    public String backgroundType;

    /**
     * machine id (liveRoom id)
     */
    public String liveRoomId;

    /**
     * Rooms compare by id alone. uid, liveRoomId and all other fields are ignored, so two
     * snapshots of one room with different state are equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof LiveRoom) {
            return this.id != null && this.id.equals(((LiveRoom) obj).id);
        }

        return false;
    }

    public Long totalGiftScore;

    /**
     * Gia đinh chu phong
     */
    public Family family;
}
