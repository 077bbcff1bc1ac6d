/*
 * Creates InformationAccounkitPresenter instances for Dagger. get() asks each provider for a use
 * case and calls the presenter's constructor, so every get() yields a new presenter. create builds
 * the factory from providers, and the two static helpers build a presenter from either providers
 * or ready use cases.
 */
package zalroria.zalrirex.app.view.accountkit;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AccountKitSigninUseCase;
import zalroria.zalrirex.domain.session.UpdateAccountKitSigninUseCase;

public final class InformationAccounkitPresenter_Factory implements Factory<InformationAccounkitPresenter> {
  private final Provider<AccountKitSigninUseCase> accountKitSigninUseCaseProvider;

  private final Provider<UpdateAccountKitSigninUseCase> updateAccountKitSigninUseCaseProvider;

  public InformationAccounkitPresenter_Factory(
      Provider<AccountKitSigninUseCase> accountKitSigninUseCaseProvider,
      Provider<UpdateAccountKitSigninUseCase> updateAccountKitSigninUseCaseProvider) {
    this.accountKitSigninUseCaseProvider = accountKitSigninUseCaseProvider;
    this.updateAccountKitSigninUseCaseProvider = updateAccountKitSigninUseCaseProvider;
  }

  /**
   * No caching happens here; any single-instance behavior must come from a scoping wrapper around
   * this factory.
   */
  @Override
  public InformationAccounkitPresenter get() {
    return provideInstance(accountKitSigninUseCaseProvider, updateAccountKitSigninUseCaseProvider);
  }

  /**
   * Providers are read in constructor argument order, the sign-in use case first, and each is read
   * once per presenter.
   */
  public static InformationAccounkitPresenter provideInstance(
      Provider<AccountKitSigninUseCase> accountKitSigninUseCaseProvider,
      Provider<UpdateAccountKitSigninUseCase> updateAccountKitSigninUseCaseProvider) {
    return new InformationAccounkitPresenter(accountKitSigninUseCaseProvider.get(), updateAccountKitSigninUseCaseProvider.get());
  }

  public static InformationAccounkitPresenter_Factory create(
      Provider<AccountKitSigninUseCase> accountKitSigninUseCaseProvider,
      Provider<UpdateAccountKitSigninUseCase> updateAccountKitSigninUseCaseProvider) {
    return new InformationAccounkitPresenter_Factory(accountKitSigninUseCaseProvider, updateAccountKitSigninUseCaseProvider);
  }

  /**
   * Skips providers entirely, for call sites that already hold both use cases.
   */
  public static InformationAccounkitPresenter newInformationAccounkitPresenter(
      AccountKitSigninUseCase accountKitSigninUseCase,
      UpdateAccountKitSigninUseCase updateAccountKitSigninUseCase) {
    return new InformationAccounkitPresenter(accountKitSigninUseCase, updateAccountKitSigninUseCase);
  }
}
