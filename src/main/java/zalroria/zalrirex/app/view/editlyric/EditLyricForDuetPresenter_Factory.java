/*
 * Builds EditLyricForDuetPresenter instances from five use-case providers for the dependency
 * graph. get() delegates to provideInstance, which calls get() on every provider and passes the
 * results to the presenter's constructor. The order is lyric, song, YouTube URL, final URL, then
 * pattern. create wraps a set of providers in a factory, and newEditLyricForDuetPresenter takes
 * ready-made instances. The factory caches no presenter, so each get() yields a new one.
 */
package zalroria.zalrirex.app.view.editlyric;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

/**
 * The provider fields are final and set once in the constructor, so each factory is bound to one
 * set of providers.
 */
public final class EditLyricForDuetPresenter_Factory implements Factory<EditLyricForDuetPresenter> {
  private final Provider<GetLyricUseCase> getLyricUseCaseProvider;

  private final Provider<GetSongUseCase> getSongUseCaseProvider;

  private final Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private final Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private final Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  public EditLyricForDuetPresenter_Factory(
      Provider<GetLyricUseCase> getLyricUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    this.getLyricUseCaseProvider = getLyricUseCaseProvider;
    this.getSongUseCaseProvider = getSongUseCaseProvider;
    this.getUrlYoutubeUseCaseProvider = getUrlYoutubeUseCaseProvider;
    this.getFinalUrlUseCaseProvider = getFinalUrlUseCaseProvider;
    this.youtubePatternUseCaseProvider = youtubePatternUseCaseProvider;
  }

  @Override
  public EditLyricForDuetPresenter get() {
    // Two get() calls make two presenters, each built from whatever its providers return at that
    // moment.
    return provideInstance(getLyricUseCaseProvider, getSongUseCaseProvider, getUrlYoutubeUseCaseProvider, getFinalUrlUseCaseProvider, youtubePatternUseCaseProvider);
  }

  public static EditLyricForDuetPresenter provideInstance(
      Provider<GetLyricUseCase> getLyricUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    // The argument order must match EditLyricForDuetPresenter's constructor. All five parameter
    // types differ, so a mismatch fails to compile rather than mixing up dependencies.
    return new EditLyricForDuetPresenter(getLyricUseCaseProvider.get(), getSongUseCaseProvider.get(), getUrlYoutubeUseCaseProvider.get(), getFinalUrlUseCaseProvider.get(), youtubePatternUseCaseProvider.get());
  }

  public static EditLyricForDuetPresenter_Factory create(
      Provider<GetLyricUseCase> getLyricUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider) {
    return new EditLyricForDuetPresenter_Factory(getLyricUseCaseProvider, getSongUseCaseProvider, getUrlYoutubeUseCaseProvider, getFinalUrlUseCaseProvider, youtubePatternUseCaseProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold the five use cases.
   */
  public static EditLyricForDuetPresenter newEditLyricForDuetPresenter(GetLyricUseCase getLyricUseCase,
      GetSongUseCase getSongUseCase, GetUrlYoutubeUseCase getUrlYoutubeUseCase,
      GetFinalUrlUseCase getFinalUrlUseCase, YoutubePatternUseCase youtubePatternUseCase) {
    return new EditLyricForDuetPresenter(getLyricUseCase, getSongUseCase, getUrlYoutubeUseCase, getFinalUrlUseCase, youtubePatternUseCase);
  }
}
