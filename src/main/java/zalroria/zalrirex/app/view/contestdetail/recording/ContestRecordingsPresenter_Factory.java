/*
 * Factory that builds ContestRecordingsPresenter instances from two use case providers. get builds
 * the presenter from providers stored at creation. The static methods do the same from providers
 * or from ready use cases.
 */
package zalroria.zalrirex.app.view.contestdetail.recording;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.ContestRecordingUseCase;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase;

public final class ContestRecordingsPresenter_Factory implements Factory<ContestRecordingsPresenter> {
  private final Provider<ContestRecordingUseCase> contestRecordingUseCaseProvider;

  private final Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider;

  public ContestRecordingsPresenter_Factory(
      Provider<ContestRecordingUseCase> contestRecordingUseCaseProvider,
      Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider) {
    this.contestRecordingUseCaseProvider = contestRecordingUseCaseProvider;
    this.removeRecordingFromContestUseCaseProvider = removeRecordingFromContestUseCaseProvider;
  }

  @Override
  public ContestRecordingsPresenter get() {
    // Each get call builds a new presenter. No instance is kept here.
    return provideInstance(contestRecordingUseCaseProvider, removeRecordingFromContestUseCaseProvider);
  }

  public static ContestRecordingsPresenter provideInstance(
      Provider<ContestRecordingUseCase> contestRecordingUseCaseProvider,
      Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider) {
    // Each provider is asked once per presenter, so each new presenter gets whatever instances the
    // providers return at that moment.
    return new ContestRecordingsPresenter(contestRecordingUseCaseProvider.get(), removeRecordingFromContestUseCaseProvider.get());
  }

  /**
   * Only stores the providers. Nothing is built until get is called.
   */
  public static ContestRecordingsPresenter_Factory create(
      Provider<ContestRecordingUseCase> contestRecordingUseCaseProvider,
      Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider) {
    return new ContestRecordingsPresenter_Factory(contestRecordingUseCaseProvider, removeRecordingFromContestUseCaseProvider);
  }

  /**
   * Builds a presenter from use cases that are already available, bypassing the providers.
   */
  public static ContestRecordingsPresenter newContestRecordingsPresenter(
      ContestRecordingUseCase contestRecordingUseCase,
      RemoveRecordingFromContestUseCase removeRecordingFromContestUseCase) {
    return new ContestRecordingsPresenter(contestRecordingUseCase, removeRecordingFromContestUseCase);
  }
}
