/*
 * Makes SendGiftInRecordingUseCase objects for Dagger from providers of its three constructor
 * arguments. get hands the stored providers to provideInstance, which draws one value from each
 * and calls the protected constructor, reachable because the two classes share a package. Each
 * call produces a separate object; no instance is kept.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SendGiftInRecordingUseCase_Factory implements Factory<SendGiftInRecordingUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SendGiftInRecordingUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SendGiftInRecordingUseCase get() {
    // Instance and static routes share one construction path, so the wiring lives in one place,
    // provideInstance.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SendGiftInRecordingUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The executor, post-execution thread and repository are drawn in the order the constructor
    // declares them.
    return new SendGiftInRecordingUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SendGiftInRecordingUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Keeps the providers; none is called before get.
    return new SendGiftInRecordingUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Constructs from dependencies already in hand, with no provider lookups.
   */
  public static SendGiftInRecordingUseCase newSendGiftInRecordingUseCase(
      ThreadExecutor executor, PostExecutionThread thread, SessionRepository repository) {
    return new SendGiftInRecordingUseCase(executor, thread, repository);
  }
}
