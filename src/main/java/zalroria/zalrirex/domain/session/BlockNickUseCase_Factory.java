/*
 * Turns three providers into BlockNickUseCase objects on request. get() delegates to
 * provideInstance, which asks each provider for one value and calls the protected constructor,
 * reachable through same-package access. create() returns a factory holding the providers
 * unresolved, while newBlockNickUseCase builds straight from dependencies the caller already has.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class BlockNickUseCase_Factory implements Factory<BlockNickUseCase> {
  /**
   * Held as a provider so that the executor is created or fetched only when provideInstance runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public BlockNickUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                  Provider<PostExecutionThread> postExecutionThreadProvider,
                                  Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No instance is stored, so repeated calls return distinct objects, each with its own resolved
   * dependencies.
   */
  @Override
  public BlockNickUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static BlockNickUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                                 Provider<PostExecutionThread> postExecutionThreadProvider,
                                                 Provider<SessionRepository> sessionRepositoryProvider) {
    // Arguments follow the constructor's parameter order: executor, post-execution thread,
    // repository.
    return new BlockNickUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Captures the providers only; none of them is asked for a value here.
   */
  public static BlockNickUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                Provider<PostExecutionThread> postExecutionThreadProvider,
                                                Provider<SessionRepository> sessionRepositoryProvider) {
    return new BlockNickUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built and never touches a provider.
   */
  public static BlockNickUseCase newBlockNickUseCase(ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new BlockNickUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
