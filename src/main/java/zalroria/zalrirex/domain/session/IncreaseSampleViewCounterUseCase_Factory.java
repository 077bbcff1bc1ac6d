/*
 * Creates IncreaseSampleViewCounterUseCase objects for Dagger. The constructor and the static
 * create() just keep three providers: thread executor, post-execution thread and session
 * repository. get() passes them to provideInstance(), which takes one value from each provider in
 * turn and calls the protected constructor, which is visible because both classes share a package.
 * newIncreaseSampleViewCounterUseCase() builds one from values supplied directly, without
 * providers.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class IncreaseSampleViewCounterUseCase_Factory implements Factory<IncreaseSampleViewCounterUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IncreaseSampleViewCounterUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IncreaseSampleViewCounterUseCase get() {
    // No instance is kept here, so each get() constructs a new use case and asks all three
    // providers again.
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static IncreaseSampleViewCounterUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are asked in argument order: executor, then post-execution thread, then
    // repository.
    return new IncreaseSampleViewCounterUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static IncreaseSampleViewCounterUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IncreaseSampleViewCounterUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * For callers that already have the three dependencies, so no provider is involved.
   */
  public static IncreaseSampleViewCounterUseCase newIncreaseSampleViewCounterUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new IncreaseSampleViewCounterUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
