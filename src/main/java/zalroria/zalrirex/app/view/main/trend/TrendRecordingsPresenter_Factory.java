/*
 * Builds TrendRecordingsPresenter instances for injection. get and provideInstance take a
 * TopRecordingUseCase from the provider on each call and construct a new presenter.
 * newTrendRecordingsPresenter does the same with a use case passed in directly. Every call creates
 * a new presenter, so any sharing depends on the scope applied where this factory is used.
 */
package zalroria.zalrirex.app.view.main.trend;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.TopRecordingUseCase;

public final class TrendRecordingsPresenter_Factory implements Factory<TrendRecordingsPresenter> {
  private final Provider<TopRecordingUseCase> topRecordingUseCaseProvider;

  public TrendRecordingsPresenter_Factory(
      Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    this.topRecordingUseCaseProvider = topRecordingUseCaseProvider;
  }

  @Override
  public TrendRecordingsPresenter get() {
    return provideInstance(topRecordingUseCaseProvider);
  }

  public static TrendRecordingsPresenter provideInstance(
      Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    return new TrendRecordingsPresenter(topRecordingUseCaseProvider.get());
  }

  public static TrendRecordingsPresenter_Factory create(
      Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    return new TrendRecordingsPresenter_Factory(topRecordingUseCaseProvider);
  }

  public static TrendRecordingsPresenter newTrendRecordingsPresenter(
      TopRecordingUseCase topRecordingUseCase) {
    return new TrendRecordingsPresenter(topRecordingUseCase);
  }
}
