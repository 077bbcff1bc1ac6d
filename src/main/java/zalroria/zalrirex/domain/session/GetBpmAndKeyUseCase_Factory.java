/*
 * Builds GetBpmAndKeyUseCase objects for Dagger from Providers of a thread executor, a
 * post-execution thread and a session repository. Nothing is resolved when the factory is made
 * through the constructor or create. get delegates to provideInstance, which fetches one value
 * from each Provider and constructs the use case. newGetBpmAndKeyUseCase does the same from ready
 * objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetBpmAndKeyUseCase_Factory implements Factory<GetBpmAndKeyUseCase> {
  /**
   * Kept for the life of the factory and consulted on every get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetBpmAndKeyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a fresh instance per call, since no result is stored.
   */
  @Override
  public GetBpmAndKeyUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Arguments resolve left to right, so a throwing executor Provider leaves the other two
   * untouched.
   */
  public static GetBpmAndKeyUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetBpmAndKeyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetBpmAndKeyUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetBpmAndKeyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetBpmAndKeyUseCase newGetBpmAndKeyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetBpmAndKeyUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
