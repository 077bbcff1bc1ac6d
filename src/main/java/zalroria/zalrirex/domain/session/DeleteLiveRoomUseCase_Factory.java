/*
 * Creates DeleteLiveRoomUseCase instances for Dagger from three providers: a thread executor, a
 * post-execution thread and a session repository. get() forwards the stored providers to
 * provideInstance, which resolves each one and passes the results to the constructor. The static
 * create() makes a factory from providers, and newDeleteLiveRoomUseCase() constructs from values
 * the caller already has.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class DeleteLiveRoomUseCase_Factory implements Factory<DeleteLiveRoomUseCase> {
  /**
   * Provider fields are assigned once and read on each get(); no built object is kept.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DeleteLiveRoomUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a newly constructed use case on every call, because this factory stores no instance.
   */
  @Override
  public DeleteLiveRoomUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes exactly one value from each provider, in the order the constructor expects.
   */
  public static DeleteLiveRoomUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DeleteLiveRoomUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static DeleteLiveRoomUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DeleteLiveRoomUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers completely: the arguments go straight to the constructor.
   */
  public static DeleteLiveRoomUseCase newDeleteLiveRoomUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new DeleteLiveRoomUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
