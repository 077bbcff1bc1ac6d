/*
 * Creates SuggestUsersUseCase objects from providers for the thread executor, post-execution
 * thread and session repository. The constructor only records the providers; get() resolves them
 * through provideInstance and constructs the use case with the values in that order. Static
 * helpers let code obtain a factory with create, or build the use case directly from resolved
 * objects with newSuggestUsersUseCase.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SuggestUsersUseCase_Factory implements Factory<SuggestUsersUseCase> {
  /**
   * Providers are not queried here; each is resolved later, once per get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SuggestUsersUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a newly built instance on every call, because this factory holds no cache.
   */
  @Override
  public SuggestUsersUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SuggestUsersUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The get() calls run in constructor order; if any provider throws, no SuggestUsersUseCase is
    // returned.
    return new SuggestUsersUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static SuggestUsersUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SuggestUsersUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the use case from concrete objects without touching any provider.
   */
  public static SuggestUsersUseCase newSuggestUsersUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new SuggestUsersUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
