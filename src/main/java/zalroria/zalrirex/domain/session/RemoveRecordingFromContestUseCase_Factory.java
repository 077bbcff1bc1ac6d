/*
 * Supplies RemoveRecordingFromContestUseCase instances to Dagger from three Providers and resolves
 * them only when an instance is requested. create and the constructor only record the providers.
 * get delegates to the static provideInstance, which pulls one value from each provider and passes
 * them to the RemoveRecordingFromContestUseCase constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class RemoveRecordingFromContestUseCase_Factory implements Factory<RemoveRecordingFromContestUseCase> {
  /**
   * Stored as providers so that no dependency is looked up when the factory itself is created.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RemoveRecordingFromContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Because this factory keeps no cached object, every get produces a new
   * RemoveRecordingFromContestUseCase with dependencies resolved again.
   */
  @Override
  public RemoveRecordingFromContestUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Left-to-right evaluation reads the executor provider first, then the post-execution thread
   * provider, and the repository provider last.
   */
  public static RemoveRecordingFromContestUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RemoveRecordingFromContestUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static RemoveRecordingFromContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RemoveRecordingFromContestUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs the use case from dependencies the caller has already resolved, without any
   * Provider.
   */
  public static RemoveRecordingFromContestUseCase newRemoveRecordingFromContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new RemoveRecordingFromContestUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
