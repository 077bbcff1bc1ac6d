/*
 * Builds HandleClickNotificationPresenter instances for Dagger. get and provideInstance resolve
 * the GetContestUseCase from its provider on each call. create wraps a provider, and
 * newHandleClickNotificationPresenter takes a use case that has already been resolved.
 */
package zalroria.zalrirex.app.view.handleclicknoti;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetContestUseCase;

public final class HandleClickNotificationPresenter_Factory implements Factory<HandleClickNotificationPresenter> {
  private final Provider<GetContestUseCase> getContestUseCaseProvider;

  public HandleClickNotificationPresenter_Factory(
      Provider<GetContestUseCase> getContestUseCaseProvider) {
    this.getContestUseCaseProvider = getContestUseCaseProvider;
  }

  @Override
  public HandleClickNotificationPresenter get() {
    // Each get() asks the provider again. Whether that yields a new use case depends on the
    // provider's scope.
    return provideInstance(getContestUseCaseProvider);
  }

  public static HandleClickNotificationPresenter provideInstance(
      Provider<GetContestUseCase> getContestUseCaseProvider) {
    return new HandleClickNotificationPresenter(getContestUseCaseProvider.get());
  }

  public static HandleClickNotificationPresenter_Factory create(
      Provider<GetContestUseCase> getContestUseCaseProvider) {
    return new HandleClickNotificationPresenter_Factory(getContestUseCaseProvider);
  }

  public static HandleClickNotificationPresenter newHandleClickNotificationPresenter(
      GetContestUseCase getContestUseCase) {
    return new HandleClickNotificationPresenter(getContestUseCase);
  }
}
