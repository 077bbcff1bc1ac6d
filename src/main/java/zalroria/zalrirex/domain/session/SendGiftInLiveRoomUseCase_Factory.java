/*
 * Builds SendGiftInLiveRoomUseCase objects for Dagger. It holds one provider per constructor
 * argument; get calls provideInstance, which takes a value from each provider and hands the three
 * to the protected constructor, visible from this class as both share a package. The factory
 * stores no instance, so each get gives a fresh object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SendGiftInLiveRoomUseCase_Factory implements Factory<SendGiftInLiveRoomUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SendGiftInLiveRoomUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SendGiftInLiveRoomUseCase get() {
    // Passes the stored providers to the static path so both routes build the object the same way.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SendGiftInLiveRoomUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Each provider is asked exactly once per instance built.
    return new SendGiftInLiveRoomUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SendGiftInLiveRoomUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are kept unread until get.
    return new SendGiftInLiveRoomUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * For callers holding the executor, post-execution thread and repository already; no provider is
   * consulted.
   */
  public static SendGiftInLiveRoomUseCase newSendGiftInLiveRoomUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      SessionRepository repository) {
    return new SendGiftInLiveRoomUseCase(threadExecutor, postExecutionThread, repository);
  }
}
