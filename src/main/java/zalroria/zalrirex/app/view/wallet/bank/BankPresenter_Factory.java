/*
 * Dagger factory for BankPresenter: get() asks each provider for its use case at call time and
 * constructs a new presenter from them, so every get() on this factory yields a new instance.
 */
package zalroria.zalrirex.app.view.wallet.bank;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.BankUseCase;
import zalroria.zalrirex.domain.session.VisaUseCase;

public final class BankPresenter_Factory implements Factory<BankPresenter> {
  private final Provider<BankUseCase> bankUseCaseProvider;

  private final Provider<VisaUseCase> visaUseCaseProvider;

  public BankPresenter_Factory(Provider<BankUseCase> bankUseCaseProvider,
      Provider<VisaUseCase> visaUseCaseProvider) {
    this.bankUseCaseProvider = bankUseCaseProvider;
    this.visaUseCaseProvider = visaUseCaseProvider;
  }

  @Override
  public BankPresenter get() {
    return provideInstance(bankUseCaseProvider, visaUseCaseProvider);
  }

  public static BankPresenter provideInstance(Provider<BankUseCase> bankUseCaseProvider,
      Provider<VisaUseCase> visaUseCaseProvider) {
    return new BankPresenter(bankUseCaseProvider.get(), visaUseCaseProvider.get());
  }

  /**
   * create only stores the providers; no use case is requested until get() runs.
   */
  public static BankPresenter_Factory create(Provider<BankUseCase> bankUseCaseProvider,
      Provider<VisaUseCase> visaUseCaseProvider) {
    return new BankPresenter_Factory(bankUseCaseProvider, visaUseCaseProvider);
  }

  /**
   * Builds a presenter straight from use cases the caller already holds, without going through any
   * provider.
   */
  public static BankPresenter newBankPresenter(BankUseCase bankUseCase,
      VisaUseCase visaUseCase) {
    return new BankPresenter(bankUseCase, visaUseCase);
  }
}
