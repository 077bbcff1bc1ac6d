/*
 * Sends the contest screen's three requests and routes each reply to MyRecordingsForContestView.
 * Each method fills a request object with the user id, a fixed language value and the contest id.
 * It then serializes the request to JSON, passes it through DigitalSignature2.encryption and sets
 * the result as the use case's parameters before subscribing. Subscriptions go into
 * compositeDisposable from Presenter. Each failure calls the view's failed method and then
 * showMessage. The listing call carries the cursor field from one call to the next, so pages must
 * be requested in order.
 */
package zalroria.zalrirex.app.view.recordingforcontest;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.AddRecordingToContestRequest;
import zalroria.zalrirex.data.session.request.MyRecordingsForContestRequest;
import zalroria.zalrirex.data.session.request.RemoveRecordingFromContestRequest;
import zalroria.zalrirex.domain.session.AddRecordingToContestUseCase;
import zalroria.zalrirex.domain.session.MyRecordingsForContestUseCase;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase;

public class MyRecordingsForContestPresenter extends Presenter<MyRecordingsForContestView> {

    private MyRecordingsForContestUseCase myRecordingsForContestUseCase;
    private RemoveRecordingFromContestUseCase removeRecordingFromContestUseCase;
    private AddRecordingToContestUseCase addRecordingToContestUseCase;

    /**
     * The cursor of the last reply, sent with the next page.
     */
    private String cursor;

    @Inject
    public MyRecordingsForContestPresenter(MyRecordingsForContestUseCase myRecordingsForContestUseCase,
                                           RemoveRecordingFromContestUseCase removeRecordingFromContestUseCase,
                                           AddRecordingToContestUseCase addRecordingToContestUseCase) {
        this.myRecordingsForContestUseCase = myRecordingsForContestUseCase;
        this.removeRecordingFromContestUseCase = removeRecordingFromContestUseCase;
        this.addRecordingToContestUseCase = addRecordingToContestUseCase;
    }

    /**
     * page only decides whether the saved cursor is sent. Its numeric value never goes into the
     * request, so page 3 and page 1 produce the same request.
     */
    public void myRecordingsForContest(Context context, String contestId, int page) {
        MyRecordingsForContestRequest request = new MyRecordingsForContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        // MainActivity.mainUser must already be set; only its facebookId is checked for null
        // before copying.
        if (MainActivity.mainUser.facebookId != null)
            request.facebookId = MainActivity.mainUser.facebookId;
        request.contestId = contestId;
        // Page 0 sends no cursor, so the list starts from the beginning; later pages continue
        // from the cursor of the last reply.
        if (page > 0) {
            request.cursor = cursor;
        }
        myRecordingsForContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(myRecordingsForContestUseCase.onThread()
                .subscribe(response -> {
                    // Saved on every success, even when recordings is null, so the next page
                    // continues from this reply's cursor.
                    cursor = response.cursor;
                    getView().getMyRecordingsForContestSuccess(response);
                }, e -> {
                    getView().getMyRecordingsForContestFailed();
                    getView().showMessage(e);
                }));
    }

    public void removeRecordingFromContest(Context context, String contestId, String recordingId){
        RemoveRecordingFromContestRequest request = new RemoveRecordingFromContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        // Unlike the listing request, facebookId and password are copied without a null check, and
        // platform is fixed.
        request.facebookId = MainActivity.mainUser.facebookId;
        request.password = MainActivity.mainUser.password;
        request.contestId = contestId;
        request.recordingId = recordingId;
        removeRecordingFromContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(removeRecordingFromContestUseCase.onThread()
                .subscribe(response -> getView().removeRecordingFromContestSuccess(response), e -> {
                    getView().removeRecordingFromContestFailed();
                    getView().showMessage(e);
                }));
    }

    /**
     * Follows removeRecordingFromContest field for field; only the request type, the use case and
     * the view callbacks differ.
     */
    public void addRecordingToContest(Context context, String contestId, String recordingId){
        AddRecordingToContestRequest request = new AddRecordingToContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        request.facebookId = MainActivity.mainUser.facebookId;
        request.password = MainActivity.mainUser.password;
        request.contestId = contestId;
        request.recordingId = recordingId;
        addRecordingToContestUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(request)));
        compositeDisposable.add(addRecordingToContestUseCase.onThread()
                .subscribe(response -> getView().addRecordingToContestSuccess(response), e -> {
                    getView().addRecordingToContestFailed();
                    getView().showMessage(e);
                }));
    }
}
