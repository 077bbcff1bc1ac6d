/*
 * Creates SendLikeUseCase objects for Dagger from three providers, one per constructor parameter.
 * get delegates to the static provideInstance, which draws a value from each provider and calls
 * the protected constructor, open to this class since both share a package. Nothing is cached, so
 * each get returns a new object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SendLikeUseCase_Factory implements Factory<SendLikeUseCase> {
  /**
   * All three provider fields are final and set once in the constructor.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SendLikeUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SendLikeUseCase get() {
    // Reuses the static path with this factory's providers.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SendLikeUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Draw order follows the constructor: executor, post-execution thread, repository.
    return new SendLikeUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SendLikeUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Holds the providers unread until get.
    return new SendLikeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds from ready dependencies without any provider.
   */
  public static SendLikeUseCase newSendLikeUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository repository) {
    return new SendLikeUseCase(threadExecutor, postExecutionThread, repository);
  }
}
