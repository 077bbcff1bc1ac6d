/*
 * Produces RecordingOfSongUseCase objects for Dagger from three Providers, resolving none of them
 * until an object is requested. create and the constructor store the providers as given. get
 * delegates to the static provideInstance, which takes one value from each provider and passes
 * them to the RecordingOfSongUseCase constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class RecordingOfSongUseCase_Factory implements Factory<RecordingOfSongUseCase> {
  /**
   * The three providers stay unresolved here, so dependency lookup is deferred to each get call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public RecordingOfSongUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Every call builds a new RecordingOfSongUseCase, because this factory holds no instance of its
   * own.
   */
  @Override
  public RecordingOfSongUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Each provider is read exactly once per call, in argument order: thread executor,
   * post-execution thread, then session repository.
   */
  public static RecordingOfSongUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RecordingOfSongUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static RecordingOfSongUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RecordingOfSongUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Intended for callers that already have resolved dependencies, so no Provider is involved.
   */
  public static RecordingOfSongUseCase newRecordingOfSongUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new RecordingOfSongUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
