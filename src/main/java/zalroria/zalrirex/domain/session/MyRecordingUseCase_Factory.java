/*
 * Supplies MyRecordingUseCase instances by resolving a ThreadExecutor, a PostExecutionThread and a
 * SessionRepository from providers. The instance method get routes to provideInstance. The static
 * create and newMyRecordingUseCase let callers build either the factory or the use case directly.
 * Each route ends in the same protected constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class MyRecordingUseCase_Factory implements Factory<MyRecordingUseCase> {
  /**
   * Only the reference is kept; each provider is consulted once per get call, not at construction.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public MyRecordingUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No caching here: two calls give two distinct MyRecordingUseCase objects, each with its own
   * parameters field.
   */
  @Override
  public MyRecordingUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves the providers left to right (executor, post-execution thread, repository) and passes
   * the results straight into the constructor.
   */
  public static MyRecordingUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new MyRecordingUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static MyRecordingUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new MyRecordingUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Same construction without any provider indirection, for callers that already have the three
   * dependencies.
   */
  public static MyRecordingUseCase newMyRecordingUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new MyRecordingUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
