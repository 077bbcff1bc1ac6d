/*
 * Creates LastestVersionUseCase objects for Dagger from providers of its three constructor
 * arguments. get delegates to the static provideInstance, which pulls one value from each provider
 * and calls the constructor. create wraps a set of providers in a new factory.
 * newLastestVersionUseCase takes ready-made arguments and uses no providers at all.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class LastestVersionUseCase_Factory implements Factory<LastestVersionUseCase> {
  /**
   * Stored without being resolved; nothing is asked of these providers until get runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public LastestVersionUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a new object on every call, because provideInstance always uses new and this class
   * keeps no reference to it.
   */
  @Override
  public LastestVersionUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Asks the providers in the constructor's parameter order: executor, post-execution thread, then
   * repository. Being in the same package lets it reach the protected constructor.
   */
  public static LastestVersionUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new LastestVersionUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static LastestVersionUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new LastestVersionUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses providers, so the caller must already hold all three instances; no lookup happens
   * here.
   */
  public static LastestVersionUseCase newLastestVersionUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new LastestVersionUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
