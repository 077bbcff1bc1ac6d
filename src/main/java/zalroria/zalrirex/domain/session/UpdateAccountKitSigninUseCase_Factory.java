/*
 * Dagger Factory that makes UpdateAccountKitSigninUseCase objects. It keeps three providers and
 * resolves them anew in provideInstance on each get call. It then calls the use case's protected
 * constructor, which it can reach from the shared package. The static create and
 * newUpdateAccountKitSigninUseCase offer the same steps without an existing factory.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class UpdateAccountKitSigninUseCase_Factory
    implements Factory<UpdateAccountKitSigninUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UpdateAccountKitSigninUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No instance is remembered, so each call returns a new object.
   */
  @Override
  public UpdateAccountKitSigninUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolution order follows the parameter list; if any provider throws, no use case is
   * constructed.
   */
  public static UpdateAccountKitSigninUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UpdateAccountKitSigninUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Does not call the providers; they are first used at get time.
   */
  public static UpdateAccountKitSigninUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new UpdateAccountKitSigninUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs directly from resolved dependencies.
   */
  public static UpdateAccountKitSigninUseCase newUpdateAccountKitSigninUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new UpdateAccountKitSigninUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}
