/*
 * Builds YoutubePatternUseCase objects for Dagger. It holds the three providers the use case
 * needs, and get() resolves them in order to construct a new instance. create wraps the providers
 * in a new factory, and newYoutubePatternUseCase takes the dependencies directly.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class YoutubePatternUseCase_Factory implements Factory<YoutubePatternUseCase> {
  /**
   * Read once per get() call, not at construction.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public YoutubePatternUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public YoutubePatternUseCase get() {
    // Shares its construction path with the static builder below.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static YoutubePatternUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Arguments are resolved left to right, and each call returns a new YoutubePatternUseCase.
    // Request fields such as url start as null on every new object.
    return new YoutubePatternUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static YoutubePatternUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Captures the providers without calling any of them.
    return new YoutubePatternUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static YoutubePatternUseCase newYoutubePatternUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Takes resolved dependencies and does no provider lookup.
    return new YoutubePatternUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
