/*
 * Builds a join-contest request, passes its JSON through DigitalSignature2.encryption and runs the
 * join use case on the result. The outcome goes to the attached ContestDetailsView. setView must
 * have been called first, since both result callbacks use getView(). Each subscription is added to
 * the base Presenter's compositeDisposable.
 */
package zalroria.zalrirex.app.view.contestdetail.detail;

import android.content.Context;

import co.zalrirex.stream.GsonUtils;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.JoinToContestRequest;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.domain.session.JoinContestUseCase;

public class ContestDetailsPresenter extends Presenter<ContestDetailsView> {

    private JoinContestUseCase joinContestUseCase;

    @Inject
    public ContestDetailsPresenter(JoinContestUseCase joinContestUseCase) {
        this.joinContestUseCase = joinContestUseCase;
    }

    public void joinToContest(Context context,String contestId) {
        JoinToContestRequest request = new JoinToContestRequest();
        request.userId = Utils.getUserId(context);
        request.language = "en.yokara";
        request.platform = "ANDROID";
        User mainUser = MainActivity.mainUser;
        // Credentials are added only when the shared main user has a facebookId; the fragment
        // already requires one before calling.
        if (mainUser.facebookId != null) {
            request.facebookId = mainUser.facebookId;
            request.password = mainUser.password;
        }
        request.contestId = contestId;
        String contentEncryption = GsonUtils.serialize(request);
        String output = DigitalSignature2.encryption(contentEncryption);
        // The use case receives only the transformed string, so its parameters must be set before
        // onThread() builds the stream.
        joinContestUseCase.setParameters(output);
        compositeDisposable.add(joinContestUseCase.onThread()
                .subscribe(joinToContestResponse -> {
                    getView().joinToContestSuccess(joinToContestResponse);
                }, throwable -> {
                    getView().joinToContestFailed();
                    getView().showMessage(throwable);
                })
        );
    }
}
