/*
 * Creates GetSuggestedSongUseCase objects for Dagger. The constructor and create only store the
 * three providers, for the thread executor, the post-execution thread and the session repository.
 * Each get call goes through provideInstance, which pulls one value from every provider in
 * constructor-argument order and builds a new use case from them. Nothing is cached, so any
 * single-instance scope has to be applied outside this factory. newGetSuggestedSongUseCase takes
 * the three dependencies directly and bypasses the providers.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetSuggestedSongUseCase_Factory implements Factory<GetSuggestedSongUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetSuggestedSongUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetSuggestedSongUseCase get() {
    // Shares the construction path with the static provideInstance, so both resolve the providers
    // the same way.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetSuggestedSongUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // The argument order here sets the order in which the three dependencies are requested.
    return new GetSuggestedSongUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetSuggestedSongUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetSuggestedSongUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetSuggestedSongUseCase newGetSuggestedSongUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetSuggestedSongUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
