/*
 * Supplies GetUrlYoutubeOldUseCase instances to Dagger from providers for the thread executor, the
 * post-execution thread and the session repository. The constructor and create store the providers
 * without calling them. get goes through provideInstance, which requests one value from each
 * provider and constructs a new use case every time, since nothing is cached here. The factory
 * fills only constructor dependencies, so videoId and content on each new instance stay null until
 * their setters are called.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetUrlYoutubeOldUseCase_Factory implements Factory<GetUrlYoutubeOldUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetUrlYoutubeOldUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetUrlYoutubeOldUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetUrlYoutubeOldUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // Each call resolves all three providers again, even when they were resolved for an earlier
    // instance.
    return new GetUrlYoutubeOldUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetUrlYoutubeOldUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetUrlYoutubeOldUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetUrlYoutubeOldUseCase newGetUrlYoutubeOldUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Takes already-resolved dependencies and builds the use case without any provider.
    return new GetUrlYoutubeOldUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
