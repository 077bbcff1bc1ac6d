/*
 * Builds ChooseBeatToPKRoomPresenter objects for Dagger from thirteen use-case dependencies. The
 * factory keeps one javax.inject.Provider per dependency, all set once in the constructor and
 * never reassigned. get() hands those providers to the static provideInstance, which resolves each
 * one and passes the results to the presenter constructor in a fixed order. create() is the static
 * way to build a factory from providers. newChooseBeatToPKRoomPresenter skips providers and takes
 * use cases that are already resolved. Every method lists the thirteen dependencies in the same
 * order, from TopSongsUseCase to SearchSongsUseCase, so adding or removing one means editing the
 * fields, the constructor and all four methods together.
 */
package zalroria.zalrirex.app.view.pkroom.choosebeat;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;
import zalroria.zalrirex.domain.session.SearchSuggestUseCase;
import zalroria.zalrirex.domain.session.TopAskDuetUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;

/**
 * Serves as Dagger's Factory for the presenter, so whatever asks the graph for a
 * ChooseBeatToPKRoomPresenter is answered by get().
 */
public final class ChooseBeatToPKRoomPresenter_Factory
    implements Factory<ChooseBeatToPKRoomPresenter> {
  /**
   * The providers are stored rather than resolved here, so no use case is built until a presenter
   * is actually requested.
   */
  private final Provider<TopSongsUseCase> topSongsUseCaseProvider;

  private final Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider;

  private final Provider<SearchSongsFromChannelsUseCase>
      searchSongsFromChannelsUseCaseProvider;

  private final Provider<SearchSongsByKeywordYokaraUseCase>
      searchSongsByKeywordYokaraUseCaseProvider;

  private final Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

  private final Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider;

  private final Provider<SearchAsk4DuetRecordingsUseCase>
      searchAsk4DuetRecordingsUseCaseProvider;

  private final Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

  private final Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

  private final Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

  private final Provider<GetSongUseCase> getSongUseCaseProvider;

  private final Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider;

  private final Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

  /**
   * Only stores the thirteen providers in their fields and calls none of them, so building the
   * factory has no side effects on the use cases.
   */
  public ChooseBeatToPKRoomPresenter_Factory(
      Provider<TopSongsUseCase> topSongsUseCaseProvider,
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider,
      Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider,
      Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider,
      Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider) {
    this.topSongsUseCaseProvider = topSongsUseCaseProvider;
    this.searchSuggestUseCaseProvider = searchSuggestUseCaseProvider;
    this.searchSongsFromChannelsUseCaseProvider = searchSongsFromChannelsUseCaseProvider;
    this.searchSongsByKeywordYokaraUseCaseProvider = searchSongsByKeywordYokaraUseCaseProvider;
    this.addStatisticYoutubeUseCaseProvider = addStatisticYoutubeUseCaseProvider;
    this.getUrlSongUseCaseProvider = getUrlSongUseCaseProvider;
    this.searchAsk4DuetRecordingsUseCaseProvider = searchAsk4DuetRecordingsUseCaseProvider;
    this.youtubePatternUseCaseProvider = youtubePatternUseCaseProvider;
    this.getFinalUrlUseCaseProvider = getFinalUrlUseCaseProvider;
    this.getUrlYoutubeUseCaseProvider = getUrlYoutubeUseCaseProvider;
    this.getSongUseCaseProvider = getSongUseCaseProvider;
    this.topAskDuetUseCaseProvider = topAskDuetUseCaseProvider;
    this.searchSongsUseCaseProvider = searchSongsUseCaseProvider;
  }

  /**
   * Each call resolves all thirteen providers again and returns a new presenter. Whether the use
   * cases inside are shared between calls depends only on how each provider is scoped; this
   * factory does not cache.
   */
  @Override
  public ChooseBeatToPKRoomPresenter get() {
    return provideInstance(
        topSongsUseCaseProvider,
        searchSuggestUseCaseProvider,
        searchSongsFromChannelsUseCaseProvider,
        searchSongsByKeywordYokaraUseCaseProvider,
        addStatisticYoutubeUseCaseProvider,
        getUrlSongUseCaseProvider,
        searchAsk4DuetRecordingsUseCaseProvider,
        youtubePatternUseCaseProvider,
        getFinalUrlUseCaseProvider,
        getUrlYoutubeUseCaseProvider,
        getSongUseCaseProvider,
        topAskDuetUseCaseProvider,
        searchSongsUseCaseProvider);
  }

  /**
   * Shared by get() and usable without a factory instance. Java evaluates arguments left to right,
   * so the providers' get() methods run in parameter order. If one throws, the later providers are
   * not called and no presenter is built.
   */
  public static ChooseBeatToPKRoomPresenter provideInstance(
      Provider<TopSongsUseCase> topSongsUseCaseProvider,
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider,
      Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider,
      Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider,
      Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider) {
    // Argument positions must line up with the presenter constructor. For example, the fourth
    // value passed is the SearchSongsByKeywordYokaraUseCase and the thirteenth is the
    // SearchSongsUseCase.
    return new ChooseBeatToPKRoomPresenter(
        topSongsUseCaseProvider.get(),
        searchSuggestUseCaseProvider.get(),
        searchSongsFromChannelsUseCaseProvider.get(),
        searchSongsByKeywordYokaraUseCaseProvider.get(),
        addStatisticYoutubeUseCaseProvider.get(),
        getUrlSongUseCaseProvider.get(),
        searchAsk4DuetRecordingsUseCaseProvider.get(),
        youtubePatternUseCaseProvider.get(),
        getFinalUrlUseCaseProvider.get(),
        getUrlYoutubeUseCaseProvider.get(),
        getSongUseCaseProvider.get(),
        topAskDuetUseCaseProvider.get(),
        searchSongsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that passes its arguments through unchanged. Use it when
   * the caller holds providers but must not touch the constructor directly.
   */
  public static ChooseBeatToPKRoomPresenter_Factory create(
      Provider<TopSongsUseCase> topSongsUseCaseProvider,
      Provider<SearchSuggestUseCase> searchSuggestUseCaseProvider,
      Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider,
      Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider,
      Provider<GetUrlSongUseCase> getUrlSongUseCaseProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider,
      Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider,
      Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider,
      Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider,
      Provider<GetSongUseCase> getSongUseCaseProvider,
      Provider<TopAskDuetUseCase> topAskDuetUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider) {
    return new ChooseBeatToPKRoomPresenter_Factory(
        topSongsUseCaseProvider,
        searchSuggestUseCaseProvider,
        searchSongsFromChannelsUseCaseProvider,
        searchSongsByKeywordYokaraUseCaseProvider,
        addStatisticYoutubeUseCaseProvider,
        getUrlSongUseCaseProvider,
        searchAsk4DuetRecordingsUseCaseProvider,
        youtubePatternUseCaseProvider,
        getFinalUrlUseCaseProvider,
        getUrlYoutubeUseCaseProvider,
        getSongUseCaseProvider,
        topAskDuetUseCaseProvider,
        searchSongsUseCaseProvider);
  }

  /**
   * Builds a presenter from use cases the caller already holds, with no provider lookups. The
   * result depends only on the arguments, with no state from any factory instance.
   */
  public static ChooseBeatToPKRoomPresenter newChooseBeatToPKRoomPresenter(
      TopSongsUseCase topSongsUseCase,
      SearchSuggestUseCase searchSuggestUseCase,
      SearchSongsFromChannelsUseCase searchSongsFromChannelsUseCase,
      SearchSongsByKeywordYokaraUseCase searchSongsByKeywordYokaraUseCase,
      AddStatisticYoutubeUseCase addStatisticYoutubeUseCase,
      GetUrlSongUseCase getUrlSongUseCase,
      SearchAsk4DuetRecordingsUseCase searchAsk4DuetRecordingsUseCase,
      YoutubePatternUseCase youtubePatternUseCase,
      GetFinalUrlUseCase getFinalUrlUseCase,
      GetUrlYoutubeUseCase getUrlYoutubeUseCase,
      GetSongUseCase getSongUseCase,
      TopAskDuetUseCase topAskDuetUseCase,
      SearchSongsUseCase searchSongsUseCase) {
    // Uses the same argument order as provideInstance, so the two ways of building a presenter
    // produce equivalent objects from equal inputs.
    return new ChooseBeatToPKRoomPresenter(
        topSongsUseCase,
        searchSuggestUseCase,
        searchSongsFromChannelsUseCase,
        searchSongsByKeywordYokaraUseCase,
        addStatisticYoutubeUseCase,
        getUrlSongUseCase,
        searchAsk4DuetRecordingsUseCase,
        youtubePatternUseCase,
        getFinalUrlUseCase,
        getUrlYoutubeUseCase,
        getSongUseCase,
        topAskDuetUseCase,
        searchSongsUseCase);
  }
}
