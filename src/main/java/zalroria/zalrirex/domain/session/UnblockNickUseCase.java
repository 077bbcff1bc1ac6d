/*
 * Sends an unblock-nick request through the session repository and exposes the reply as an RxJava
 * Single, using a parameter string set beforehand.
 */
package zalroria.zalrirex.domain.session;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.data.session.response.UnblockNickResponse;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;
import zalroria.zalrirex.domain.interactor.SingleUseCase;

@Singleton
public class UnblockNickUseCase extends SingleUseCase<UnblockNickResponse> {

	private SessionRepository sessionRepository;
	/**
	 * Read when build is called; since the class is a singleton, a value set by one caller remains
	 * for the next unless replaced.
	 */
	private String parameters;

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	@Inject
	protected UnblockNickUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
			SessionRepository sessionRepository) {
		super(threadExecutor, postExecutionThread);
		this.sessionRepository = sessionRepository;
	}

	@Override
	protected Single<UnblockNickResponse> build() {
		return sessionRepository.unblockNick(parameters);
	}

}
