/*
 * Produces MyRecordingsForContestUseCase instances on demand from three providers held in final
 * fields. get forwards those providers to the static provideInstance, which resolves each one and
 * invokes the constructor. create is the static way to obtain the factory itself.
 * newMyRecordingsForContestUseCase skips providers and takes concrete dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class MyRecordingsForContestUseCase_Factory implements Factory<MyRecordingsForContestUseCase> {
  /**
   * Final and set only in the constructor, so one factory always draws from the same three
   * providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public MyRecordingsForContestUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call resolves all three providers again and builds a fresh use case; this class holds no
   * instance between calls.
   */
  @Override
  public MyRecordingsForContestUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls the providers in constructor order: executor, post-execution thread, then repository. It
   * is static, so it needs no factory object.
   */
  public static MyRecordingsForContestUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new MyRecordingsForContestUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called on the returned
   * factory.
   */
  public static MyRecordingsForContestUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new MyRecordingsForContestUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Direct construction with already-resolved dependencies, reaching the protected constructor
   * from within the package.
   */
  public static MyRecordingsForContestUseCase newMyRecordingsForContestUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new MyRecordingsForContestUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
