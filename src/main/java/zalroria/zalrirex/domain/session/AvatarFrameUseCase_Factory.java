/*
 * Builds AvatarFrameUseCase objects from three providers that it keeps as final fields. get()
 * forwards them to provideInstance, which resolves each one and calls the use case constructor,
 * reachable here through shared package access. create() returns a factory without resolving any
 * provider, and newAvatarFrameUseCase builds from ready-made dependencies with no providers
 * involved.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class AvatarFrameUseCase_Factory implements Factory<AvatarFrameUseCase> {
  /**
   * A provider, not an executor, so the executor is obtained only when provideInstance runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AvatarFrameUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                    Provider<PostExecutionThread> postExecutionThreadProvider,
                                    Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No instance is cached, so each call yields a separate AvatarFrameUseCase.
   */
  @Override
  public AvatarFrameUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static AvatarFrameUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                                   Provider<PostExecutionThread> postExecutionThreadProvider,
                                                   Provider<SessionRepository> sessionRepositoryProvider) {
    // Resolves the providers in constructor order, one get() each: executor, post-execution
    // thread, repository.
    return new AvatarFrameUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Just captures the providers; nothing is resolved at this point.
   */
  public static AvatarFrameUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                  Provider<PostExecutionThread> postExecutionThreadProvider,
                                                  Provider<SessionRepository> sessionRepositoryProvider) {
    return new AvatarFrameUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Passes the given dependencies straight to the constructor, skipping provider resolution.
   */
  public static AvatarFrameUseCase newAvatarFrameUseCase(ThreadExecutor threadExecutor,
                                                         PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new AvatarFrameUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
