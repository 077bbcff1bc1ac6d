/*
 * Supplies TopRecordingPresenter instances for injection: get() asks the held provider for a
 * TrendRecordingUseCase and builds a new presenter on every call, while the static helpers build
 * the factory from a provider or build a presenter from a use case directly.
 */
package zalroria.zalrirex.app.view.topRecording;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.TrendRecordingUseCase;

public final class TopRecordingPresenter_Factory implements Factory<TopRecordingPresenter> {
  private final Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider;

  public TopRecordingPresenter_Factory(
      Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider) {
    this.trendRecordingUseCaseProvider = trendRecordingUseCaseProvider;
  }

  @Override
  public TopRecordingPresenter get() {
    // Nothing is cached, so two calls return two presenters, each with its own cursor.
    return provideInstance(trendRecordingUseCaseProvider);
  }

  public static TopRecordingPresenter provideInstance(
      Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider) {
    return new TopRecordingPresenter(trendRecordingUseCaseProvider.get());
  }

  public static TopRecordingPresenter_Factory create(
      Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider) {
    return new TopRecordingPresenter_Factory(trendRecordingUseCaseProvider);
  }

  public static TopRecordingPresenter newTopRecordingPresenter(
      TrendRecordingUseCase trendRecordingUseCase) {
    return new TopRecordingPresenter(trendRecordingUseCase);
  }
}
