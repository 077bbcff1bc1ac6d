/*
 * Produces Ask4DuetRecordingOfSongUseCase objects from three stored providers: a thread executor,
 * a post-execution thread and a session repository. The call path is get() into provideInstance,
 * which resolves each provider once and feeds the results to the use case constructor. That
 * constructor is protected but visible here, because both classes share a package. create() wraps
 * providers without resolving them, and newAsk4DuetRecordingOfSongUseCase builds directly from
 * dependencies the caller already holds.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class Ask4DuetRecordingOfSongUseCase_Factory implements Factory<Ask4DuetRecordingOfSongUseCase> {
  /**
   * Left unresolved until an instance is needed, so making the factory costs no executor lookup.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public Ask4DuetRecordingOfSongUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                                Provider<PostExecutionThread> postExecutionThreadProvider,
                                                Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Builds a new use case on every call, since no instance is stored here.
   */
  @Override
  public Ask4DuetRecordingOfSongUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static Ask4DuetRecordingOfSongUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                                               Provider<PostExecutionThread> postExecutionThreadProvider,
                                                               Provider<SessionRepository> sessionRepositoryProvider) {
    // Dependencies are resolved in the constructor's parameter order, and each provider is asked
    // exactly once per call.
    return new Ask4DuetRecordingOfSongUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * The returned factory holds the providers as given; the first resolution happens on its first
   * get().
   */
  public static Ask4DuetRecordingOfSongUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                              Provider<PostExecutionThread> postExecutionThreadProvider,
                                                              Provider<SessionRepository> sessionRepositoryProvider) {
    return new Ask4DuetRecordingOfSongUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes already-built dependencies and never consults a provider.
   */
  public static Ask4DuetRecordingOfSongUseCase newAsk4DuetRecordingOfSongUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new Ask4DuetRecordingOfSongUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
