/*
 * Fills the injected fields of a CoinPayAcitivty. injectMembers first passes a BasePresenter from
 * its provider to BaseActivity_MembersInjector, then stores a CoinPayPresenter in the activity's
 * coinPayPresenter field. Each call asks the providers again, so whether instances are shared
 * depends on how those providers are scoped.
 */
package zalroria.zalrirex.app.view.coinpay;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class CoinPayAcitivty_MembersInjector implements MembersInjector<CoinPayAcitivty> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<CoinPayPresenter> coinPayPresenterProvider;

  public CoinPayAcitivty_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<CoinPayPresenter> coinPayPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.coinPayPresenterProvider = coinPayPresenterProvider;
  }

  public static MembersInjector<CoinPayAcitivty> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<CoinPayPresenter> coinPayPresenterProvider) {
    return new CoinPayAcitivty_MembersInjector(basePresenterProvider, coinPayPresenterProvider);
  }

  @Override
  public void injectMembers(CoinPayAcitivty instance) {
    // The base class field is filled before this class's own field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectCoinPayPresenter(instance, coinPayPresenterProvider.get());
  }

  public static void injectCoinPayPresenter(CoinPayAcitivty instance,
      CoinPayPresenter coinPayPresenter) {
    instance.coinPayPresenter = coinPayPresenter;
  }
}
