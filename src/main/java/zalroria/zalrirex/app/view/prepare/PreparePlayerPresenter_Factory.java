/*
 * Builds PreparePlayerPresenter instances for Dagger. The factory holds one Provider per
 * constructor dependency, and each time get() is called it asks every provider for a value and
 * passes the values to the presenter's constructor in parameter order. create wraps a set of
 * providers in a factory, and newPreparePlayerPresenter constructs a presenter directly from ready
 * instances.
 */
package zalroria.zalrirex.app.view.prepare;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeOldUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

public final class PreparePlayerPresenter_Factory implements Factory<PreparePlayerPresenter> {
  /**
   * Providers are only stored at construction; none is queried until get() or provideInstance
   * runs.
   */
  private final Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider;

  private final Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private final Provider<GetUrlYoutubeOldUseCase> getUrlYoutubeOldUseCaseProvider;

  private final Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private final Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  public PreparePlayerPresenter_Factory(Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetUrlYoutubeOldUseCase> getUrlYoutubeOldUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    this.getUrlSongUseCaseProvider = getUrlSongUseCaseProvider;
    this.getUrlYoutubeUseCaseProvider = getUrlYoutubeUseCaseProvider;
    this.getUrlYoutubeOldUseCaseProvider = getUrlYoutubeOldUseCaseProvider;
    this.getFinalUrlUseCaseProvider = getFinalUrlUseCaseProvider;
    this.youtubePatternUseCaseProvider = youtubePatternUseCaseProvider;
  }

  /**
   * Returns a new presenter on every call, because this class caches nothing; two calls give two
   * presenters, though their use cases may be the same objects if a provider returns a shared
   * instance.
   */
  @Override
  public PreparePlayerPresenter get() {
    return provideInstance(getUrlSongUseCaseProvider, getUrlYoutubeUseCaseProvider, getUrlYoutubeOldUseCaseProvider, getFinalUrlUseCaseProvider, youtubePatternUseCaseProvider);
  }

  /**
   * Calls each provider's get() once, in the order of the presenter's constructor parameters, so a
   * provider that throws stops the build before any presenter exists.
   */
  public static PreparePlayerPresenter provideInstance(Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetUrlYoutubeOldUseCase> getUrlYoutubeOldUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    return new PreparePlayerPresenter(getUrlSongUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), getUrlYoutubeOldUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), youtubePatternUseCaseProvider.get());
  }

  public static PreparePlayerPresenter_Factory create(
      Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetUrlYoutubeOldUseCase> getUrlYoutubeOldUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    return new PreparePlayerPresenter_Factory(getUrlSongUseCaseProvider, getUrlYoutubeUseCaseProvider, getUrlYoutubeOldUseCaseProvider, getFinalUrlUseCaseProvider, youtubePatternUseCaseProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies all five use cases.
   */
  public static PreparePlayerPresenter newPreparePlayerPresenter(
      GetUrlSongUseCase getUrlSongUseCase, GetUrlYoutubeUseCase getUrlYoutubeUseCase,
      GetUrlYoutubeOldUseCase getUrlYoutubeOldUseCase, GetFinalUrlUseCase getFinalUrlUseCase,
      YoutubePatternUseCase youtubePatternUseCase) {
    return new PreparePlayerPresenter(getUrlSongUseCase, getUrlYoutubeUseCase, getUrlYoutubeOldUseCase, getFinalUrlUseCase, youtubePatternUseCase);
  }
}
