/*
 * Dagger Factory for WalletPresenter. get() takes a fresh BuyIAPUseCase from the stored Provider
 * on every call and builds a new presenter, so nothing is cached here. create wraps a provider in
 * a factory, and newWalletPresenter builds directly from an existing use case.
 */
package zalroria.zalrirex.app.view.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.BuyIAPUseCase;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
    private final Provider<BuyIAPUseCase> buyIAPUseCaseProvider;

    public WalletPresenter_Factory(Provider<BuyIAPUseCase> buyIAPUseCaseProvider) {
        this.buyIAPUseCaseProvider = buyIAPUseCaseProvider;
    }

    @Override
    public WalletPresenter get() {
        return provideInstance(buyIAPUseCaseProvider);
    }

    public static WalletPresenter provideInstance(
            Provider<BuyIAPUseCase> buyIAPUseCaseProvider) {
        return new WalletPresenter(buyIAPUseCaseProvider.get());
    }

    public static WalletPresenter_Factory create(
            Provider<BuyIAPUseCase> buyIAPUseCaseProvider) {
        return new WalletPresenter_Factory(buyIAPUseCaseProvider);
    }

    public static WalletPresenter newWalletPresenter(BuyIAPUseCase buyIAPUseCase) {
        return new WalletPresenter(buyIAPUseCase);
    }
}
