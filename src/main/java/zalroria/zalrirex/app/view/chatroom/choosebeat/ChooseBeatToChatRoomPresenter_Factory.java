/*
 * Builds ChooseBeatToChatRoomPresenter instances for Dagger from fourteen use-case providers. The
 * constructor, or the static create method, only stores the providers. get hands them to
 * provideInstance, which pulls one object from each provider and passes all fourteen to the
 * presenter constructor. newChooseBeatToChatRoomPresenter takes objects that are already resolved
 * and calls the same constructor directly. The factory holds no state beyond its final provider
 * fields, so no use case is resolved until get is called.
 */
package zalroria.zalrirex.app.view.chatroom.choosebeat;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AddStatisticYoutubeUseCase;
import zalroria.zalrirex.domain.session.GetAsk4DuetUseCase;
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

public final class ChooseBeatToChatRoomPresenter_Factory implements Factory<ChooseBeatToChatRoomPresenter> {
  /**
   * The fourteen provider fields are set once in the constructor and only read afterwards; each
   * one supplies the presenter argument at the same position in the constructor call inside
   * provideInstance.
   */
  private final Provider<TopSongsUseCase> tsucProvider;

  private final Provider<SearchSuggestUseCase> ssucProvider;

  private final Provider<SearchSongsFromChannelsUseCase> ssfcucProvider;

  private final Provider<SearchSongsByKeywordYokaraUseCase> sbkyucProvider;

  private final Provider<AddStatisticYoutubeUseCase> asyucProvider;

  private final Provider<GetUrlSongUseCase> gusucProvider;

  private final Provider<SearchAsk4DuetRecordingsUseCase> sadrucProvider;

  private final Provider<YoutubePatternUseCase> ypucProvider;

  private final Provider<GetUrlYoutubeUseCase> guyucProvider;

  private final Provider<GetSongUseCase> gsucProvider;

  private final Provider<GetFinalUrlUseCase> gfucProvider;

  private final Provider<GetAsk4DuetUseCase> gaducProvider;

  private final Provider<TopAskDuetUseCase> taducProvider;

  private final Provider<SearchSongsUseCase> sucProvider;

  /**
   * Stores every provider without calling it, so building the factory creates no use case; a null
   * provider is only noticed, as a NullPointerException, when get reaches it.
   */
  public ChooseBeatToChatRoomPresenter_Factory(Provider<TopSongsUseCase> tsucProvider,
      Provider<SearchSuggestUseCase> ssucProvider,
      Provider<SearchSongsFromChannelsUseCase> ssfcucProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> sbkyucProvider,
      Provider<AddStatisticYoutubeUseCase> asyucProvider, Provider<GetUrlSongUseCase> gusucProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> sadrucProvider,
      Provider<YoutubePatternUseCase> ypucProvider, Provider<GetUrlYoutubeUseCase> guyucProvider,
      Provider<GetSongUseCase> gsucProvider, Provider<GetFinalUrlUseCase> gfucProvider,
      Provider<GetAsk4DuetUseCase> gaducProvider, Provider<TopAskDuetUseCase> taducProvider,
      Provider<SearchSongsUseCase> sucProvider) {
    this.tsucProvider = tsucProvider;
    this.ssucProvider = ssucProvider;
    this.ssfcucProvider = ssfcucProvider;
    this.sbkyucProvider = sbkyucProvider;
    this.asyucProvider = asyucProvider;
    this.gusucProvider = gusucProvider;
    this.sadrucProvider = sadrucProvider;
    this.ypucProvider = ypucProvider;
    this.guyucProvider = guyucProvider;
    this.gsucProvider = gsucProvider;
    this.gfucProvider = gfucProvider;
    this.gaducProvider = gaducProvider;
    this.taducProvider = taducProvider;
    this.sucProvider = sucProvider;
  }

  @Override
  public ChooseBeatToChatRoomPresenter get() {
    // Each call resolves all fourteen providers again, so whether two presenters share a use case
    // depends on how each provider is bound, not on this factory.
    return provideInstance(tsucProvider, ssucProvider, ssfcucProvider, sbkyucProvider, asyucProvider, gusucProvider, sadrucProvider, ypucProvider, guyucProvider, gsucProvider, gfucProvider, gaducProvider, taducProvider, sucProvider);
  }

  public static ChooseBeatToChatRoomPresenter provideInstance(Provider<TopSongsUseCase> tsucProvider,
      Provider<SearchSuggestUseCase> ssucProvider,
      Provider<SearchSongsFromChannelsUseCase> ssfcucProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> sbkyucProvider,
      Provider<AddStatisticYoutubeUseCase> asyucProvider, Provider<GetUrlSongUseCase> gusucProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> sadrucProvider,
      Provider<YoutubePatternUseCase> ypucProvider, Provider<GetUrlYoutubeUseCase> guyucProvider,
      Provider<GetSongUseCase> gsucProvider, Provider<GetFinalUrlUseCase> gfucProvider,
      Provider<GetAsk4DuetUseCase> gaducProvider, Provider<TopAskDuetUseCase> taducProvider,
      Provider<SearchSongsUseCase> sucProvider) {
    // Java evaluates these arguments left to right, so providers are called in constructor
    // parameter order; if one throws, the later ones are never called and no presenter is made.
    return new ChooseBeatToChatRoomPresenter(tsucProvider.get(), ssucProvider.get(), ssfcucProvider.get(), sbkyucProvider.get(), asyucProvider.get(), gusucProvider.get(), sadrucProvider.get(), ypucProvider.get(), guyucProvider.get(), gsucProvider.get(), gfucProvider.get(), gaducProvider.get(), taducProvider.get(), sucProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory, the same as calling
   * the constructor; nothing is resolved here.
   */
  public static ChooseBeatToChatRoomPresenter_Factory create(
      Provider<TopSongsUseCase> tsucProvider, Provider<SearchSuggestUseCase> ssucProvider,
      Provider<SearchSongsFromChannelsUseCase> ssfcucProvider,
      Provider<SearchSongsByKeywordYokaraUseCase> sbkyucProvider,
      Provider<AddStatisticYoutubeUseCase> asyucProvider, Provider<GetUrlSongUseCase> gusucProvider,
      Provider<SearchAsk4DuetRecordingsUseCase> sadrucProvider,
      Provider<YoutubePatternUseCase> ypucProvider, Provider<GetUrlYoutubeUseCase> guyucProvider,
      Provider<GetSongUseCase> gsucProvider, Provider<GetFinalUrlUseCase> gfucProvider,
      Provider<GetAsk4DuetUseCase> gaducProvider, Provider<TopAskDuetUseCase> taducProvider,
      Provider<SearchSongsUseCase> sucProvider) {
    return new ChooseBeatToChatRoomPresenter_Factory(tsucProvider, ssucProvider, ssfcucProvider, sbkyucProvider, asyucProvider, gusucProvider, sadrucProvider, ypucProvider, guyucProvider, gsucProvider, gfucProvider, gaducProvider, taducProvider, sucProvider);
  }

  /**
   * Skips the providers entirely: the caller passes ready objects, which go to the constructor in
   * the same order provideInstance uses, so this is the path for building a presenter from
   * instances already in hand.
   */
  public static ChooseBeatToChatRoomPresenter newChooseBeatToChatRoomPresenter(
      TopSongsUseCase tsuc, SearchSuggestUseCase ssuc, SearchSongsFromChannelsUseCase ssfcuc,
      SearchSongsByKeywordYokaraUseCase sbkyuc, AddStatisticYoutubeUseCase asyuc,
      GetUrlSongUseCase gusuc, SearchAsk4DuetRecordingsUseCase sadruc, YoutubePatternUseCase ypuc,
      GetUrlYoutubeUseCase guyuc, GetSongUseCase gsuc, GetFinalUrlUseCase gfuuc,
      GetAsk4DuetUseCase gaduc, TopAskDuetUseCase taduc, SearchSongsUseCase searchSongsUseCase) {
    return new ChooseBeatToChatRoomPresenter(tsuc, ssuc, ssfcuc, sbkyuc, asyuc, gusuc, sadruc, ypuc, guyuc, gsuc, gfuuc, gaduc, taduc, searchSongsUseCase);
  }
}
