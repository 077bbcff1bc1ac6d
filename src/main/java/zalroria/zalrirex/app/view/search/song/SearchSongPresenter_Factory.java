/*
 * Builds SearchSongPresenter instances for injection from six providers, one for each use case the
 * presenter's constructor needs. get() and provideInstance call get() on every provider and pass
 * the results in the constructor's parameter order, so each call builds a new presenter. Whether
 * the use cases themselves are shared depends on how each provider is bound. create wraps the
 * providers in a factory, and newSearchSongPresenter builds a presenter from use case instances
 * the caller already holds.
 */
package zalroria.zalrirex.app.view.search.song;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
import zalroria.zalrirex.domain.session.SearchAsk4DuetRecordingsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsByKeywordYokaraUseCase;
import zalroria.zalrirex.domain.session.SearchSongsFromChannelsUseCase;
import zalroria.zalrirex.domain.session.SearchSongsUseCase;

public final class SearchSongPresenter_Factory implements Factory<SearchSongPresenter> {
  /**
   * Providers are kept unresolved, so use cases are obtained only when a presenter is built.
   */
  private final Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider;

  private final Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider;

  private final Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider;

  private final Provider<SearchSongsUseCase> searchSongsUseCaseProvider;

  private final Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider;

  private final Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider;

  /**
   * Only stores the providers; no use case is created until get() runs.
   */
  public SearchSongPresenter_Factory(
      Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider,
      Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider,
      Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider) {
    this.searchSongsFromChannelsUseCaseProvider = searchSongsFromChannelsUseCaseProvider;
    this.searchSongsByKeywordYokaraUseCaseProvider = searchSongsByKeywordYokaraUseCaseProvider;
    this.searchAsk4DuetRecordingsUseCaseProvider = searchAsk4DuetRecordingsUseCaseProvider;
    this.searchSongsUseCaseProvider = searchSongsUseCaseProvider;
    this.getAsk4DuetUseCaseProvider = getAsk4DuetUseCaseProvider;
    this.addStatisticYoutubeUseCaseProvider = addStatisticYoutubeUseCaseProvider;
  }

  @Override
  public SearchSongPresenter get() {
    // Delegates to provideInstance, so the instance path and the static path build presenters the
    // same way.
    return provideInstance(searchSongsFromChannelsUseCaseProvider, searchSongsByKeywordYokaraUseCaseProvider, searchAsk4DuetRecordingsUseCaseProvider, searchSongsUseCaseProvider, getAsk4DuetUseCaseProvider, addStatisticYoutubeUseCaseProvider);
  }

  /**
   * Values go in constructor order: channels, keyword, Ask4Duet search, songs, Ask4Duet get,
   * statistic. That differs from the order of the presenter's fields, so reordering here must
   * follow the constructor.
   */
  public static SearchSongPresenter provideInstance(
      Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider,
      Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider,
      Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider) {
    return new SearchSongPresenter(searchSongsFromChannelsUseCaseProvider.get(), searchSongsByKeywordYokaraUseCaseProvider.get(), searchAsk4DuetRecordingsUseCaseProvider.get(), searchSongsUseCaseProvider.get(), getAsk4DuetUseCaseProvider.get(), addStatisticYoutubeUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving any of them.
   */
  public static SearchSongPresenter_Factory create(
      Provider<SearchSongsFromChannelsUseCase> searchSongsFromChannelsUseCaseProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> searchSongsByKeywordYokaraUseCaseProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> searchAsk4DuetRecordingsUseCaseProvider,
      Provider<SearchSongsUseCase> searchSongsUseCaseProvider,
      Provider<GetAsk4DuetUseCase> getAsk4DuetUseCaseProvider,
      Provider<AddStatisticYoutubeUseCase> addStatisticYoutubeUseCaseProvider) {
    return new SearchSongPresenter_Factory(searchSongsFromChannelsUseCaseProvider, searchSongsByKeywordYokaraUseCaseProvider, searchAsk4DuetRecordingsUseCaseProvider, searchSongsUseCaseProvider, getAsk4DuetUseCaseProvider, addStatisticYoutubeUseCaseProvider);
  }

  /**
   * Bypasses providers for callers that already hold the six use cases, and takes them in the same
   * order as the constructor.
   */
  public static SearchSongPresenter newSearchSongPresenter(
      SearchSongsFromChannelsUseCase ssfcuc, SearchSongsByKeywordYokaraUseCase ssbkyuc,
      SearchAsk4DuetRecordingsUseCase sadruc, SearchSongsUseCase ssuc, GetAsk4DuetUseCase gaduc,
      AddStatisticYoutubeUseCase asyuc) {
    return new SearchSongPresenter(ssfcuc, ssbkyuc, sadruc, ssuc, gaduc, asyuc);
  }
}
