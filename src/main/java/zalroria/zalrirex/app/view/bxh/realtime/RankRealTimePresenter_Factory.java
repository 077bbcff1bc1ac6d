/*
 * Dagger factory for RankRealTimePresenter that holds a provider of TopRecordingUseCase and builds
 * a new presenter from it on demand. get and provideInstance both go through the constructor, and
 * create wraps a provider in a factory. newRankRealTimePresenter skips the provider and builds a
 * presenter directly from a use case.
 */
package zalroria.zalrirex.app.view.bxh.realtime;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.TopRecordingUseCase;

public final class RankRealTimePresenter_Factory implements Factory<RankRealTimePresenter> {
  private final Provider<TopRecordingUseCase> topRecordingUseCaseProvider;

  public RankRealTimePresenter_Factory(Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    this.topRecordingUseCaseProvider = topRecordingUseCaseProvider;
  }

  @Override
  public RankRealTimePresenter get() {
    return provideInstance(topRecordingUseCaseProvider);
  }

  public static RankRealTimePresenter provideInstance(
      Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    // Each call asks the provider for a use case and returns a new presenter, so whether two
    // presenters share one use case depends on the provider's scope.
    return new RankRealTimePresenter(topRecordingUseCaseProvider.get());
  }

  public static RankRealTimePresenter_Factory create(
      Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    return new RankRealTimePresenter_Factory(topRecordingUseCaseProvider);
  }

  public static RankRealTimePresenter newRankRealTimePresenter(
      TopRecordingUseCase topRecordingUseCase) {
    return new RankRealTimePresenter(topRecordingUseCase);
  }
}
