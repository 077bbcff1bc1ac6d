/*
 * Creates GetAccountInfoUseCase objects for Dagger. The constructor saves three providers, and get
 * delegates to the static provideInstance, which resolves each one on every call and calls the
 * protected constructor, accessible because both classes share a package. create wraps providers
 * without resolving them, while newGetAccountInfoUseCase builds from dependencies the caller
 * already has.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetAccountInfoUseCase_Factory implements Factory<GetAccountInfoUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created when the factory is set
   * up.
   */
  public GetAccountInfoUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetAccountInfoUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Java evaluates the arguments left to right: thread executor, then post-execution thread, then
   * repository. Each call returns a distinct instance, and a provider that throws stops the later
   * ones from being asked.
   */
  public static GetAccountInfoUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAccountInfoUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static GetAccountInfoUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAccountInfoUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetAccountInfoUseCase newGetAccountInfoUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new GetAccountInfoUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
