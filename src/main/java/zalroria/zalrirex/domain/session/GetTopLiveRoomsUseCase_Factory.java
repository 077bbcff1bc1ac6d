/*
 * Produces GetTopLiveRoomsUseCase instances from three Dagger providers: the thread executor, the
 * post-execution thread and the session repository. The constructor and create just keep the
 * providers. get delegates to provideInstance, which asks each provider for a value on every call
 * and passes the three results to the use case constructor. Because no result is kept, every get
 * returns a new use case built from freshly requested dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetTopLiveRoomsUseCase_Factory implements Factory<GetTopLiveRoomsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetTopLiveRoomsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetTopLiveRoomsUseCase get() {
    // Delegates to provideInstance so the building logic lives in one static method that can be
    // used without a factory object.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetTopLiveRoomsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetTopLiveRoomsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetTopLiveRoomsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetTopLiveRoomsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetTopLiveRoomsUseCase newGetTopLiveRoomsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Builds the use case directly from dependencies the caller already holds, with no providers
    // involved.
    return new GetTopLiveRoomsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
