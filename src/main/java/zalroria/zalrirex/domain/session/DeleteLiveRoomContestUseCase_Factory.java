/*
 * Produces DeleteLiveRoomContestUseCase instances for Dagger from providers of a thread executor,
 * a post-execution thread and a session repository. get() sends the stored providers to
 * provideInstance, which resolves each one and calls the constructor. create() wraps a set of
 * providers in a new factory, and newDeleteLiveRoomContestUseCase() builds directly from values
 * the caller already holds.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class DeleteLiveRoomContestUseCase_Factory
    implements Factory<DeleteLiveRoomContestUseCase> {
  /**
   * The providers are final and fixed at construction, and every get() reads them again.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DeleteLiveRoomContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public DeleteLiveRoomContestUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves the three providers once each, in the constructor's argument order, before
   * constructing.
   */
  public static DeleteLiveRoomContestUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DeleteLiveRoomContestUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static DeleteLiveRoomContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DeleteLiveRoomContestUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips the providers, so the caller decides which executor, thread and repository the instance
   * gets.
   */
  public static DeleteLiveRoomContestUseCase newDeleteLiveRoomContestUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new DeleteLiveRoomContestUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}
