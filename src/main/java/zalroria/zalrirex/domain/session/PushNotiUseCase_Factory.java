/*
 * Supplies PushNotiUseCase objects to Dagger from three Providers, resolving them only when an
 * instance is asked for. create and the constructor only store the providers. get hands them to
 * the static provideInstance, which reads each provider once and passes the results to the
 * PushNotiUseCase constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class PushNotiUseCase_Factory implements Factory<PushNotiUseCase> {
  /**
   * The providers are kept unresolved, so the executor, thread and repository are looked up when
   * get runs, not when the factory is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PushNotiUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Nothing is cached here, so every call returns a new PushNotiUseCase built from freshly
   * resolved dependencies.
   */
  @Override
  public PushNotiUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the ThreadExecutor is resolved first and the
   * SessionRepository last.
   */
  public static PushNotiUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new PushNotiUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static PushNotiUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new PushNotiUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies construct the use case without going
   * through providers.
   */
  public static PushNotiUseCase newPushNotiUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new PushNotiUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
