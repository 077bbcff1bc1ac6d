/*
 * Fills the trendRecordingsPresenter field of a RankPassFragment under Dagger's MembersInjector
 * contract, taking one RankPassPresenter from the provider on each injectMembers call.
 */
package zalroria.zalrirex.app.view.bxh.pass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankPassFragment_MembersInjector implements MembersInjector<RankPassFragment> {
  private final Provider<RankPassPresenter> trendRecordingsPresenterProvider;

  public RankPassFragment_MembersInjector(
      Provider<RankPassPresenter> trendRecordingsPresenterProvider) {
    this.trendRecordingsPresenterProvider = trendRecordingsPresenterProvider;
  }

  public static MembersInjector<RankPassFragment> create(
      Provider<RankPassPresenter> trendRecordingsPresenterProvider) {
    return new RankPassFragment_MembersInjector(trendRecordingsPresenterProvider);
  }

  @Override
  public void injectMembers(RankPassFragment instance) {
    // This must run before initFragment, which calls setView on the presenter straight away.
    injectTrendRecordingsPresenter(instance, trendRecordingsPresenterProvider.get());
  }

  public static void injectTrendRecordingsPresenter(RankPassFragment instance,
      RankPassPresenter trendRecordingsPresenter) {
    // This is a plain field write, so the field has to stay non-private.
    instance.trendRecordingsPresenter = trendRecordingsPresenter;
  }
}
