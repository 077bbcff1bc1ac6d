/*
 * Creates RankPassPresenter instances for Dagger. get() and provideInstance take one
 * TopRecordingUseCase from the provider per call and build a new presenter. create builds the
 * factory, and newRankPassPresenter takes a use case directly.
 */
package zalroria.zalrirex.app.view.bxh.pass;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.TopRecordingUseCase;

public final class RankPassPresenter_Factory implements Factory<RankPassPresenter> {
  private final Provider<TopRecordingUseCase> topRecordingUseCaseProvider;

  public RankPassPresenter_Factory(Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    this.topRecordingUseCaseProvider = topRecordingUseCaseProvider;
  }

  @Override
  public RankPassPresenter get() {
    // Nothing is cached here, so each get() returns a new presenter.
    return provideInstance(topRecordingUseCaseProvider);
  }

  public static RankPassPresenter provideInstance(
      Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    return new RankPassPresenter(topRecordingUseCaseProvider.get());
  }

  public static RankPassPresenter_Factory create(
      Provider<TopRecordingUseCase> topRecordingUseCaseProvider) {
    return new RankPassPresenter_Factory(topRecordingUseCaseProvider);
  }

  public static RankPassPresenter newRankPassPresenter(TopRecordingUseCase topRecordingUseCase) {
    return new RankPassPresenter(topRecordingUseCase);
  }
}
