/*
 * Produces FileUploadVideoUseCase objects for Dagger. Three providers are stored at construction,
 * and get routes through the static provideInstance, which resolves each provider once per call
 * and hands the values to the protected constructor, visible here because both classes share a
 * package. create wraps providers lazily, and newFileUploadVideoUseCase constructs straight from
 * concrete dependencies.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class FileUploadVideoUseCase_Factory implements Factory<FileUploadVideoUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Stores the providers only; nothing is resolved until get or provideInstance runs.
   */
  public FileUploadVideoUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FileUploadVideoUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Arguments are evaluated left to right: executor, then post-execution thread, then repository.
   * A failing provider aborts construction before the later ones are asked, and each successful
   * call returns a new object.
   */
  public static FileUploadVideoUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FileUploadVideoUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static FileUploadVideoUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FileUploadVideoUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  public static FileUploadVideoUseCase newFileUploadVideoUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      SessionRepository sessionRepository) {
    return new FileUploadVideoUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
