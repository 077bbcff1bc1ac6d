/*
 * Produces SendCommentUseCase objects for Dagger from providers of a thread executor, a
 * post-execution thread and the session repository. The instance method get and the static
 * provideInstance follow one path: draw once from each provider, then call the protected
 * constructor, allowed because the factory sits in the same package. Every call yields a new
 * object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SendCommentUseCase_Factory implements Factory<SendCommentUseCase> {
  /**
   * The three provider fields are final and set only by the constructor, so one factory always
   * draws from the same sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SendCommentUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SendCommentUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SendCommentUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The order of the get calls follows the constructor parameters.
    return new SendCommentUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SendCommentUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Stores the providers without calling them.
    return new SendCommentUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs directly from ready dependencies, with no provider lookups.
   */
  public static SendCommentUseCase newSendCommentUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository repository) {
    return new SendCommentUseCase(threadExecutor, postExecutionThread, repository);
  }
}
