/*
 * Provides RemoveFriendUseCase objects to Dagger from three Providers, resolving them lazily when
 * an object is requested. create and the constructor keep the providers untouched. get calls the
 * static provideInstance, which reads each provider once and hands the three values to the
 * RemoveFriendUseCase constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class RemoveFriendUseCase_Factory implements Factory<RemoveFriendUseCase> {
  /**
   * The providers stay unresolved until get, so building this factory looks nothing up.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RemoveFriendUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No instance is retained here, so each get returns a distinct RemoveFriendUseCase with freshly
   * resolved dependencies.
   */
  @Override
  public RemoveFriendUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * The providers are resolved in argument order: thread executor first, then post-execution
   * thread, then session repository.
   */
  public static RemoveFriendUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RemoveFriendUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static RemoveFriendUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RemoveFriendUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Used when the three dependencies are already at hand, skipping the providers entirely.
   */
  public static RemoveFriendUseCase newRemoveFriendUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new RemoveFriendUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
