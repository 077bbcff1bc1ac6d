/*
 * Builds CreateVideoUseCase objects for Dagger from three providers: a thread executor, a
 * post-execution thread and a session repository. The factory keeps the providers, and get()
 * passes them to provideInstance, which takes one value from each and calls the constructor.
 * create() and newCreateVideoUseCase() are static entry points, one for wiring code that holds
 * providers and one for code that holds built values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class CreateVideoUseCase_Factory implements Factory<CreateVideoUseCase> {
  /**
   * The three provider fields are set once in the constructor and read again on every get(). The
   * factory never stores a built use case.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CreateVideoUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call builds a new CreateVideoUseCase, because nothing here caches the result. Reuse of
   * one instance can only come from whatever wraps this factory.
   */
  @Override
  public CreateVideoUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls get() on each provider exactly once, in constructor argument order.
   */
  public static CreateVideoUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateVideoUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static CreateVideoUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateVideoUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers: the caller passes dependencies it has already built, and they go
   * straight to the constructor.
   */
  public static CreateVideoUseCase newCreateVideoUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new CreateVideoUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
