/*
 * Data holder for a comment that can also carry gift, combo, lucky-gift, VIP and sender details,
 * with replies linked through childs, parentCommentId and commentFather. The five-argument
 * constructor fills only the message, the sender fields and the parent id, and every other field
 * is assigned directly. Equality depends only on idFirebase.
 */
package app.model;

import java.util.HashMap;

public class Comment {

    public Comment(String message, String userId, String userName, String userProfile, String commentFatherId) {
        this.message = message;
        this.userId = userId;
        this.userName = userName;
        this.userProfile = userProfile;
        // The commentFatherId argument is stored under the name parentCommentId.
        this.parentCommentId = commentFatherId;
    }

    public Comment() {
    }

    /**
     * Child comments, keyed by string; null until assigned.
     */
    public HashMap<String, Comment> childs;

    public long dateTime;

    public String message;

    public String userId;

    public String userName;

    public String userProfile;

    public String parentCommentId;

    public String fromFacebookId;

    public String userNameTo;

    public Comment commentFather;

    //type = 1: User message comment in comment
    public int type;

    public String targetId;

    public String targetName;

    public String idFirebase;

    public String frameUrl;

    public String userNotification;

    public String roomType;

    public VipInfo vipInfo;

    public long totalScore;

    public String giftUrl;

    public String giftAnimatedUrl;

    public String giftName;

    public long giftNoItem;

    public String giftId;

    public String comboId;

    public boolean isFinishCombo;

    public boolean isNotification;

    public Long giftPrice;

    public Integer userLevel;

    public Integer userUid;

    public String toFacebookId;

    public String colorCode;

    public Long vipLevelOfSender;

    public String resourceUrl;

    public long luckyGiftGaveId;
    // ACCEPT, REJECT, WAITING
    public String luckyGiftGaveStatus;

    //GIFT_NORMAL, GIFT_LUCKY, GIFT_COMBO
    public String giftType;
    // NORMAL, ANIMATED, STATIC
    public String giftTag;
    public String userType;
    public String detailType;
    public long noItemSent;

    /**
     * comments are equal when they share the same non-null firebase id
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Comment) {
            String idFirebase = ((Comment) obj).idFirebase;
            // A comment whose idFirebase is null equals nothing, not even itself.
            if ( (this.idFirebase != null) && (this.idFirebase.equals(idFirebase)) ) {
                return true;
            }
        }
        return false;
    }
}
