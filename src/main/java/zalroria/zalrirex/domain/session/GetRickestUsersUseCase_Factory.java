/*
 * Builds GetRickestUsersUseCase objects for Dagger from three providers: a thread executor, a
 * post-execution thread and a session repository. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get hands the stored providers to
 * provideInstance, which calls each provider's get once, in constructor-argument order, and passes
 * the results to the use case constructor. The factory keeps no instance, so every get builds a
 * new use case.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetRickestUsersUseCase_Factory implements Factory<GetRickestUsersUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetRickestUsersUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetRickestUsersUseCase get() {
    // Delegates to the static provideInstance so that get and direct callers of provideInstance
    // build the use case the same way.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetRickestUsersUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetRickestUsersUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetRickestUsersUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetRickestUsersUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetRickestUsersUseCase newGetRickestUsersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Skips the providers entirely and takes dependencies that are already resolved.
    return new GetRickestUsersUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
