/*
 * Produces CreateLiveRoomUseCase instances for injection. get() forwards the three stored
 * providers to provideInstance, which resolves the thread executor, the post-execution thread and
 * the session repository and constructs the use case from them. create() wraps providers in a
 * factory, and newCreateLiveRoomUseCase constructs from resolved objects. No value is retained, so
 * repeated get() calls give distinct instances.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class CreateLiveRoomUseCase_Factory implements Factory<CreateLiveRoomUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Keeps the providers unresolved; lookup happens in get().
   */
  public CreateLiveRoomUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CreateLiveRoomUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Resolves every provider once per call, in constructor order. It returns a use case whose
   * parameters are not yet set.
   */
  public static CreateLiveRoomUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateLiveRoomUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static CreateLiveRoomUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateLiveRoomUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * For callers that already hold the dependencies, bypassing providers.
   */
  public static CreateLiveRoomUseCase newCreateLiveRoomUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new CreateLiveRoomUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
