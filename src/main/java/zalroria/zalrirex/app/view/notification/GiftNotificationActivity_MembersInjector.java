/*
 * Dagger members injector for GiftNotificationActivity: create wraps two providers, and each
 * injectMembers call asks both for a value and writes it into the activity, finishing with its
 * notificationPresenter field.
 */
package zalroria.zalrirex.app.view.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

/**
 * Sets the injected fields of GiftNotificationActivity, BaseActivity's presenter first.
 */
public final class GiftNotificationActivity_MembersInjector implements MembersInjector<GiftNotificationActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  public GiftNotificationActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  public static MembersInjector<GiftNotificationActivity> create(Provider<BasePresenter> basePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    return new GiftNotificationActivity_MembersInjector(basePresenterProvider, notificationPresenterProvider);
  }

  @Override
  public void injectMembers(GiftNotificationActivity instance) {
    // The base class's own injector sets the inherited presenter, so this class only handles the
    // field declared on the activity itself.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which compiles only because this class shares the
   * activity's package.
   */
  public static void injectNotificationPresenter(GiftNotificationActivity instance,
      NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }
}
