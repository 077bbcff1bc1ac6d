/*
 * Builds AddStatisticYoutubeUseCase objects from three providers: a thread executor, a
 * post-execution thread and a session repository. On the instance path, get() hands the stored
 * providers to provideInstance, which resolves each one and calls the use case constructor.
 * create() only wraps providers for later use, while newAddStatisticYoutubeUseCase skips providers
 * and takes dependencies that are already resolved. The factory keeps no instance of its own, so
 * every get() yields a new object.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class AddStatisticYoutubeUseCase_Factory implements Factory<AddStatisticYoutubeUseCase> {
  /**
   * Held unresolved, so building the factory does not build an executor; the provider is first
   * asked for a value inside provideInstance.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public AddStatisticYoutubeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                            Provider<PostExecutionThread> postExecutionThreadProvider,
                                            Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Delegates to the static provideInstance so that the instance path and the static path share
   * one constructor call.
   */
  @Override
  public AddStatisticYoutubeUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static AddStatisticYoutubeUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider,
                                                           Provider<PostExecutionThread> postExecutionThreadProvider,
                                                           Provider<SessionRepository> sessionRepositoryProvider) {
    // Each provider is resolved once per call, in constructor order: executor, post-execution
    // thread, repository.
    return new AddStatisticYoutubeUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Stores the providers and nothing more; none of them is resolved until get() is called on the
   * returned factory.
   */
  public static AddStatisticYoutubeUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                          Provider<PostExecutionThread> postExecutionThreadProvider,
                                                          Provider<SessionRepository> sessionRepositoryProvider) {
    return new AddStatisticYoutubeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built, so no provider lookup happens on this path.
   */
  public static AddStatisticYoutubeUseCase newAddStatisticYoutubeUseCase(ThreadExecutor threadExecutor,
                                                                         PostExecutionThread postExecutionThread,
                                                                         SessionRepository sessionRepository) {
    return new AddStatisticYoutubeUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
