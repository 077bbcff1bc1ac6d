/*
 * Builds TopAskDuetUseCase instances on demand. Three providers, for the thread executor,
 * post-execution thread and session repository, are stored by the constructor and resolved only
 * inside provideInstance, which get() calls. The static create and newTopAskDuetUseCase helpers
 * give access to a factory or a use case without holding an existing factory, the second taking
 * already-resolved objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class TopAskDuetUseCase_Factory implements Factory<TopAskDuetUseCase> {
  /**
   * Stored unresolved so that creating this factory does not build any dependency.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TopAskDuetUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call yields a distinct TopAskDuetUseCase; no earlier instance is kept or returned.
   */
  @Override
  public TopAskDuetUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static TopAskDuetUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Resolution follows the constructor's parameter order, and an exception from any provider
    // aborts the call.
    return new TopAskDuetUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static TopAskDuetUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TopAskDuetUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Uses the supplied objects as they are and calls no provider.
   */
  public static TopAskDuetUseCase newTopAskDuetUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new TopAskDuetUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
