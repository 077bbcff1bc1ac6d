/*
 * Builds UserRoomPresenter instances for dependency injection. get() pulls one value from each of
 * the two providers and passes them to the constructor, so each call yields a new presenter. The
 * static create wraps providers into a factory. newUserRoomPresenter skips providers and takes the
 * use cases directly.
 */
package zalroria.zalrirex.app.view.chatroom.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInRecordingUseCase;

public final class UserRoomPresenter_Factory implements Factory<UserRoomPresenter> {
  private final Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private final Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider;

  public UserRoomPresenter_Factory(Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    this.allGiftUseCaseProvider = allGiftUseCaseProvider;
    this.sendGiftInRecordingUseCaseProvider = sendGiftInRecordingUseCaseProvider;
  }

  @Override
  public UserRoomPresenter get() {
    // Delegates to the static path so both routes build the presenter the same way.
    return provideInstance(allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  public static UserRoomPresenter provideInstance(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    // Argument order must match the constructor: the all-gift use case first, then send-gift.
    return new UserRoomPresenter(allGiftUseCaseProvider.get(), sendGiftInRecordingUseCaseProvider.get());
  }

  public static UserRoomPresenter_Factory create(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInRecordingUseCase> sendGiftInRecordingUseCaseProvider) {
    return new UserRoomPresenter_Factory(allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  public static UserRoomPresenter newUserRoomPresenter(AllGiftUseCase allGiftUseCase,
      SendGiftInRecordingUseCase sendGiftInRecordingUseCase) {
    return new UserRoomPresenter(allGiftUseCase, sendGiftInRecordingUseCase);
  }
}
