/*
 * Builds TopDuetPresenter instances for injection, taking the TrendRecordingUseCase from a
 * provider.
 */
package zalroria.zalrirex.app.view.topduet;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.TrendRecordingUseCase;

public final class TopDuetPresenter_Factory implements Factory<TopDuetPresenter> {
  private final Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider;

  public TopDuetPresenter_Factory(Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider) {
    this.trendRecordingUseCaseProvider = trendRecordingUseCaseProvider;
  }

  @Override
  public TopDuetPresenter get() {
    // No caching here: each get() builds a new presenter and calls provider.get() again for its
    // use case.
    return provideInstance(trendRecordingUseCaseProvider);
  }

  public static TopDuetPresenter provideInstance(
      Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider) {
    return new TopDuetPresenter(trendRecordingUseCaseProvider.get());
  }

  public static TopDuetPresenter_Factory create(
      Provider<TrendRecordingUseCase> trendRecordingUseCaseProvider) {
    return new TopDuetPresenter_Factory(trendRecordingUseCaseProvider);
  }

  /**
   * Skips providers and takes an already built use case, for callers that hold one directly.
   */
  public static TopDuetPresenter newTopDuetPresenter(
      TrendRecordingUseCase trendRecordingUseCase) {
    return new TopDuetPresenter(trendRecordingUseCase);
  }
}
