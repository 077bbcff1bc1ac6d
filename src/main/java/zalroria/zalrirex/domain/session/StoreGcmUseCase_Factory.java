/*
 * Produces StoreGcmUseCase objects from providers of a thread executor, a post-execution thread
 * and a session repository. The constructor only stores the providers; get() resolves them through
 * provideInstance and builds a new use case with them in that order. create and newStoreGcmUseCase
 * are static alternatives, one taking providers and one taking resolved objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class StoreGcmUseCase_Factory implements Factory<StoreGcmUseCase> {
  /**
   * Held as providers so that resolution is deferred until a use case is actually requested.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public StoreGcmUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No instance is reused: every call resolves the three providers again and constructs another
   * StoreGcmUseCase.
   */
  @Override
  public StoreGcmUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static StoreGcmUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Arguments are resolved in constructor order; a failing provider ends the call with its
    // exception before construction.
    return new StoreGcmUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static StoreGcmUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new StoreGcmUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * For callers that already hold the dependencies; no provider is involved.
   */
  public static StoreGcmUseCase newStoreGcmUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new StoreGcmUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
