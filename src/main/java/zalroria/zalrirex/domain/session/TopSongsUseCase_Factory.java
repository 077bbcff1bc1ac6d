/*
 * Supplies TopSongsUseCase objects from providers of a thread executor, a post-execution thread
 * and a session repository. get() resolves the stored providers through provideInstance and calls
 * the constructor with their values in that order. create returns a new factory around given
 * providers, and newTopSongsUseCase builds the use case from resolved objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class TopSongsUseCase_Factory implements Factory<TopSongsUseCase> {
  /**
   * Not resolved in the constructor; each provider is queried once per get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TopSongsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a new TopSongsUseCase each time, since no earlier instance is stored.
   */
  @Override
  public TopSongsUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static TopSongsUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Resolution runs in constructor order; a provider that throws stops the call before
    // construction.
    return new TopSongsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static TopSongsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TopSongsUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Wires the given dependencies straight into the constructor, with no provider lookup.
   */
  public static TopSongsUseCase newTopSongsUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new TopSongsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
