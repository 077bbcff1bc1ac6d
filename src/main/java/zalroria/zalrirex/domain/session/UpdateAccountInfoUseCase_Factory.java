/*
 * Dagger Factory supplying UpdateAccountInfoUseCase. Stored providers are resolved only inside
 * provideInstance, which get calls. Their values go to the protected constructor, which this
 * same-package class may call, so creating the factory does not create any dependency.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class UpdateAccountInfoUseCase_Factory implements Factory<UpdateAccountInfoUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UpdateAccountInfoUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Every call constructs a new use case from freshly requested dependencies.
   */
  @Override
  public UpdateAccountInfoUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls get on the thread executor, post-execution thread and repository providers in that
   * order, matching the constructor's parameters.
   */
  public static UpdateAccountInfoUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UpdateAccountInfoUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a new factory; equivalent to calling the constructor.
   */
  public static UpdateAccountInfoUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UpdateAccountInfoUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips the providers when the caller already holds the dependencies.
   */
  public static UpdateAccountInfoUseCase newUpdateAccountInfoUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new UpdateAccountInfoUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
