/*
 * Builds UploadRecordingUseCase objects for Dagger. It keeps three providers, and each get() asks
 * every provider for one value and passes the three values to a new use case. create wraps the
 * providers in a new factory and builds no use case. newUploadRecordingUseCase skips the providers
 * and takes objects that are already resolved.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class UploadRecordingUseCase_Factory implements Factory<UploadRecordingUseCase> {
  /**
   * The providers are only stored here and are read later, once per get() call, so nothing is
   * resolved while the factory is being wired.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public UploadRecordingUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public UploadRecordingUseCase get() {
    // get() goes through the static method, so both ways in share the same construction code.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static UploadRecordingUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Java evaluates arguments left to right, so the thread executor provider is called first,
    // then the post-execution provider, then the repository provider. Each call makes a new
    // UploadRecordingUseCase, and no instance is cached here.
    return new UploadRecordingUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static UploadRecordingUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Only the providers are captured; no provider is called until get().
    return new UploadRecordingUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static UploadRecordingUseCase newUploadRecordingUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    // This path calls no provider, so the caller must already hold all three dependencies.
    return new UploadRecordingUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
