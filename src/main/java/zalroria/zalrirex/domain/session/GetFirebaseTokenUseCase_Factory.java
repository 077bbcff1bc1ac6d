/*
 * Creates GetFirebaseTokenUseCase objects for Dagger's Factory interface. The three providers are
 * stored by the constructor or by create and are only resolved inside provideInstance. There, one
 * executor, one post-execution thread and one repository are taken and passed straight to the
 * protected constructor. The static newGetFirebaseTokenUseCase skips the providers for callers
 * that already hold the dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetFirebaseTokenUseCase_Factory implements Factory<GetFirebaseTokenUseCase> {
  /**
   * Each field is final and set once, so a factory always resolves from the same three providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetFirebaseTokenUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetFirebaseTokenUseCase get() {
    // Every call resolves the providers afresh and returns a separate use case; this class keeps
    // no instance of its own.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetFirebaseTokenUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The executor provider is asked first, then the post-execution thread, then the repository;
    // an exception from any of them ends the call before construction.
    return new GetFirebaseTokenUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetFirebaseTokenUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetFirebaseTokenUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Lets callers build the use case without providers, with the same argument order as the
   * constructor.
   */
  public static GetFirebaseTokenUseCase newGetFirebaseTokenUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetFirebaseTokenUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
