/*
 * Factory for NewFeedUseCase that resolves its three dependencies from providers. get calls the
 * static provideInstance, which fetches the executor, post-execution thread and repository once
 * each and passes them to the constructor. create returns a factory for given providers.
 * newNewFeedUseCase constructs with values already in hand.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class NewFeedUseCase_Factory implements Factory<NewFeedUseCase> {
  /**
   * Resolution is deferred; these are only read inside get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public NewFeedUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Always a new NewFeedUseCase; nothing here remembers a previous result.
   */
  @Override
  public NewFeedUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Pulls one value from each provider in constructor order and builds the use case. It is static
   * so it can be used without a factory.
   */
  public static NewFeedUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NewFeedUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static NewFeedUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NewFeedUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * No providers: the three arguments go straight to the protected constructor.
   */
  public static NewFeedUseCase newNewFeedUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new NewFeedUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
