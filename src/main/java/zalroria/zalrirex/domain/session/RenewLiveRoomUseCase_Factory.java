/*
 * Creates RenewLiveRoomUseCase objects for Dagger from three Providers, resolving them only on
 * request. The constructor and create store the providers as given. get hands them to the static
 * provideInstance, which reads each provider once and passes the results to the
 * RenewLiveRoomUseCase constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class RenewLiveRoomUseCase_Factory implements Factory<RenewLiveRoomUseCase> {
  /**
   * The providers are held unresolved, so every lookup is deferred to get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RenewLiveRoomUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * The factory caches nothing, so each call constructs a separate RenewLiveRoomUseCase with newly
   * resolved dependencies.
   */
  @Override
  public RenewLiveRoomUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * The providers are called once each, in argument order: executor, then post-execution thread,
   * then repository.
   */
  public static RenewLiveRoomUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RenewLiveRoomUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static RenewLiveRoomUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RenewLiveRoomUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Meant for callers holding already resolved dependencies, so no provider lookup takes place.
   */
  public static RenewLiveRoomUseCase newRenewLiveRoomUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new RenewLiveRoomUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
