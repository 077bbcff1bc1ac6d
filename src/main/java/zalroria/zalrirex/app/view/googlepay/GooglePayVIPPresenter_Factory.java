/*
 * Supplies GooglePayVIPPresenter instances for injection. Each get() asks its Provider for a
 * SubcribeIAPVipUseCase and builds a new presenter, so any scoping comes from whatever wraps this
 * factory. create builds the factory, and newGooglePayVIPPresenter builds a presenter from a use
 * case the caller already holds.
 */
package zalroria.zalrirex.app.view.googlepay;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.SubcribeIAPVipUseCase;

public final class GooglePayVIPPresenter_Factory implements Factory<GooglePayVIPPresenter> {
  private final Provider<SubcribeIAPVipUseCase> subcribeIAPVipUseCaseProvider;

  public GooglePayVIPPresenter_Factory(
      Provider<SubcribeIAPVipUseCase> subcribeIAPVipUseCaseProvider) {
    this.subcribeIAPVipUseCaseProvider = subcribeIAPVipUseCaseProvider;
  }

  @Override
  public GooglePayVIPPresenter get() {
    return provideInstance(subcribeIAPVipUseCaseProvider);
  }

  public static GooglePayVIPPresenter provideInstance(
      Provider<SubcribeIAPVipUseCase> subcribeIAPVipUseCaseProvider) {
    // Each presenter gets whatever use case the Provider returns at that moment.
    return new GooglePayVIPPresenter(subcribeIAPVipUseCaseProvider.get());
  }

  public static GooglePayVIPPresenter_Factory create(
      Provider<SubcribeIAPVipUseCase> subcribeIAPVipUseCaseProvider) {
    return new GooglePayVIPPresenter_Factory(subcribeIAPVipUseCaseProvider);
  }

  public static GooglePayVIPPresenter newGooglePayVIPPresenter(
      SubcribeIAPVipUseCase subcribeIAPVipUseCase) {
    return new GooglePayVIPPresenter(subcribeIAPVipUseCase);
  }
}
