/*
 * Produces GetContestsUseCase instances through Dagger's Factory interface from three providers:
 * thread executor, post-execution thread and session repository. create only stores the providers,
 * and get hands off to provideInstance. provideInstance pulls one value from each provider and
 * passes them to the constructor in that order. newGetContestsUseCase takes already-resolved
 * dependencies and calls the constructor directly.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetContestsUseCase_Factory implements Factory<GetContestsUseCase> {
  /**
   * Providers rather than resolved values are kept, so nothing is fetched until get runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetContestsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetContestsUseCase get() {
    // Each call builds a new GetContestsUseCase; this factory caches nothing between calls.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetContestsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Arguments are evaluated left to right, so if a provider throws, the later providers are not
    // asked and no use case is made.
    return new GetContestsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetContestsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetContestsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetContestsUseCase newGetContestsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetContestsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
