/*
 * Dagger members injector that fills the fragment's @Inject presenter field from a provider.
 * injectMembers fetches a presenter and assigns it through the static helper. Injection has to
 * happen before initFragment, which calls setView on that field.
 */
package zalroria.zalrirex.app.view.bxh.realtime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankRealtimeFragment_MembersInjector implements MembersInjector<RankRealtimeFragment> {
  private final Provider<RankRealTimePresenter> rankRealTimePresenterProvider;

  public RankRealtimeFragment_MembersInjector(
      Provider<RankRealTimePresenter> rankRealTimePresenterProvider) {
    this.rankRealTimePresenterProvider = rankRealTimePresenterProvider;
  }

  public static MembersInjector<RankRealtimeFragment> create(
      Provider<RankRealTimePresenter> rankRealTimePresenterProvider) {
    return new RankRealtimeFragment_MembersInjector(rankRealTimePresenterProvider);
  }

  @Override
  public void injectMembers(RankRealtimeFragment instance) {
    injectRankRealTimePresenter(instance, rankRealTimePresenterProvider.get());
  }

  public static void injectRankRealTimePresenter(RankRealtimeFragment instance,
      RankRealTimePresenter rankRealTimePresenter) {
    // The field is package-private, so it can be assigned directly from this class in the same
    // package.
    instance.rankRealTimePresenter = rankRealTimePresenter;
  }
}
