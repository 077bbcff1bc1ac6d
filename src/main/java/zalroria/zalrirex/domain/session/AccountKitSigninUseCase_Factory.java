/*
 * Dagger Factory that creates AccountKitSigninUseCase from providers of its executor,
 * post-execution thread and session repository. get() delegates to provideInstance, which asks
 * each provider once and passes the three results to the constructor. create() builds the factory
 * itself, and newAccountKitSigninUseCase() builds the use case from values already in hand.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class AccountKitSigninUseCase_Factory implements Factory<AccountKitSigninUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AccountKitSigninUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public AccountKitSigninUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Static, so an instance can be built from any three providers without creating a factory
   * object. The dependencies are resolved in constructor order.
   */
  public static AccountKitSigninUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AccountKitSigninUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them; resolution is deferred to each get().
   */
  public static AccountKitSigninUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AccountKitSigninUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * An instance built here has its own parameters field, which is separate from any instance the
   * factory produced.
   */
  public static AccountKitSigninUseCase newAccountKitSigninUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new AccountKitSigninUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}
