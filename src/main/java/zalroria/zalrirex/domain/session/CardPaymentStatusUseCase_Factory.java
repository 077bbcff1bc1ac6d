/*
 * Creates CardPaymentStatusUseCase instances for injection. It stores providers for the thread
 * executor, the post-execution thread and the session repository. get() passes them to
 * provideInstance, which resolves each one and calls the protected constructor, reachable because
 * both classes share a package. create() builds a factory from providers, and
 * newCardPaymentStatusUseCase takes resolved objects. No result is kept, so repeated get() calls
 * give distinct objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class CardPaymentStatusUseCase_Factory implements Factory<CardPaymentStatusUseCase> {
  /**
   * The three provider fields are final and set once by the constructor. Their get() is not called
   * until an instance is requested.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CardPaymentStatusUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CardPaymentStatusUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves the providers in the order the constructor expects them. It returns a new,
   * unconfigured use case whose parameters are still null.
   */
  public static CardPaymentStatusUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CardPaymentStatusUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static CardPaymentStatusUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CardPaymentStatusUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static CardPaymentStatusUseCase newCardPaymentStatusUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new CardPaymentStatusUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
