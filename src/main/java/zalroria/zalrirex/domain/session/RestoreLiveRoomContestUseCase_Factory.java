/*
 * Dagger factory that builds RestoreLiveRoomContestUseCase from three providers: a thread
 * executor, a post-execution thread and the session repository. get hands its stored providers to
 * provideInstance, which pulls one value from each and calls the use case's protected constructor,
 * reachable here because both classes share a package. create wraps a set of providers in a new
 * factory, while newRestoreLiveRoomContestUseCase skips providers and takes ready values directly.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class RestoreLiveRoomContestUseCase_Factory implements Factory<RestoreLiveRoomContestUseCase> {
  /**
   * All three provider fields are final and set once in the constructor, so a factory keeps the
   * same providers for its whole life.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RestoreLiveRoomContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RestoreLiveRoomContestUseCase get() {
    // Builds a new instance on every call; any reuse implied by @Singleton must come from whatever
    // wraps this factory, not from here.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls get on each provider exactly once, in the order executor, post-execution thread,
   * repository, and passes the results in that same order to the constructor.
   */
  public static RestoreLiveRoomContestUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new RestoreLiveRoomContestUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static RestoreLiveRoomContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Only stores the providers; none of them is asked for a value until get runs.
    return new RestoreLiveRoomContestUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes the three dependencies as plain values, so no provider is involved and the caller
   * controls which instances are used.
   */
  public static RestoreLiveRoomContestUseCase newRestoreLiveRoomContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new RestoreLiveRoomContestUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
