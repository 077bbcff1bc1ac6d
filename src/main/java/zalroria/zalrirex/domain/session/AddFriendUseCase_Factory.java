/*
 * Dagger Factory for AddFriendUseCase. It keeps providers for the executor, the post-execution
 * thread and the repository, and each get() resolves all three and calls the constructor. create()
 * is the static entry point that makes the factory, and newAddFriendUseCase() builds the use case
 * directly.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class AddFriendUseCase_Factory implements Factory<AddFriendUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AddFriendUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * A new AddFriendUseCase is constructed on every call. Nothing here reuses an earlier instance,
   * and each provider is asked again.
   */
  @Override
  public AddFriendUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Each provider's get() is called once per instance, in the constructor's parameter order.
   */
  public static AddFriendUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AddFriendUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AddFriendUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AddFriendUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * For callers that already hold the dependencies. The result is independent of any factory-built
   * instance, including its parameters field.
   */
  public static AddFriendUseCase newAddFriendUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new AddFriendUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
