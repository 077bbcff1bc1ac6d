/*
 * Fetches pages of duet recordings for a TopDuetView. getTopDuet fills a request, serializes it
 * with GsonUtils, passes the result through DigitalSignature2.encryption into the use case, and
 * subscribes. The cursor from each reply is kept in trendRecordings so that later pages send it
 * back.
 */
package zalroria.zalrirex.app.view.topduet;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.TrendRecordingsRequest;
import zalroria.zalrirex.data.session.response.TrendRecordingsResponse;
import zalroria.zalrirex.domain.session.TrendRecordingUseCase;

public class TopDuetPresenter extends Presenter<TopDuetView> {
      private TrendRecordingUseCase trendRecordingUseCase;
      /**
       * Only its cursor is used; it carries the value between calls for successive pages.
       */
      public TrendRecordingsResponse trendRecordings = new TrendRecordingsResponse();

      @Inject
      public TopDuetPresenter(TrendRecordingUseCase trendRecordingUseCase) {
            this.trendRecordingUseCase = trendRecordingUseCase;
      }

      public void getTopDuet(Context context, int currentPage) {
            TrendRecordingsRequest trendRecordingsRequest = new TrendRecordingsRequest();

            trendRecordingsRequest.userId = Utils.getUserId(context);
            trendRecordingsRequest.language = Utils.setBuildConfigLanguage();
            trendRecordingsRequest.type = 1; //1:Duet
            trendRecordingsRequest.platform = "ANDROID";
            trendRecordingsRequest.version = Utils.getVersionName(context);

            // Page 0 sends no cursor, while any later page reuses whatever cursor the most recent
            // success stored.
            if (currentPage != 0) {
                  trendRecordingsRequest.cursor = trendRecordings.cursor;
            }

            trendRecordingUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(trendRecordingsRequest)));
            // The subscription is added to the inherited compositeDisposable, so it is tracked
            // with the presenter's other subscriptions.
            compositeDisposable.add(trendRecordingUseCase.onThread().subscribe(response -> {
                  // Stored before the view callback, so a request started from inside
                  // getTopDuetSuccess already carries the new cursor.
                  trendRecordings.cursor = response.cursor;
                  getView().getTopDuetSuccess(response);
            }, throwable -> {
                  // The failure callback runs before the message is shown, so the view's flags are
                  // reset even if showMessage throws.
                  getView().getTopDuetFailed();
                  getView().showMessage(throwable);
            }));
      }
}
