/*
 * Sets the fragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and stores it through the static injectTrendRecordingsPresenter, which
 * writes the package-visible field directly. Injection must happen before initFragment, which
 * calls the presenter at once.
 */
package zalroria.zalrirex.app.view.main.trend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendRecordingsFragment_MembersInjector implements MembersInjector<TrendRecordingsFragment> {
  private final Provider<TrendRecordingsPresenter> trendRecordingsPresenterProvider;

  public TrendRecordingsFragment_MembersInjector(
      Provider<TrendRecordingsPresenter> trendRecordingsPresenterProvider) {
    this.trendRecordingsPresenterProvider = trendRecordingsPresenterProvider;
  }

  public static MembersInjector<TrendRecordingsFragment> create(
      Provider<TrendRecordingsPresenter> trendRecordingsPresenterProvider) {
    return new TrendRecordingsFragment_MembersInjector(trendRecordingsPresenterProvider);
  }

  @Override
  public void injectMembers(TrendRecordingsFragment instance) {
    injectTrendRecordingsPresenter(instance, trendRecordingsPresenterProvider.get());
  }

  public static void injectTrendRecordingsPresenter(TrendRecordingsFragment instance,
      TrendRecordingsPresenter trendRecordingsPresenter) {
    instance.trendRecordingsPresenter = trendRecordingsPresenter;
  }
}
