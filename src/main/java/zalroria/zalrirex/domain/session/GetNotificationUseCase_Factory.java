/*
 * Dagger factory for GetNotificationUseCase, holding providers of a thread executor, a
 * post-execution thread and a session repository. get() forwards those providers to the static
 * provideInstance, which resolves each one and builds the use case. create turns providers into a
 * factory instance. newGetNotificationUseCase accepts resolved dependencies and calls the
 * constructor straight away.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetNotificationUseCase_Factory implements Factory<GetNotificationUseCase> {
  /**
   * Stored once in the constructor and never reassigned, so every get() draws on the same three
   * sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetNotificationUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetNotificationUseCase get() {
    // Builds a distinct use case on each call by resolving the providers anew; the factory holds
    // no instance between calls.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetNotificationUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // The thread executor provider resolves before the post-execution thread provider, and both
    // resolve before the repository provider.
    return new GetNotificationUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetNotificationUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetNotificationUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Needs no providers, only the three finished dependencies.
   */
  public static GetNotificationUseCase newGetNotificationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetNotificationUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
