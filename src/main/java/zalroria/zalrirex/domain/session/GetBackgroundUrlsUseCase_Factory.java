/*
 * Turns three Providers, for a thread executor, a post-execution thread and a session repository,
 * into GetBackgroundUrlsUseCase objects for Dagger. create and the constructor just store them.
 * get forwards them to provideInstance, which resolves each and calls the use case constructor.
 * newGetBackgroundUrlsUseCase is the variant that takes resolved objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetBackgroundUrlsUseCase_Factory implements Factory<GetBackgroundUrlsUseCase> {
  /**
   * Final and set once, so every get call draws from these same Providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetBackgroundUrlsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * A new use case comes back on each call.
   */
  @Override
  public GetBackgroundUrlsUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolution happens here, once per Provider per call, in the order executor, post-execution
   * thread, repository.
   */
  public static GetBackgroundUrlsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetBackgroundUrlsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static GetBackgroundUrlsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetBackgroundUrlsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetBackgroundUrlsUseCase newGetBackgroundUrlsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetBackgroundUrlsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
