/*
 * Fills the two injected fields of HandleClickNotificationActivity from Dagger providers.
 * injectMembers first sets the base presenter through BaseActivity_MembersInjector, then this
 * screen's own presenter. Each provider is asked for a value once per injectMembers call.
 */
package zalroria.zalrirex.app.view.handleclicknoti;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

/**
 * Holds the two providers, passed to its constructor or to create.
 */
public final class HandleClickNotificationActivity_MembersInjector implements MembersInjector<HandleClickNotificationActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<HandleClickNotificationPresenter> handleClickNotificationPresenterProvider;

  public HandleClickNotificationActivity_MembersInjector(
      Provider<BasePresenter> basePresenterProvider,
      Provider<HandleClickNotificationPresenter> handleClickNotificationPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.handleClickNotificationPresenterProvider = handleClickNotificationPresenterProvider;
  }

  public static MembersInjector<HandleClickNotificationActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<HandleClickNotificationPresenter> handleClickNotificationPresenterProvider) {
    return new HandleClickNotificationActivity_MembersInjector(basePresenterProvider, handleClickNotificationPresenterProvider);
  }

  @Override
  public void injectMembers(HandleClickNotificationActivity instance) {
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    // The screen presenter is assigned after the base one. initActivity later calls setView on it.
    injectHandleClickNotificationPresenter(instance, handleClickNotificationPresenterProvider.get());
  }

  /**
   * The field is written directly, which works because it is package-private in the same package.
   */
  public static void injectHandleClickNotificationPresenter(
      HandleClickNotificationActivity instance,
      HandleClickNotificationPresenter handleClickNotificationPresenter) {
    instance.handleClickNotificationPresenter = handleClickNotificationPresenter;
  }
}
