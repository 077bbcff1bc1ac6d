/*
 * Creates GetUrlYoutubeUseCase objects for Dagger from three providers: the thread executor, the
 * post-execution thread and the session repository. The constructor and create only keep the
 * providers. get forwards them to provideInstance, which calls each provider once and passes the
 * results, in constructor order, to a new use case. No instance is retained, so repeated get calls
 * give separate objects. The parameters field on each new use case starts as null, because the
 * factory never sets it.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetUrlYoutubeUseCase_Factory implements Factory<GetUrlYoutubeUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetUrlYoutubeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetUrlYoutubeUseCase get() {
    // Goes through the static method so factory-based and static construction cannot drift apart.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetUrlYoutubeUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetUrlYoutubeUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetUrlYoutubeUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetUrlYoutubeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetUrlYoutubeUseCase newGetUrlYoutubeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Direct construction for callers that already hold all three dependencies.
    return new GetUrlYoutubeUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
