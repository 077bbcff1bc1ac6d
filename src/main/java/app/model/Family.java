package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * class này cưa thông tin gia đình hiện có của mỗi user
 */
public class Family implements Serializable {
    /**
     * Serializable without a serialVersionUID. There is no equals override, so families compare by
     * identity. The owner is a User, who may point back to this family.
     */
    public Long id;
    public Integer uid;
    public String name;
    public User owner;
    public List<String> subLeadersId;
    /**
     * tổng số thành viên
     */
    public Long totalMember;
    /**
     * thành tích
     */
    public Long totalScore;
    /**
     * bảng xếp hạng
     */
    public Long rank;

    public Long level;

    public Long minScoreOfCurrentLevel;

    public Long minScoreOfNextLevel;
    /**
     * không gian phòng
     */
    public LiveRoom liveRoom;
    public String thumbnail;
    /**
     * tổng số đang hát
     */
    public Long noRecording;
    public String levelColor;

    /**
     * giới hạn số bát quản lý
     */
    public Long maxSubLeader;

    public String description;

    public String status;

    public Long maxMember;

    public String message;
}
