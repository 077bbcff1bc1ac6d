/*
 * Dagger factory that creates GetMyAsk4DuetUseCase from providers of a thread executor, a
 * post-execution thread and a session repository. get() forwards the stored providers to the
 * static provideInstance, which resolves each one and calls the use case constructor. create pairs
 * the providers into a factory. newGetMyAsk4DuetUseCase takes already resolved values, so no
 * provider is involved.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetMyAsk4DuetUseCase_Factory implements Factory<GetMyAsk4DuetUseCase> {
  /**
   * The three provider fields are final and set only in the constructor, so the sources of a
   * factory never change.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetMyAsk4DuetUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetMyAsk4DuetUseCase get() {
    // No result is reused: each call yields a separate GetMyAsk4DuetUseCase built from freshly
    // resolved providers.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetMyAsk4DuetUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers resolve in argument order: thread executor, then post-execution thread, then
    // repository.
    return new GetMyAsk4DuetUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetMyAsk4DuetUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetMyAsk4DuetUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Useful when the dependencies are already at hand, for example in direct construction outside a
   * component.
   */
  public static GetMyAsk4DuetUseCase newGetMyAsk4DuetUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetMyAsk4DuetUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
