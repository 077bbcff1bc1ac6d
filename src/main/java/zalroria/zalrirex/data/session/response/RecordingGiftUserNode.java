/*
 * One user's gift totals and profile data; userId and gifts carry @Exclude, so Firebase mapping
 * skips both when reading and writing.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;

import java.util.ArrayList;

public class RecordingGiftUserNode {
    @Exclude
    public String userId;
    public Long totalScore;
    public Long totalGift;
    public String userName;
    public String userProfile;

    @Exclude
    public ArrayList<RecordingGiftUserNodeGiftNode> gifts;
}
