/*
 * Creates FacebookSigninUseCase instances for Dagger from providers of a thread executor, a
 * post-execution thread and a session repository. get() passes the stored providers to
 * provideInstance, which resolves each one and constructs the use case. create() makes a factory
 * from providers, and newFacebookSigninUseCase() builds from dependencies the caller already has.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class FacebookSigninUseCase_Factory implements Factory<FacebookSigninUseCase> {
  /**
   * The provider fields are fixed at construction and read again on each get(); no built object is
   * cached.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FacebookSigninUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a fresh instance on every call, because this factory keeps nothing between calls.
   */
  @Override
  public FacebookSigninUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves each provider exactly once, in the order the constructor takes its arguments.
   */
  public static FacebookSigninUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FacebookSigninUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static FacebookSigninUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FacebookSigninUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Avoids the providers entirely: the caller's values go straight to the constructor.
   */
  public static FacebookSigninUseCase newFacebookSigninUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new FacebookSigninUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
