/*
 * Produces GetPairingCodeUseCase objects for Dagger from providers of a thread executor, a
 * post-execution thread and a session repository. get() passes its stored providers to the static
 * provideInstance, which resolves them in turn and calls the use case constructor. create bundles
 * providers into a factory. newGetPairingCodeUseCase skips providers and uses ready values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetPairingCodeUseCase_Factory implements Factory<GetPairingCodeUseCase> {
  /**
   * Each provider field is final, so the factory's dependency sources stay fixed after
   * construction.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetPairingCodeUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetPairingCodeUseCase get() {
    // Every call returns a new GetPairingCodeUseCase; nothing is remembered between calls.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetPairingCodeUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // The three get() calls happen in argument order, with the repository resolved last.
    return new GetPairingCodeUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetPairingCodeUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetPairingCodeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs directly, for code that already holds the executor, thread and repository.
   */
  public static GetPairingCodeUseCase newGetPairingCodeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetPairingCodeUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
