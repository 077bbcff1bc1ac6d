/*
 * Supplies PitchShiftUseCase objects by resolving three constructor dependencies from providers.
 * get hands the stored providers to the static provideInstance, which queries each once and
 * constructs the use case. create wraps given providers in a new factory. newPitchShiftUseCase
 * constructs from concrete arguments.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class PitchShiftUseCase_Factory implements Factory<PitchShiftUseCase> {
  /**
   * Stored without resolution; the provider is first queried inside provideInstance.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PitchShiftUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Produces a distinct PitchShiftUseCase per call, since provideInstance always constructs anew.
   */
  @Override
  public PitchShiftUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls the providers in parameter order (executor, post-execution thread, repository). Being in
   * the same package gives it access to the protected constructor.
   */
  public static PitchShiftUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new PitchShiftUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static PitchShiftUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new PitchShiftUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Provider-free route to the same constructor, for callers that already hold the dependencies.
   */
  public static PitchShiftUseCase newPitchShiftUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new PitchShiftUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
