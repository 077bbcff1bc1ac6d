/*
 * Creates GetContestUseCase objects for Dagger. The constructor or create stores three Providers
 * unresolved. get calls provideInstance, which takes one value from each Provider and passes them
 * to the use case constructor. newGetContestUseCase builds one directly from existing objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetContestUseCase_Factory implements Factory<GetContestUseCase> {
  /**
   * Assigned once in the constructor and never replaced.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetContestUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call returns a separate object, because nothing is cached here.
   */
  @Override
  public GetContestUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Asks each Provider for a value on every call, in the order the use case constructor takes
   * them.
   */
  public static GetContestUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetContestUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static GetContestUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetContestUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips Provider lookup.
   */
  public static GetContestUseCase newGetContestUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetContestUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
