/*
 * Supplies NotificationPresenter instances to Dagger. The factory keeps a provider for each of the
 * two use cases; on each get() it takes one value from each and passes them to the presenter's
 * constructor. create wraps providers in a factory, while newNotificationPresenter builds a
 * presenter from use cases already in hand.
 */
package zalroria.zalrirex.app.view.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.GetNotificationUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  private final Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  public NotificationPresenter_Factory(
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
    this.getRecordingUseCaseProvider = getRecordingUseCaseProvider;
  }

  @Override
  public NotificationPresenter get() {
    // No instance is cached here, so each call returns a new presenter.
    return provideInstance(getNotificationUseCaseProvider, getRecordingUseCaseProvider);
  }

  public static NotificationPresenter provideInstance(
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    // The providers are read at call time, so each presenter gets whatever use cases they yield at
    // that moment.
    return new NotificationPresenter(getNotificationUseCaseProvider.get(), getRecordingUseCaseProvider.get());
  }

  public static NotificationPresenter_Factory create(
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<GetRecordingUseCase> getRecordingUseCaseProvider) {
    return new NotificationPresenter_Factory(getNotificationUseCaseProvider, getRecordingUseCaseProvider);
  }

  public static NotificationPresenter newNotificationPresenter(
      GetNotificationUseCase getNotificationUseCase, GetRecordingUseCase getRecordingUseCase) {
    return new NotificationPresenter(getNotificationUseCase, getRecordingUseCase);
  }
}
