/*
 * Supplies SubcribeIAPVipUseCase instances from three injected providers. get() hands the stored
 * providers to provideInstance, which resolves each one and calls the use case constructor with
 * the thread executor, post-execution thread and session repository in that order. The static
 * create helper builds the factory itself, while newSubcribeIAPVipUseCase constructs the use case
 * directly from resolved objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SubcribeIAPVipUseCase_Factory implements Factory<SubcribeIAPVipUseCase> {
  /**
   * Kept as providers so that no dependency is created until a use case is asked for.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SubcribeIAPVipUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * A new SubcribeIAPVipUseCase is built on every call; this class stores no previous instance.
   */
  @Override
  public SubcribeIAPVipUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SubcribeIAPVipUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Providers are resolved in the same order as the constructor parameters; an exception from
    // one stops construction.
    return new SubcribeIAPVipUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static SubcribeIAPVipUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SubcribeIAPVipUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Skips provider lookup and wires the given objects straight into the constructor.
   */
  public static SubcribeIAPVipUseCase newSubcribeIAPVipUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new SubcribeIAPVipUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
