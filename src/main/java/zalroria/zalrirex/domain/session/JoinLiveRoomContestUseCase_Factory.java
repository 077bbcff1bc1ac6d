/*
 * Dagger factory that constructs JoinLiveRoomContestUseCase from three providers. get hands the
 * stored providers to provideInstance, which resolves each of them and calls the protected
 * constructor, so every get builds a new use case. Any single-instance scoping is applied by
 * whatever wraps this factory. create wraps a set of providers in a factory, and
 * newJoinLiveRoomContestUseCase builds from dependencies that are already resolved.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class JoinLiveRoomContestUseCase_Factory implements Factory<JoinLiveRoomContestUseCase> {
  /**
   * The three providers are kept unresolved here and are only read in provideInstance.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public JoinLiveRoomContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public JoinLiveRoomContestUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static JoinLiveRoomContestUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The providers are resolved in constructor order, thread executor then post-execution thread
    // then repository, and each one is resolved again on every call.
    return new JoinLiveRoomContestUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static JoinLiveRoomContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new JoinLiveRoomContestUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies instances that are already built.
   */
  public static JoinLiveRoomContestUseCase newJoinLiveRoomContestUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new JoinLiveRoomContestUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
