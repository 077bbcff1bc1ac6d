/*
 * Builds ZaloSigninUseCase objects for Dagger. Three stored providers are resolved on each get()
 * and passed to the constructor. create makes a factory around the providers, and
 * newZaloSigninUseCase builds from dependencies that are already resolved.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class ZaloSigninUseCase_Factory implements Factory<ZaloSigninUseCase> {
  /**
   * The providers stay unresolved until get() so that each value is fetched at the time the object
   * is made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ZaloSigninUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ZaloSigninUseCase get() {
    // get() and the static builder share one construction path.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static ZaloSigninUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The thread executor is resolved first, then the post-execution thread, then the repository,
    // and a new use case is returned each time.
    return new ZaloSigninUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static ZaloSigninUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // No dependency is fetched here.
    return new ZaloSigninUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static ZaloSigninUseCase newZaloSigninUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // This bypasses the providers completely.
    return new ZaloSigninUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
