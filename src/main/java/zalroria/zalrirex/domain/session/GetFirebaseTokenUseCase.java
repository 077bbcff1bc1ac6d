/*
 * Requests a Firebase token response from the session repository and returns it as an RxJava
 * Single from the build step. The parameters string is kept in a field, so setParameters has to
 * come before a run. With @Singleton scope the string remains until the next setParameters call.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.GetFirebaseTokenResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class GetFirebaseTokenUseCase extends SingleUseCase<GetFirebaseTokenResponse> {

    /**
     * Null until the setter is called.
     */
    private String parameters;
    private SessionRepository sessionRepository;

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Inject
    protected GetFirebaseTokenUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = sessionRepository;
    }

    @Override
    protected Single<GetFirebaseTokenResponse> build() {
        // The field is read when build runs, not at injection, so a setter call made before build
        // changes what the repository receives.
        return sessionRepository.getFirebaseToken(parameters);
    }
}
