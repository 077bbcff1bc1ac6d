/*
 * Supplies SendGiftInPKRoomUseCase objects to Dagger from three providers matching the
 * constructor's parameters. Both get and provideInstance end in one constructor call that takes a
 * single value from each provider; the constructor is protected but reachable here through the
 * shared package. A new object comes back on every get, since nothing is cached.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SendGiftInPKRoomUseCase_Factory implements Factory<SendGiftInPKRoomUseCase> {
  /**
   * Final provider fields, fixed at construction, so later gets draw from the same three sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SendGiftInPKRoomUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SendGiftInPKRoomUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SendGiftInPKRoomUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Values are drawn in parameter order: executor, post-execution thread, repository.
    return new SendGiftInPKRoomUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SendGiftInPKRoomUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Wraps the providers without resolving them.
    return new SendGiftInPKRoomUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds straight from existing dependencies, skipping providers.
   */
  public static SendGiftInPKRoomUseCase newSendGiftInPKRoomUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      SessionRepository repository) {
    return new SendGiftInPKRoomUseCase(threadExecutor, postExecutionThread, repository);
  }
}
