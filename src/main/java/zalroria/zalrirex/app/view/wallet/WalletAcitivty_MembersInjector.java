package zalroria.zalrirex.app.view.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WalletAcitivty's injected field: the wallet presenter. DaggerAppComponent fills the base
 * presenter and the fragment injectors itself before calling injectWalletPresenter.
 */
public final class WalletAcitivty_MembersInjector implements MembersInjector<WalletAcitivty> {
  private final Provider<WalletPresenter> walletPresenterProvider;

  public WalletAcitivty_MembersInjector(Provider<WalletPresenter> walletPresenterProvider) {
    this.walletPresenterProvider = walletPresenterProvider;
  }

  public static MembersInjector<WalletAcitivty> create(Provider<WalletPresenter> walletPresenterProvider) {
    return new WalletAcitivty_MembersInjector(walletPresenterProvider);
  }

  @Override
  public void injectMembers(WalletAcitivty instance) {
    injectWalletPresenter(instance, walletPresenterProvider.get());
  }

  public static void injectWalletPresenter(WalletAcitivty instance, WalletPresenter walletPresenter) {
    instance.walletPresenter = walletPresenter;
  }
}
