/*
 * Fills the activity's injected fields for Dagger. injectMembers reads one value from each
 * provider, assigns the base presenter through BaseActivity's injector, and then assigns the
 * notification presenter directly. The providers are read again on each call, so whether instances
 * are shared depends on them.
 */
package zalroria.zalrirex.app.view.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

public final class ViewNotificationActivity_MembersInjector implements MembersInjector<ViewNotificationActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  public ViewNotificationActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  public static MembersInjector<ViewNotificationActivity> create(
      Provider<BasePresenter> basePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    return new ViewNotificationActivity_MembersInjector(basePresenterProvider, notificationPresenterProvider);
  }

  @Override
  public void injectMembers(ViewNotificationActivity instance) {
    // The base class's field is set first, then this class's own field.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
  }

  public static void injectNotificationPresenter(ViewNotificationActivity instance,
      NotificationPresenter notificationPresenter) {
    // Assigns the package-private field directly, so this class has to stay in the activity's
    // package.
    instance.notificationPresenter = notificationPresenter;
  }
}
