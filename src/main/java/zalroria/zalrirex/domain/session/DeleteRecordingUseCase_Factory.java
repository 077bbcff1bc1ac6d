/*
 * Supplies DeleteRecordingUseCase instances to Dagger from providers of a thread executor, a
 * post-execution thread and a session repository. get() passes the stored providers to
 * provideInstance, which resolves each one and calls the constructor. create() builds a factory
 * around providers, while newDeleteRecordingUseCase() constructs from dependencies the caller
 * already holds.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class DeleteRecordingUseCase_Factory implements Factory<DeleteRecordingUseCase> {
  /**
   * Set once in the constructor and reread on every get(); the factory holds no result.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DeleteRecordingUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Builds a new use case on each call; this factory does no caching of its own.
   */
  @Override
  public DeleteRecordingUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Pulls one value from each provider, in the constructor's parameter order.
   */
  public static DeleteRecordingUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DeleteRecordingUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static DeleteRecordingUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DeleteRecordingUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips the providers: the caller's ready-made dependencies go directly to the constructor.
   */
  public static DeleteRecordingUseCase newDeleteRecordingUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new DeleteRecordingUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
