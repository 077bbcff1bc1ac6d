/*
 * Defines the callbacks a chat room screen receives when presenter requests complete, on top of
 * the base view contract. Most are success notifications. They carry the server response, the user
 * or song the request concerned, or both. Only lyric loading and password checking also have a
 * failure callback.
 */
package zalroria.zalrirex.app.view.chatroom;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.AddUserOnlineResponse;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.GetLyricResponse;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import zalroria.zalrirex.data.session.response.RenewLiveRoomResponse;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.TopUsersResponse;
import zalroria.zalrirex.data.session.response.User;

public interface ChatRoomsView extends IBaseView {

    void getFriendsStatusSuccess(GetFriendsStatusResponse respnse, ArrayList<String> userFriend);

    void getFriendsStatusCommentSuccess(GetFriendsStatusResponse response, User user);

    void getFriendsStatusShowTimeSuccess(GetFriendsStatusResponse response);

    void getTopUsersInLiveRoomSuccess(TopUsersResponse response);

    void addFriendSuccess(AddFriendResponse response, User selectedUser);

    void removeFriendSuccess(RemoveFriendResponse response, User selectedUser);

    void getLyricSuccess(GetLyricResponse response, boolean adding);

    void getLyricFailed();

    void setAdminForUserSuccess(User selectedUser);

    void addUserSuccess(AddUserOnlineResponse response);

    void renewLiveRoomSuccess(RenewLiveRoomResponse response);

    void checkPasswordSuccess();

    void removeSongSuccess();

    /**
     * Carries a message string, while the lyric failure callback takes no arguments. Only a failed
     * password check can therefore show a specific reason.
     */
    void checkPasswordFailed(String message);

    void setTopSongSuccess(Song song, int position);

    void blockUserSuccess(User selectedUser);

    void cancelAdminForUserSuccess(User selectedUser);

    void setVipForUserSuccess(User selectedUser);
}
