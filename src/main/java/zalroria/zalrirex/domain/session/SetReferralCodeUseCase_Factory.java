/*
 * Creates SetReferralCodeUseCase instances on demand from three stored providers. get() delegates
 * to provideInstance, which resolves the thread executor, post-execution thread and session
 * repository and passes them to the constructor in that order. The static create and
 * newSetReferralCodeUseCase helpers give callers an instance without going through get(): the
 * first wraps providers, the second takes concrete objects.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SetReferralCodeUseCase_Factory implements Factory<SetReferralCodeUseCase> {
  /**
   * Stored without being resolved; a provider is queried only inside provideInstance, never in the
   * constructor.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetReferralCodeUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each invocation produces a fresh SetReferralCodeUseCase, because the factory keeps no
   * reference to earlier results.
   */
  @Override
  public SetReferralCodeUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static SetReferralCodeUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The order of the get() calls follows the constructor signature; an exception from any
    // provider propagates and no object is returned.
    return new SetReferralCodeUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static SetReferralCodeUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetReferralCodeUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely and forwards the three given objects straight to the
   * constructor.
   */
  public static SetReferralCodeUseCase newSetReferralCodeUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new SetReferralCodeUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
