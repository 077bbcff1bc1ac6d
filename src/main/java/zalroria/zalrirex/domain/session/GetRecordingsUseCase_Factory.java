/*
 * Creates GetRecordingsUseCase instances for Dagger from providers of a thread executor, a
 * post-execution thread and a session repository. get() forwards the stored providers to the
 * static provideInstance, which resolves each one and calls the use case constructor. create
 * produces a factory from providers. newGetRecordingsUseCase builds from plain dependency values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetRecordingsUseCase_Factory implements Factory<GetRecordingsUseCase> {
  /**
   * The final provider fields are assigned only in the constructor, so each factory keeps the same
   * sources for its lifetime.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetRecordingsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetRecordingsUseCase get() {
    // Returns a fresh use case on each call, built from newly resolved providers; the factory does
    // no caching.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetRecordingsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are resolved in argument order: executor, then post-execution thread, then
    // repository.
    return new GetRecordingsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetRecordingsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetRecordingsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructor shortcut for callers that already have all three dependencies.
   */
  public static GetRecordingsUseCase newGetRecordingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetRecordingsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
