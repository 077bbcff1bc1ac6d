/*
 * Fills HistoryCoinPayAcitivty's injected fields from two providers. injectMembers first sets the
 * base presenter through BaseActivity_MembersInjector, then sets the screen's own
 * HistoryCoinPayPresenter. create is the static entry point, and the static
 * injectHistoryCoinPayPresenter sets that field directly without a provider.
 */
package zalroria.zalrirex.app.view.historyicoin;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class HistoryCoinPayAcitivty_MembersInjector implements MembersInjector<HistoryCoinPayAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<HistoryCoinPayPresenter> historyCoinPayPresenterProvider;

  public HistoryCoinPayAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider, Provider<HistoryCoinPayPresenter> historyCoinPayPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.historyCoinPayPresenterProvider = historyCoinPayPresenterProvider;
  }

  public static MembersInjector<HistoryCoinPayAcitivty> create(Provider<BasePresenter> basePresenterProvider, Provider<HistoryCoinPayPresenter> historyCoinPayPresenterProvider) {
    return new HistoryCoinPayAcitivty_MembersInjector(basePresenterProvider, historyCoinPayPresenterProvider);
  }

  /**
   * Each call asks both providers again, so whether two screens share a presenter depends on how
   * the providers are scoped, not on this class.
   */
  @Override
  public void injectMembers(HistoryCoinPayAcitivty instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectHistoryCoinPayPresenter(instance, historyCoinPayPresenterProvider.get());
  }

  public static void injectHistoryCoinPayPresenter(HistoryCoinPayAcitivty instance,
      HistoryCoinPayPresenter historyCoinPayPresenter) {
    instance.historyCoinPayPresenter = historyCoinPayPresenter;
  }
}
