/*
 * Dagger factory for EnterCodePresenter. Each get call builds a new presenter from the current
 * provider value, and the static helpers allow construction with or without a provider.
 */
package zalroria.zalrirex.app.view.entercode;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.SetReferralCodeUseCase;

public final class EnterCodePresenter_Factory implements Factory<EnterCodePresenter> {
  private final Provider<SetReferralCodeUseCase> setReferralCodeUseCaseProvider;

  public EnterCodePresenter_Factory(
      Provider<SetReferralCodeUseCase> setReferralCodeUseCaseProvider) {
    this.setReferralCodeUseCaseProvider = setReferralCodeUseCaseProvider;
  }

  @Override
  public EnterCodePresenter get() {
    // No caching: every call returns a new presenter.
    return provideInstance(setReferralCodeUseCaseProvider);
  }

  public static EnterCodePresenter provideInstance(
      Provider<SetReferralCodeUseCase> setReferralCodeUseCaseProvider) {
    return new EnterCodePresenter(setReferralCodeUseCaseProvider.get());
  }

  public static EnterCodePresenter_Factory create(
      Provider<SetReferralCodeUseCase> setReferralCodeUseCaseProvider) {
    return new EnterCodePresenter_Factory(setReferralCodeUseCaseProvider);
  }

  /**
   * Builds the presenter directly from a use case, without going through a provider.
   */
  public static EnterCodePresenter newEnterCodePresenter(
      SetReferralCodeUseCase setReferralCodeUseCase) {
    return new EnterCodePresenter(setReferralCodeUseCase);
  }
}
