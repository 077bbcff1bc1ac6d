/*
 * Builds SetAvatarFrameUseCase objects from three injected providers. The factory keeps the
 * providers and resolves them only when get() runs, passing the thread executor, the
 * post-execution thread and the session repository to the use case constructor in that order. Two
 * static helpers skip holding a factory: create wraps providers, and newSetAvatarFrameUseCase
 * takes dependencies that are already resolved.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SetAvatarFrameUseCase_Factory implements Factory<SetAvatarFrameUseCase> {
  /**
   * Providers are kept unresolved, so building the factory never creates any of its dependencies;
   * that waits until get() is called.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetAvatarFrameUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Nothing is cached here: each call asks every provider again and returns a new use case, so two
   * calls give two distinct objects.
   */
  @Override
  public SetAvatarFrameUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SetAvatarFrameUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are read left to right to match the constructor's parameter order; if one throws,
    // construction stops before any use case exists.
    return new SetAvatarFrameUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static SetAvatarFrameUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetAvatarFrameUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes ready instances and calls no provider, for callers that already hold resolved
   * dependencies.
   */
  public static SetAvatarFrameUseCase newSetAvatarFrameUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new SetAvatarFrameUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
