/*
 * Builds MobileCardPresenter instances for dependency injection. get asks the two providers for
 * use cases and constructs a new presenter on every call. create wraps a pair of providers in a
 * factory, and newMobileCardPresenter constructs a presenter directly from ready use cases.
 */
package zalroria.zalrirex.app.view.wallet.mobilecard;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.CardPaymentStatusUseCase;
import zalroria.zalrirex.domain.session.CardPaymentUseCase;

public final class MobileCardPresenter_Factory implements Factory<MobileCardPresenter> {
  private final Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

  private final Provider<CardPaymentStatusUseCase> cardPaymentStatusUseCaseProvider;

  public MobileCardPresenter_Factory(Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<CardPaymentStatusUseCase> cardPaymentStatusUseCaseProvider) {
    this.cardPaymentUseCaseProvider = cardPaymentUseCaseProvider;
    this.cardPaymentStatusUseCaseProvider = cardPaymentStatusUseCaseProvider;
  }

  @Override
  public MobileCardPresenter get() {
    return provideInstance(cardPaymentUseCaseProvider, cardPaymentStatusUseCaseProvider);
  }

  public static MobileCardPresenter provideInstance(
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<CardPaymentStatusUseCase> cardPaymentStatusUseCaseProvider) {
    // Argument order follows the presenter constructor: the payment use case first, the status use
    // case second.
    return new MobileCardPresenter(cardPaymentUseCaseProvider.get(), cardPaymentStatusUseCaseProvider.get());
  }

  public static MobileCardPresenter_Factory create(
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<CardPaymentStatusUseCase> cardPaymentStatusUseCaseProvider) {
    return new MobileCardPresenter_Factory(cardPaymentUseCaseProvider, cardPaymentStatusUseCaseProvider);
  }

  public static MobileCardPresenter newMobileCardPresenter(CardPaymentUseCase cardPaymentUseCase,
      CardPaymentStatusUseCase cardPaymentStatusUseCase) {
    return new MobileCardPresenter(cardPaymentUseCase, cardPaymentStatusUseCase);
  }
}
