/*
 * Dagger Factory for AddRecordingToContestUseCase. It holds a provider for each constructor
 * dependency, and every get() calls provideInstance, which resolves the executor, post-execution
 * thread and repository once and constructs a new use case. create() wraps providers into a
 * factory, while newAddRecordingToContestUseCase() constructs from values the caller supplies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class AddRecordingToContestUseCase_Factory implements Factory<AddRecordingToContestUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AddRecordingToContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a fresh use case on each call. Because the factory stores none, the singleton scope on
   * the class must be enforced by whatever caches the result.
   */
  @Override
  public AddRecordingToContestUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * A static helper usable without a factory object. Each provider is called exactly once, in
   * constructor order.
   */
  public static AddRecordingToContestUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AddRecordingToContestUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static AddRecordingToContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AddRecordingToContestUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses providers. The instance it returns keeps its own parameters, separate from
   * factory-built ones.
   */
  public static AddRecordingToContestUseCase newAddRecordingToContestUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new AddRecordingToContestUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}
