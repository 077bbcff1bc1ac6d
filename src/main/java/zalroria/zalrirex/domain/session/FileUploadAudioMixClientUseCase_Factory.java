/*
 * Produces FileUploadAudioMixClientUseCase instances for Dagger from three providers: a thread
 * executor, a post-execution thread and a session repository. get() sends the stored providers to
 * provideInstance, which resolves each one and calls the constructor. The static create() wraps
 * providers in a new factory, while newFileUploadAudioMixClientUseCase() constructs from values
 * the caller already holds.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class FileUploadAudioMixClientUseCase_Factory
    implements Factory<FileUploadAudioMixClientUseCase> {
  /**
   * Set once in the constructor and read on each get(); the factory stores no use case.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FileUploadAudioMixClientUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call builds a new use case; nothing here reuses an earlier result.
   */
  @Override
  public FileUploadAudioMixClientUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Calls get() on each of the three providers once, in the constructor's argument order.
   */
  public static FileUploadAudioMixClientUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FileUploadAudioMixClientUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static FileUploadAudioMixClientUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FileUploadAudioMixClientUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the caller decides exactly which executor, thread and repository
   * the use case receives.
   */
  public static FileUploadAudioMixClientUseCase newFileUploadAudioMixClientUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new FileUploadAudioMixClientUseCase(
        threadExecutor, postExecutionThread, sessionRepository);
  }
}
