/*
 * Defines the callbacks through which room operations report their outcome to the screen, one
 * method per result. Their arguments carry the response, or the user or song the operation
 * affected.
 */
package zalroria.zalrirex.app.view.pkroom;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.AddUserOnlineResponse;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;

public interface PKRoomsView extends IBaseView {
    void addUserSuccess(AddUserOnlineResponse addUsersResponse);

    void setVipForUserSuccess(User user);
    void cancelAdminForUserSuccess(User user);
    void setAdminForUserSuccess(User user);
    void blockUserSuccess(User user);

    /**
     * Both friend-status callbacks take the response plus a list of online entries as strings. The
     * PK variant has the same signature and differs only in which method is called.
     */
    void getFriendsStatusSuccess(GetFriendsStatusResponse response, ArrayList<String> onlines);
    void getFriendsStatusSuccessPK(GetFriendsStatusResponse response, ArrayList<String> onlines);
    void getTopUsersInLiveRoomSuccess(TopUsersResponse response);
    void getFriendsStatusShowTimeSuccess(GetFriendsStatusResponse response);
    void getFriendsStatusCommentSuccess(GetFriendsStatusResponse response, User user);

    void renewLiveRoomSuccess(RenewLiveRoomResponse response);

    void checkPasswordSuccess();
    /**
     * Only the password failure carries an error text; the other failure callbacks take no
     * arguments.
     */
    void checkPasswordFailed(String errorText);

    void registerCandidatesSuccess();
    void deleteContestSuccess();

    void setTopSongSuccess(Song song, int position);
    void removeSongSuccess(Song song);

    void removeSongTempSuccess();
    void getLyricSuccess(GetLyricResponse response, boolean isParty);
    void getLyricFailed();
    void startPKFailed();
    void unregisterCandidatesSuccess();
}
