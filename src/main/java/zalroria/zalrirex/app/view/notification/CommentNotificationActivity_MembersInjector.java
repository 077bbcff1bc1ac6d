/*
 * Injects a CommentNotificationActivity that already exists. BaseActivity's presenter is set
 * first, then the notification presenter, each taken from its own provider at the moment of the
 * call.
 */
package zalroria.zalrirex.app.view.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;

/**
 * Sets the injected fields of CommentNotificationActivity, BaseActivity's presenter first.
 */
public final class CommentNotificationActivity_MembersInjector implements MembersInjector<CommentNotificationActivity> {
  private final Provider<BasePresenter> basePresenterProvider;

  private final Provider<NotificationPresenter> notificationPresenterProvider;

  public CommentNotificationActivity_MembersInjector(Provider<BasePresenter> basePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  public static MembersInjector<CommentNotificationActivity> create(Provider<BasePresenter> basePresenterProvider,
      Provider<NotificationPresenter> notificationPresenterProvider) {
    return new CommentNotificationActivity_MembersInjector(basePresenterProvider, notificationPresenterProvider);
  }

  @Override
  public void injectMembers(CommentNotificationActivity instance) {
    // The base field is set through BaseActivity's own injector, so any rule that injector keeps
    // for the field holds here too.
    BaseActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    // get() runs on each injection, so the provider decides whether activities share one
    // presenter.
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
  }

  /**
   * Writes instance.notificationPresenter directly, so that field must stay non-private and
   * reachable from this package, wherever it is declared.
   */
  public static void injectNotificationPresenter(CommentNotificationActivity instance,
      NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }
}
