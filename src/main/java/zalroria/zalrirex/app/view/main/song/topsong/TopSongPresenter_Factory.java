/*
 * A Dagger Factory for TopSongPresenter that holds one Provider per constructor argument. get()
 * asks each provider for a value and builds a new presenter through provideInstance, so every
 * get() call returns a separate instance. The static create and newTopSongPresenter methods build
 * the factory, or the presenter directly from ready values, without going through get().
 */
package zalroria.zalrirex.app.view.main.song.topsong;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetSuggestedSongUseCase;
import zalroria.zalrirex.domain.session.HotAppUseCase;
import zalroria.zalrirex.domain.session.LastestVersionUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;

public final class TopSongPresenter_Factory implements Factory<TopSongPresenter> {
  private final Provider<LastestVersionUseCase> lastestVersionUseCaseProvider;

  private final Provider<GetSuggestedSongUseCase> getSuggestedSongUseCaseProvider;

  private final Provider<HotAppUseCase> hotAppUseCaseProvider;

  private final Provider<TopSongsUseCase> topSongsUseCaseProvider;

  public TopSongPresenter_Factory(
      Provider<LastestVersionUseCase> lastestVersionUseCaseProvider,
      Provider<GetSuggestedSongUseCase> getSuggestedSongUseCaseProvider,
      Provider<HotAppUseCase> hotAppUseCaseProvider,
      Provider<TopSongsUseCase> topSongsUseCaseProvider) {
    this.lastestVersionUseCaseProvider = lastestVersionUseCaseProvider;
    this.getSuggestedSongUseCaseProvider = getSuggestedSongUseCaseProvider;
    this.hotAppUseCaseProvider = hotAppUseCaseProvider;
    this.topSongsUseCaseProvider = topSongsUseCaseProvider;
  }

  @Override
  public TopSongPresenter get() {
    // Delegates to the static provideInstance so that both the instance path and the static path
    // build the presenter the same way.
    return provideInstance(lastestVersionUseCaseProvider, getSuggestedSongUseCaseProvider, hotAppUseCaseProvider, topSongsUseCaseProvider);
  }

  public static TopSongPresenter provideInstance(
      Provider<LastestVersionUseCase> lastestVersionUseCaseProvider,
      Provider<GetSuggestedSongUseCase> getSuggestedSongUseCaseProvider,
      Provider<HotAppUseCase> hotAppUseCaseProvider,
      Provider<TopSongsUseCase> topSongsUseCaseProvider) {
    // Each provider is read once per call, in the order the TopSongPresenter constructor expects:
    // latest version, suggested songs, hot apps, top songs. Swapping two of them would not
    // compile, since their types differ.
    return new TopSongPresenter(lastestVersionUseCaseProvider.get(), getSuggestedSongUseCaseProvider.get(), hotAppUseCaseProvider.get(), topSongsUseCaseProvider.get());
  }

  public static TopSongPresenter_Factory create(
      Provider<LastestVersionUseCase> lastestVersionUseCaseProvider,
      Provider<GetSuggestedSongUseCase> getSuggestedSongUseCaseProvider,
      Provider<HotAppUseCase> hotAppUseCaseProvider,
      Provider<TopSongsUseCase> topSongsUseCaseProvider) {
    return new TopSongPresenter_Factory(lastestVersionUseCaseProvider, getSuggestedSongUseCaseProvider, hotAppUseCaseProvider, topSongsUseCaseProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the four use cases in constructor order.
   */
  public static TopSongPresenter newTopSongPresenter(LastestVersionUseCase lvuc,
      GetSuggestedSongUseCase gssuc, HotAppUseCase hauc, TopSongsUseCase tsuc) {
    return new TopSongPresenter(lvuc, gssuc, hauc, tsuc);
  }
}
