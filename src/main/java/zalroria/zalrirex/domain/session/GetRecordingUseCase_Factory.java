/*
 * Dagger factory that makes GetRecordingUseCase from three providers: thread executor,
 * post-execution thread and session repository. get() routes through the static provideInstance,
 * which resolves each provider and invokes the use case constructor. create builds a factory
 * around supplied providers. newGetRecordingUseCase constructs from already resolved dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetRecordingUseCase_Factory implements Factory<GetRecordingUseCase> {
  /**
   * The providers are kept unresolved and final, so they are fetched only when get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetRecordingUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetRecordingUseCase get() {
    // Resolves the providers again and builds a new use case on every call; no instance is cached
    // here.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetRecordingUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    // Argument evaluation resolves the thread executor first and the session repository last.
    return new GetRecordingUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetRecordingUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetRecordingUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Needs no providers; for callers that have the dependencies in hand.
   */
  public static GetRecordingUseCase newGetRecordingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new GetRecordingUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
