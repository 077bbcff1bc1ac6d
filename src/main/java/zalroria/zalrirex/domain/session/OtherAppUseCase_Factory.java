/*
 * Creates OtherAppUseCase instances for Dagger from providers of a ThreadExecutor, a
 * PostExecutionThread and a SessionRepository. get defers to provideInstance, which asks each
 * provider for one value and calls the constructor. create builds the factory from providers.
 * newOtherAppUseCase constructs from already-resolved dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class OtherAppUseCase_Factory implements Factory<OtherAppUseCase> {
  /**
   * Final, set once by the constructor, and resolved only when an instance is requested.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public OtherAppUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Resolves the providers anew on every call and returns a new object; no instance is retained.
   */
  @Override
  public OtherAppUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Provider order matches the constructor: executor, post-execution thread, repository. Each get
   * is called exactly once per invocation.
   */
  public static OtherAppUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new OtherAppUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static OtherAppUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new OtherAppUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds directly from concrete dependencies, without going through any provider.
   */
  public static OtherAppUseCase newOtherAppUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new OtherAppUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
