/*
 * Dagger factory for EditInfoUserPresenter, fed by a Provider of UpdateAccountInfoUseCase. get()
 * delegates to provideInstance, which asks the provider for a use case and constructs a new
 * presenter on every call. create wraps a provider in a factory, and newEditInfoUserPresenter
 * skips providers entirely.
 */
package zalroria.zalrirex.app.view.editinforuser;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.UpdateAccountInfoUseCase;

public final class EditInfoUserPresenter_Factory implements Factory<EditInfoUserPresenter> {
  private final Provider<UpdateAccountInfoUseCase> updateAccountInfoUseCaseProvider;

  public EditInfoUserPresenter_Factory(
      Provider<UpdateAccountInfoUseCase> updateAccountInfoUseCaseProvider) {
    this.updateAccountInfoUseCaseProvider = updateAccountInfoUseCaseProvider;
  }

  @Override
  public EditInfoUserPresenter get() {
    return provideInstance(updateAccountInfoUseCaseProvider);
  }

  public static EditInfoUserPresenter provideInstance(
      Provider<UpdateAccountInfoUseCase> updateAccountInfoUseCaseProvider) {
    return new EditInfoUserPresenter(updateAccountInfoUseCaseProvider.get());
  }

  public static EditInfoUserPresenter_Factory create(
      Provider<UpdateAccountInfoUseCase> updateAccountInfoUseCaseProvider) {
    return new EditInfoUserPresenter_Factory(updateAccountInfoUseCaseProvider);
  }

  /**
   * Builds a presenter straight from an already resolved use case, with no provider lookup.
   */
  public static EditInfoUserPresenter newEditInfoUserPresenter(
      UpdateAccountInfoUseCase updateAccountInfoUseCase) {
    return new EditInfoUserPresenter(updateAccountInfoUseCase);
  }
}
