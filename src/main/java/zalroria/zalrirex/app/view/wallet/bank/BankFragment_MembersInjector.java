/*
 * Dagger members injector for BankFragment: injectMembers asks the provider for one BankPresenter
 * on each call and writes it into the package-visible bankPresenter field, which is why that field
 * cannot be private.
 */
package zalroria.zalrirex.app.view.wallet.bank;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFragment_MembersInjector implements MembersInjector<BankFragment> {
  private final Provider<BankPresenter> bankPresenterProvider;

  public BankFragment_MembersInjector(Provider<BankPresenter> bankPresenterProvider) {
    this.bankPresenterProvider = bankPresenterProvider;
  }

  public static MembersInjector<BankFragment> create(Provider<BankPresenter> bankPresenterProvider) {
    return new BankFragment_MembersInjector(bankPresenterProvider);
  }

  @Override
  public void injectMembers(BankFragment instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is set up.
    injectBankPresenter(instance, bankPresenterProvider.get());
  }

  public static void injectBankPresenter(BankFragment instance, BankPresenter bankPresenter) {
    instance.bankPresenter = bankPresenter;
  }
}
