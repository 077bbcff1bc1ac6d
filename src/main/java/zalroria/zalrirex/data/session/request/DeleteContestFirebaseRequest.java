/*
 * Holds a room id and a live room contest id.
 */
package zalroria.zalrirex.data.session.request;

public class DeleteContestFirebaseRequest {
    public String roomId;
    public String liveRoomContestId;
}
