/*
 * One gift entry with score, item count, url, name and times; giftId is excluded from Firebase
 * mapping.
 */
package zalroria.zalrirex.data.session.response;

import com.google.firebase.database.Exclude;

public class RecordingGiftUserNodeGiftNode {
    @Exclude
    public String giftId;
    public Long totalScore;
    public Long noItem;
    public String url;
    public Long relativeTime;
	public Long addTime;
	public String name;
}
