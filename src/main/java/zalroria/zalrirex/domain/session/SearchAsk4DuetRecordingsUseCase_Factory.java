/*
 * Dagger factory that creates SearchAsk4DuetRecordingsUseCase from providers for the thread
 * executor, the post-execution thread and the session repository. get forwards the stored
 * providers to provideInstance, which asks each for one value and invokes the use case's protected
 * constructor, visible because both classes sit in one package. create builds a factory around
 * given providers, and newSearchAsk4DuetRecordingsUseCase constructs the use case from ready
 * values without providers.
 */
package zalroria.zalrirex.domain.session;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.data.session.SessionRepository;
import zalroria.zalrirex.domain.executor.PostExecutionThread;
import zalroria.zalrirex.domain.executor.ThreadExecutor;

public final class SearchAsk4DuetRecordingsUseCase_Factory implements Factory<SearchAsk4DuetRecordingsUseCase> {
  /**
   * The providers are final and fixed at construction, so each factory always resolves
   * dependencies through the same three sources.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SearchAsk4DuetRecordingsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SearchAsk4DuetRecordingsUseCase get() {
    // Produces a fresh use case each time it is called; this class keeps no cached instance.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Each provider's get is called once, executor first, then post-execution thread, then
   * repository, matching the constructor's parameter order.
   */
  public static SearchAsk4DuetRecordingsUseCase provideInstance(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SessionRepository> sessionRepositoryProvider) {
    return new SearchAsk4DuetRecordingsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sessionRepositoryProvider.get());
  }

  public static SearchAsk4DuetRecordingsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Stores the providers without resolving any of them; values are pulled later, when get runs.
    return new SearchAsk4DuetRecordingsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses providers entirely, building the use case directly from instances the caller already
   * holds.
   */
  public static SearchAsk4DuetRecordingsUseCase newSearchAsk4DuetRecordingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SessionRepository sessionRepository) {
    return new SearchAsk4DuetRecordingsUseCase(threadExecutor, postExecutionThread, sessionRepository);
  }
}
