/*
 * Builds GetHotDuetUseCase objects for Dagger's Factory interface. It keeps providers for the
 * thread executor, the post-execution thread and the session repository. get routes through
 * provideInstance, which resolves each provider once and calls the protected constructor with the
 * results in constructor order. create and newGetHotDuetUseCase are static entry points, taking
 * providers and ready objects respectively.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetHotDuetUseCase_Factory implements Factory<GetHotDuetUseCase> {
  /**
   * Unresolved until get runs, and asked again on every get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetHotDuetUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetHotDuetUseCase get() {
    // No caching happens here; each call yields a distinct use case with its own parameters field.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetHotDuetUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // If one provider throws, the providers after it are not called.
    return new GetHotDuetUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetHotDuetUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetHotDuetUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetHotDuetUseCase newGetHotDuetUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Builds directly from objects the caller already holds.
    return new GetHotDuetUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
