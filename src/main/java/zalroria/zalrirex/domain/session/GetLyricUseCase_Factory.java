/*
 * Produces GetLyricUseCase instances for Dagger's Factory interface from providers of the thread
 * executor, post-execution thread and session repository. get forwards its fields to
 * provideInstance. provideInstance resolves each provider once and calls the protected
 * constructor. create wraps providers without touching them, and newGetLyricUseCase takes resolved
 * objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetLyricUseCase_Factory implements Factory<GetLyricUseCase> {
  /**
   * Kept as a provider so the value is fetched per get call, not at factory construction.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetLyricUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetLyricUseCase get() {
    // Gives a new GetLyricUseCase every time; the factory holds no instance.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetLyricUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Arguments are resolved left to right, so an exception from one provider means the later ones
    // are never asked.
    return new GetLyricUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetLyricUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetLyricUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetLyricUseCase newGetLyricUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Same construction as provideInstance, starting from plain objects instead of providers.
    return new GetLyricUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
