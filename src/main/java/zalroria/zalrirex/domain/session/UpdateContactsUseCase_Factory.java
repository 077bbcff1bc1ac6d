/*
 * Builds UpdateContactsUseCase objects for Dagger from three providers: the thread executor, the
 * post-execution thread and the session repository. get() passes its stored providers to
 * provideInstance, which pulls one value from each and calls the constructor.
 * newUpdateContactsUseCase calls the same constructor with values that are already resolved, and
 * create is a static alternative to the public constructor.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class UpdateContactsUseCase_Factory implements Factory<UpdateContactsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UpdateContactsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public UpdateContactsUseCase get() {
    // get() caches nothing: every call asks all three providers again and returns a new use case,
    // so single-instance scoping has to come from whatever holds this factory.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static UpdateContactsUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Java evaluates these arguments left to right, so the executor provider is asked first and
    // the repository provider last.
    return new UpdateContactsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static UpdateContactsUseCase_Factory create(
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
    return new UpdateContactsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static UpdateContactsUseCase newUpdateContactsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new UpdateContactsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
