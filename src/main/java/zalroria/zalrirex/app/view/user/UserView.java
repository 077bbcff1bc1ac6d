/*
 * Callbacks that the user screen's presenter calls on its view: recordings paging, blocking and
 * unblocking a nick, and adding or removing a friend.
 */
package zalroria.zalrirex.app.view.user;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.request.BlockNickResponse;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.GetRecordingsResponse;
import zalroria.zalrirex.data.session.response.RemoveFriendResponse;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;

public interface UserView extends IBaseView {

	/**
	 * A recordings page arrived; the failure callback carries no details.
	 */
	void getRecordingsSuccess(GetRecordingsResponse response);
	void getRecordingsFailed();
	void blockNickSuccess(BlockNickResponse response);
	void unblockNickSuccess(UnblockNickResponse response);
	void addFriendSuccess(AddFriendResponse response);
	void removeFriendSuccess(RemoveFriendResponse response);
}
