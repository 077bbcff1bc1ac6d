/*
 * Builds GoogleSigninUseCase objects for Dagger from three providers: a thread executor, a
 * post-execution thread and the session repository. create() stores the providers in a new
 * factory, and get() hands them to provideInstance(), which takes one value from each provider and
 * passes them to the constructor. newGoogleSigninUseCase() accepts the three values directly and
 * uses no providers. The factory keeps no instance of its own, so each get() produces a new
 * object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GoogleSigninUseCase_Factory implements Factory<GoogleSigninUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GoogleSigninUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GoogleSigninUseCase get() {
    // Nothing is cached here, so every call resolves all three providers again.
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GoogleSigninUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Arguments are evaluated left to right, so the providers are asked in order: executor, then
    // post-execution thread, then repository.
    return new GoogleSigninUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static GoogleSigninUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GoogleSigninUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Serves callers that already hold the three values, so nothing is resolved through providers.
   */
  public static GoogleSigninUseCase newGoogleSigninUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new GoogleSigninUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
