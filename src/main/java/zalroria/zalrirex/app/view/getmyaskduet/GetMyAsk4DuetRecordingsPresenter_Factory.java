/*
 * Builds GetMyAsk4DuetRecordingsPresenter instances for Dagger as a Factory. Dagger calls get(),
 * which pulls a use case from the provider and constructs a new presenter each time. Nothing is
 * cached here. The static helpers let callers build a presenter from a provider or from a ready
 * use case.
 */
package zalroria.zalrirex.app.view.getmyaskduet;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetMyAsk4DuetUseCase;

public final class GetMyAsk4DuetRecordingsPresenter_Factory implements Factory<GetMyAsk4DuetRecordingsPresenter> {
  private final Provider<GetMyAsk4DuetUseCase> getMyAsk4DuetUseCaseProvider;

  public GetMyAsk4DuetRecordingsPresenter_Factory(
      Provider<GetMyAsk4DuetUseCase> getMyAsk4DuetUseCaseProvider) {
    this.getMyAsk4DuetUseCaseProvider = getMyAsk4DuetUseCaseProvider;
  }

  @Override
  public GetMyAsk4DuetRecordingsPresenter get() {
    return provideInstance(getMyAsk4DuetUseCaseProvider);
  }

  public static GetMyAsk4DuetRecordingsPresenter provideInstance(
      Provider<GetMyAsk4DuetUseCase> getMyAsk4DuetUseCaseProvider) {
    return new GetMyAsk4DuetRecordingsPresenter(getMyAsk4DuetUseCaseProvider.get());
  }

  public static GetMyAsk4DuetRecordingsPresenter_Factory create(
      Provider<GetMyAsk4DuetUseCase> getMyAsk4DuetUseCaseProvider) {
    return new GetMyAsk4DuetRecordingsPresenter_Factory(getMyAsk4DuetUseCaseProvider);
  }

  /**
   * Skips the provider and wraps the given use case directly.
   */
  public static GetMyAsk4DuetRecordingsPresenter newGetMyAsk4DuetRecordingsPresenter(
      GetMyAsk4DuetUseCase getMyAsk4DuetUseCase) {
    return new GetMyAsk4DuetRecordingsPresenter(getMyAsk4DuetUseCase);
  }
}
