/*
 * Creates CreateLiveRoomContestUseCase instances for dependency injection. get() passes its stored
 * providers to provideInstance, which resolves a thread executor, a post-execution thread and a
 * session repository. It then calls the protected constructor, which this class can reach because
 * both share a package. create() builds a factory from providers, and
 * newCreateLiveRoomContestUseCase builds from already resolved objects. Nothing is cached, so each
 * get() returns a new object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class CreateLiveRoomContestUseCase_Factory implements Factory<CreateLiveRoomContestUseCase> {
  /**
   * Final provider fields, set once in the constructor. Their values are looked up on each get().
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CreateLiveRoomContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CreateLiveRoomContestUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Static entry point that resolves each provider once, in the order the constructor takes its
   * arguments.
   */
  public static CreateLiveRoomContestUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateLiveRoomContestUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static CreateLiveRoomContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateLiveRoomContestUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs without providers, from objects the caller supplies.
   */
  public static CreateLiveRoomContestUseCase newCreateLiveRoomContestUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new CreateLiveRoomContestUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
