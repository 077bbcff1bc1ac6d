/*
 * Creates SellGiftUseCase objects for Dagger from providers of its three constructor arguments.
 * get and the static provideInstance share one path: each provider's get is called once and the
 * results go to the protected constructor, which this same-package class may call. No instance is
 * cached here, so every get returns a new object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SellGiftUseCase_Factory implements Factory<SellGiftUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SellGiftUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SellGiftUseCase get() {
    // Uses the providers held since construction; the static form below accepts any three
    // providers instead.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SellGiftUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Argument order matches the constructor: executor, post-execution thread, repository.
    return new SellGiftUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SellGiftUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Resolves nothing; the providers are read only when get is called.
    return new SellGiftUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes the dependencies directly, with no provider in between.
   */
  public static SellGiftUseCase newSellGiftUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository repository) {
    return new SellGiftUseCase(threadExecutor, postExecutionThread, repository);
  }
}
