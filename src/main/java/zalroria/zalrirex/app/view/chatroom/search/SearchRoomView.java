/*
 * Callbacks a room-search screen receives: raw suggestion bodies, parsed live-room results, and a
 * bare failure signal for each request.
 */
package zalroria.zalrirex.app.view.chatroom.search;

import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.SearchLiveRoomsResponse;

public interface SearchRoomView extends IBaseView{
    void searchSuggestSuccess(ResponseBody responseBody);
    void searchSuggestFailed();
    void searchLiveRoomsSuccess(SearchLiveRoomsResponse response);
    void searchLiveRoomsFailed();
}
