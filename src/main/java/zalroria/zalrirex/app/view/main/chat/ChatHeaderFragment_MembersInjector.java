/*
 * Supplies ChatHeaderFragment with its NotificationPresenter through Dagger's MembersInjector
 * interface. The injector keeps a Provider, and each injectMembers call takes a presenter from it
 * and writes it straight into the fragment's package-private field through
 * injectNotificationPresenter, which callers can also use with a presenter they already hold.
 */
package zalroria.zalrirex.app.view.main.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import zalroria.zalrirex.app.view.notification.NotificationPresenter;

public final class ChatHeaderFragment_MembersInjector implements MembersInjector<ChatHeaderFragment> {
  private final Provider<NotificationPresenter> notificationPresenterProvider;

  public ChatHeaderFragment_MembersInjector(
      Provider<NotificationPresenter> notificationPresenterProvider) {
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  public static MembersInjector<ChatHeaderFragment> create(
      Provider<NotificationPresenter> notificationPresenterProvider) {
    return new ChatHeaderFragment_MembersInjector(notificationPresenterProvider);
  }

  @Override
  public void injectMembers(ChatHeaderFragment instance) {
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
  }

  public static void injectNotificationPresenter(ChatHeaderFragment instance,
      NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }
}
