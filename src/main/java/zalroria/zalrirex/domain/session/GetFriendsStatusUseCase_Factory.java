/*
 * Makes GetFriendsStatusUseCase instances through Dagger's Factory interface from providers of the
 * thread executor, post-execution thread and session repository. get passes its stored providers
 * to the static provideInstance, which calls each provider's get once and invokes the protected
 * constructor. create is a static way to build the factory, and newGetFriendsStatusUseCase builds
 * the use case from plain objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class GetFriendsStatusUseCase_Factory implements Factory<GetFriendsStatusUseCase> {
  /**
   * A provider is stored instead of its value, so resolution is deferred to each get call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetFriendsStatusUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetFriendsStatusUseCase get() {
    // Returns a new object on each call; any sharing of one instance depends on how this factory
    // is wrapped, not on this code.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetFriendsStatusUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Arguments resolve left to right; a provider failure leaves later providers unasked.
    return new GetFriendsStatusUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetFriendsStatusUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetFriendsStatusUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static GetFriendsStatusUseCase newGetFriendsStatusUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Same constructor call as provideInstance, but without any provider lookup.
    return new GetFriendsStatusUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
