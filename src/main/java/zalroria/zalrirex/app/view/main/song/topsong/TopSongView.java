/*
 * The callbacks TopSongPresenter uses to report results. Each request has a success method taking
 * its response. The version, top-songs and hot-app requests also have a failure method; for the
 * first two, showMessage, which comes from IBaseView, is called after it.
 */
package zalroria.zalrirex.app.view.main.song.topsong;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetHotAppsResponse;
import zalroria.zalrirex.data.session.response.GetLastestVersionResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetSuggestedSongsResponse;

public interface TopSongView extends IBaseView {
    void getLastestVersionSuccess(GetLastestVersionResponse response);

    void getTopSongsSuccess(GetSongsResponse response);

    void getHotAppSuccess(GetHotAppsResponse response);

    void getSuggestedSongs(GetSuggestedSongsResponse response);

    void getHotAppFailed();

    void getTopSongsFailed();

    void getLastestVersionFailed();
}
