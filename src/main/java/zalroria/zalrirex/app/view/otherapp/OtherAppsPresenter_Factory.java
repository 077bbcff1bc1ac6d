/*
 * Supplies OtherAppsPresenter instances to Dagger. get and provideInstance build a new presenter
 * on every call, asking the use-case provider for a value each time. newOtherAppsPresenter builds
 * one from a use case the caller already holds, and create wraps a provider in a factory.
 */
package zalroria.zalrirex.app.view.otherapp;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.OtherAppUseCase;

public final class OtherAppsPresenter_Factory implements Factory<OtherAppsPresenter> {
  private final Provider<OtherAppUseCase> otherAppUseCaseProvider;

  public OtherAppsPresenter_Factory(Provider<OtherAppUseCase> otherAppUseCaseProvider) {
    this.otherAppUseCaseProvider = otherAppUseCaseProvider;
  }

  @Override
  public OtherAppsPresenter get() {
    return provideInstance(otherAppUseCaseProvider);
  }

  public static OtherAppsPresenter provideInstance(
      Provider<OtherAppUseCase> otherAppUseCaseProvider) {
    return new OtherAppsPresenter(otherAppUseCaseProvider.get());
  }

  public static OtherAppsPresenter_Factory create(
      Provider<OtherAppUseCase> otherAppUseCaseProvider) {
    return new OtherAppsPresenter_Factory(otherAppUseCaseProvider);
  }

  public static OtherAppsPresenter newOtherAppsPresenter(OtherAppUseCase otherAppUseCase) {
    return new OtherAppsPresenter(otherAppUseCase);
  }
}
