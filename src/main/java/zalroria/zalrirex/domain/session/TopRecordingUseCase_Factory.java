/*
 * Produces TopRecordingUseCase objects from three injected providers. get() delegates to
 * provideInstance, which resolves the thread executor, post-execution thread and session
 * repository and passes them to the constructor in that order. create builds the factory from
 * providers, and newTopRecordingUseCase constructs the use case directly from resolved objects,
 * without providers.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class TopRecordingUseCase_Factory implements Factory<TopRecordingUseCase> {
  /**
   * Providers are held rather than resolved here, deferring creation of each dependency until
   * get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TopRecordingUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Builds a fresh TopRecordingUseCase on every call; this factory keeps no cache.
   */
  @Override
  public TopRecordingUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static TopRecordingUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are read in constructor-argument order; an exception from any of them means no use
    // case is created.
    return new TopRecordingUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static TopRecordingUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TopRecordingUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * For callers that already have the three dependencies; it skips providers altogether.
   */
  public static TopRecordingUseCase newTopRecordingUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new TopRecordingUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
