/*
 * Builds CoinPayPresenter instances for injection. get and provideInstance create a presenter from
 * the BuyVipUseCase the provider supplies. create wraps a provider in a new factory, and
 * newCoinPayPresenter uses a use case passed in directly. Nothing is cached, so each get returns a
 * new presenter.
 */
package zalroria.zalrirex.app.view.coinpay;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.BuyVipUseCase;

public final class CoinPayPresenter_Factory implements Factory<CoinPayPresenter> {
  private final Provider<BuyVipUseCase> buyVipUseCaseProvider;

  public CoinPayPresenter_Factory(Provider<BuyVipUseCase> buyVipUseCaseProvider) {
    this.buyVipUseCaseProvider = buyVipUseCaseProvider;
  }

  @Override
  public CoinPayPresenter get() {
    return provideInstance(buyVipUseCaseProvider);
  }

  public static CoinPayPresenter provideInstance(Provider<BuyVipUseCase> buyVipUseCaseProvider) {
    return new CoinPayPresenter(buyVipUseCaseProvider.get());
  }

  public static CoinPayPresenter_Factory create(Provider<BuyVipUseCase> buyVipUseCaseProvider) {
    return new CoinPayPresenter_Factory(buyVipUseCaseProvider);
  }

  public static CoinPayPresenter newCoinPayPresenter(BuyVipUseCase buyVipUseCase) {
    return new CoinPayPresenter(buyVipUseCase);
  }
}
