/*
 * Callbacks NewFeedPresenter calls: one success method for each feed type, and one failure method
 * the two types share.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import zalroria.zalrirex.app.view.base.IBaseView;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;

public interface NewFeedView extends IBaseView {
    void getNewFeedAllSuccess(GetNewFeedResponse getNewFeedResponse);

    void getNewFeedOwnSuccess(GetNewFeedResponse getNewFeedResponse);

    void getNewFeedFailed();
}
