/*
 * Produces GetAndroidLatencyUseCase objects for Dagger from Providers of a thread executor, a
 * post-execution thread and a session repository. The Providers are stored at construction and
 * resolved only inside provideInstance, which get calls. newGetAndroidLatencyUseCase builds from
 * plain objects with no Providers.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetAndroidLatencyUseCase_Factory implements Factory<GetAndroidLatencyUseCase> {
  /**
   * These three fields never change after the constructor, so one factory always draws from the
   * same Providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetAndroidLatencyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Delegates to provideInstance with the stored Providers, giving a fresh use case every time.
   */
  @Override
  public GetAndroidLatencyUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetAndroidLatencyUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAndroidLatencyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor. The Providers are wrapped, not resolved.
   */
  public static GetAndroidLatencyUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAndroidLatencyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Use when the dependencies are already in hand, since no Provider lookup takes place.
   */
  public static GetAndroidLatencyUseCase newGetAndroidLatencyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetAndroidLatencyUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
