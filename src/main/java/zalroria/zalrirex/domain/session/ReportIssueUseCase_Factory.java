/*
 * Builds ReportIssueUseCase instances for Dagger from three Providers and resolves them only when
 * an instance is needed. create and the constructor just keep the providers. get forwards them to
 * the static provideInstance, which resolves each provider once and calls the ReportIssueUseCase
 * constructor with the three values.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class ReportIssueUseCase_Factory implements Factory<ReportIssueUseCase> {
  /**
   * Kept as providers, so creating this factory performs no dependency lookup.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ReportIssueUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * No instance is stored here, so each get returns a new ReportIssueUseCase with freshly resolved
   * dependencies.
   */
  @Override
  public ReportIssueUseCase get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * The arguments are evaluated left to right: the executor is resolved first, then the
   * post-execution thread, then the repository.
   */
  public static ReportIssueUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ReportIssueUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sessionRepositoryProvider.get());
  }

  public static ReportIssueUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ReportIssueUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Builds the use case straight from dependencies the caller already has, without using
   * providers.
   */
  public static ReportIssueUseCase newReportIssueUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new ReportIssueUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
