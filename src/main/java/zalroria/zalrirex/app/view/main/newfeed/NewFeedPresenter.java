/*
 * Builds a feed request for the current user, turns it into JSON with GsonUtils, and hands the
 * result of DigitalSignature2.encryption to the injected use case before subscribing to its
 * onThread stream. The two public methods differ only in the request type, "ALL" or "OWN", and in
 * which success callback the view receives. Both methods share the getNewFeed object: each
 * successful response stores its cursor there, and the next call with a positive cursor argument
 * sends that value back for the following page. Subscriptions go into the inherited
 * compositeDisposable.
 */
package zalroria.zalrirex.app.view.main.newfeed;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetNewFeedRequest;
import zalroria.zalrirex.data.session.response.GetNewFeedResponse;
import zalroria.zalrirex.domain.session.NewFeedUseCase;

public class NewFeedPresenter extends Presenter<NewFeedView>  {
    /**
     * Only its cursor field is used here. It holds the cursor from whichever of the two feed types
     * succeeded last.
     */
    public GetNewFeedResponse getNewFeed = new GetNewFeedResponse();
    private NewFeedUseCase newFeedUseCase;

    @Inject
    public NewFeedPresenter(NewFeedUseCase newFeedUseCase) {
        this.newFeedUseCase = newFeedUseCase;
    }

    public void getNewFeedsAll(Context context, int cursor) {
        GetNewFeedRequest g = new GetNewFeedRequest();
        g.userId = Utils.getUserId(context);
        g.language = Utils.setBuildConfigLanguage();
        g.type = "ALL";
        // The argument only acts as a flag and its value is ignored. For example, 0 leaves
        // g.cursor unset and asks for the first page, while 5 copies the stored cursor from the
        // last response.
        if (cursor > 0)
            g.cursor = getNewFeed.cursor;
        String data = GsonUtils.serialize(g);
        // The use case receives the encrypted string, not the raw JSON. The parameters are set
        // before onThread so that the stream is built for this request.
        newFeedUseCase.setParameters(DigitalSignature2.encryption(data));
        compositeDisposable.add(newFeedUseCase.onThread()
                .subscribe(response -> {
                    // The cursor is stored before the view is notified, so a view that asks for
                    // the next page from inside the callback already gets the new cursor.
                    this.getNewFeed.cursor = response.cursor;
                    this.getView().getNewFeedAllSuccess(response);
                }, error -> {
                    // On error the stored cursor stays the same, so a retry with a positive cursor
                    // asks for the same page again.
                    this.getView().getNewFeedFailed();
                    this.getView().showMessage(error);
                }));
    }

    public void getNewFeedsOwn(Context context, int cursor) {
        GetNewFeedRequest g = new GetNewFeedRequest();
        g.userId = Utils.getUserId(context);
        g.language = Utils.setBuildConfigLanguage();
        g.type = "OWN";
        if (cursor > 0)
            g.cursor = getNewFeed.cursor;
        String data = GsonUtils.serialize(g);
        newFeedUseCase.setParameters(DigitalSignature2.encryption(data));
        compositeDisposable.add(newFeedUseCase.onThread()
                .subscribe(response -> {
                    this.getNewFeed.cursor = response.cursor;
                    this.getView().getNewFeedOwnSuccess(response);
                }, error -> {
                    this.getView().getNewFeedFailed();
                    this.getView().showMessage(error);
                }));
    }
}
