/*
 * Builds VisaUseCase objects for Dagger from three providers: a thread executor, a post-execution
 * thread and a session repository. get() resolves all three and calls the use case constructor.
 * create wraps the providers in a new factory, and newVisaUseCase builds the use case straight
 * from given objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class VisaUseCase_Factory implements Factory<VisaUseCase> {
  /**
   * Kept unresolved so that each get() can ask the provider for its current value.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public VisaUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public VisaUseCase get() {
    // Forwards the stored providers to the shared static builder.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static VisaUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // This builds a new VisaUseCase on every call. Any single-instance behaviour has to come from
    // the code that holds this factory, since nothing is cached here.
    return new VisaUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static VisaUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Stores the providers only and calls none of them.
    return new VisaUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static VisaUseCase newVisaUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // Uses already-built dependencies and no providers.
    return new VisaUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
