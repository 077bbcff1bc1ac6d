/*
 * Makes GetAsk4DuetUseCase instances for Dagger. The constructor and create keep three Providers
 * unresolved. Each get call goes through provideInstance, which pulls one value from every
 * Provider and passes them to the use case constructor. newGetAsk4DuetUseCase accepts finished
 * objects directly.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetAsk4DuetUseCase_Factory implements Factory<GetAsk4DuetUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Only stores references, so a Provider that would fail does not fail until get is called.
   */
  public GetAsk4DuetUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Nothing is cached, so two calls return two different use case objects.
   */
  @Override
  public GetAsk4DuetUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * If an earlier Provider throws, the later ones are skipped because Java evaluates arguments
   * left to right.
   */
  public static GetAsk4DuetUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAsk4DuetUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetAsk4DuetUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAsk4DuetUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the Providers entirely.
   */
  public static GetAsk4DuetUseCase newGetAsk4DuetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetAsk4DuetUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
