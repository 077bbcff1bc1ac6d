/*
 * Builds NearByUserUseCase objects from providers for a ThreadExecutor, a PostExecutionThread and
 * a SessionRepository. Requests come in through get, which defers to provideInstance to resolve
 * each provider and construct the use case. The static create returns a factory over given
 * providers. newNearByUserUseCase constructs from concrete values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class NearByUserUseCase_Factory implements Factory<NearByUserUseCase> {
  /**
   * Kept unresolved until a use case is requested.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public NearByUserUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Fresh instance per call; provideInstance is stateless and always uses new.
   */
  @Override
  public NearByUserUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves executor, post-execution thread and repository in that order, matching the
   * constructor's parameters one to one.
   */
  public static NearByUserUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NearByUserUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static NearByUserUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NearByUserUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes the dependencies as plain values, so no provider lookup is involved.
   */
  public static NearByUserUseCase newNearByUserUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new NearByUserUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
