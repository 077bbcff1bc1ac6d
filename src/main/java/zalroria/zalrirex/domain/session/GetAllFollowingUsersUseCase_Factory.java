/*
 * Supplies GetAllFollowingUsersUseCase instances to Dagger from three Providers: a thread
 * executor, a post-execution thread and a session repository. The constructor and create only keep
 * the Providers. get hands them to provideInstance, which resolves each one and calls the use case
 * constructor. newGetAllFollowingUsersUseCase takes already built objects instead.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetAllFollowingUsersUseCase_Factory implements Factory<GetAllFollowingUsersUseCase> {
  /**
   * Held for the factory's lifetime and read again on every get, so each call sees whatever the
   * Provider returns at that moment.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetAllFollowingUsersUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Builds a new use case on each call, because the factory itself caches nothing.
   */
  @Override
  public GetAllFollowingUsersUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Java evaluates arguments left to right, so if the executor Provider throws, the other two
   * Providers are never asked.
   */
  public static GetAllFollowingUsersUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAllFollowingUsersUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetAllFollowingUsersUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAllFollowingUsersUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetAllFollowingUsersUseCase newGetAllFollowingUsersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetAllFollowingUsersUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
