/*
 * Supplies GetFinalUrlUseCase objects to Dagger through its Factory interface, holding providers
 * for the thread executor, the post-execution thread and the session repository. get and the
 * static provideInstance share one path: resolve each provider once, then call the protected
 * constructor, which same-package code can reach. create wraps providers without resolving them,
 * while newGetFinalUrlUseCase accepts ready objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetFinalUrlUseCase_Factory implements Factory<GetFinalUrlUseCase> {
  /**
   * Held unresolved; each get call asks this provider again.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetFinalUrlUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetFinalUrlUseCase get() {
    // No instance is kept here, so two get calls give two GetFinalUrlUseCase objects, each with
    // its own url field.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetFinalUrlUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Provider values are read left to right, so a failing provider stops the remaining ones from
    // being asked.
    return new GetFinalUrlUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetFinalUrlUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetFinalUrlUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetFinalUrlUseCase newGetFinalUrlUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetFinalUrlUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
