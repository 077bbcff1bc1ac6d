/*
 * Comment or gift event in a Firebase comment stream; fields marked Exclude are kept only in
 * memory and are neither read from nor written to the database. Replies nest in childs, and
 * equality rests on idFirebase.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;

import java.util.HashMap;

public class Comment {
    public Integer userUid;
    public String userId;
    public String userName;
    public String userType;
    public String userProfile;
    public String message;
    public long dateTime;
    public boolean isFinishCombo;
    public String comboId;//ID cua combo qua tang
    public long noItemSent;//so luong qua tang gui moi lan
    public String giftUrl;
    public String giftAnimatedUrl;
    public String giftId;
    public String giftType;
    public String giftTag;
    public String giftName;
    public String targetId;
    public String targetName;
    public String toFacebookId;
    public long totalScore;
    public String roomType;
    public long giftNoItem;
    public String parentCommentId;


    @Exclude
    public String idFirebase;    //idFirebase của tin nhắn gửi

    /**
     * Excluded, so a reply's link to its parent comment is never serialised back into the database
     * along with the reply.
     */
    @Exclude
    public Comment commentFather;  //Tin nhắn cha trong trường hợp là commentSon
    @Exclude
    public String frameUrl;
    @Exclude
    public int type;

    @Exclude
    public int numberOfChild;
    /**
     * Not excluded, so nested replies keyed by string are read and written with the comment; it
     * starts null until data fills it.
     */
    public HashMap<String, Comment> childs;

    public Comment() {
        //Require empty public constructor
    }

    /**
     * Sets only text, author and parent fields; dateTime stays 0 and the gift and target fields
     * stay null.
     */
    public Comment(String message, String userId, String userName, String userProfile, String parentCommentId) {
        this.message = message;
        this.userId = userId;
        this.userName = userName;
        this.userProfile = userProfile;
        this.parentCommentId = parentCommentId;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Comment){
            // A comment with a null idFirebase equals no object, not even itself.
            return (idFirebase != null) && idFirebase.equals(((Comment)obj).idFirebase);
        }

        return false;
    }
}
