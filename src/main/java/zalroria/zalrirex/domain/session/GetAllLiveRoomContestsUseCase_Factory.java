/*
 * Creates GetAllLiveRoomContestsUseCase objects for Dagger. The constructor or create stores three
 * Providers, for the thread executor, the post-execution thread and the session repository,
 * without resolving them. get passes them to provideInstance, which asks each for its value and
 * builds the use case. newGetAllLiveRoomContestsUseCase serves callers that already hold the three
 * objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetAllLiveRoomContestsUseCase_Factory implements Factory<GetAllLiveRoomContestsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * No Provider is called here, so building the factory never triggers creation of its
   * dependencies.
   */
  public GetAllLiveRoomContestsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call yields a separate use case object, since nothing is cached in this class.
   */
  @Override
  public GetAllLiveRoomContestsUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves the executor, then the post-execution thread, then the repository, matching the
   * constructor's parameter order.
   */
  public static GetAllLiveRoomContestsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAllLiveRoomContestsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetAllLiveRoomContestsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAllLiveRoomContestsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetAllLiveRoomContestsUseCase newGetAllLiveRoomContestsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetAllLiveRoomContestsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
