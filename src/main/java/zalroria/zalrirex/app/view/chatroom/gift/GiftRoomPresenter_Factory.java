/*
 * Supplies GiftRoomPresenter instances for dependency injection from providers of its two use
 * cases. get() and provideInstance() ask each provider for a use case and build a new presenter on
 * every call, with no caching here. create() wraps the providers in a factory, and
 * newGiftRoomPresenter() builds a presenter directly from use cases that already exist.
 */
package zalroria.zalrirex.app.view.chatroom.gift;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalroria.zalrirex.domain.session.AllGiftUseCase;
import zalroria.zalrirex.domain.session.SendGiftInLiveRoomUseCase;

public final class GiftRoomPresenter_Factory implements Factory<GiftRoomPresenter> {
  private final Provider<AllGiftUseCase> allGiftUseCaseProvider;

  private final Provider<SendGiftInLiveRoomUseCase> sendGiftInRecordingUseCaseProvider;

  public GiftRoomPresenter_Factory(Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInLiveRoomUseCase> sendGiftInRecordingUseCaseProvider) {
    this.allGiftUseCaseProvider = allGiftUseCaseProvider;
    this.sendGiftInRecordingUseCaseProvider = sendGiftInRecordingUseCaseProvider;
  }

  @Override
  public GiftRoomPresenter get() {
    return provideInstance(allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  public static GiftRoomPresenter provideInstance(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInLiveRoomUseCase> sendGiftInRecordingUseCaseProvider) {
    // The providers are read on each call, so whether presenters share use case instances depends
    // on how those providers are scoped.
    return new GiftRoomPresenter(allGiftUseCaseProvider.get(), sendGiftInRecordingUseCaseProvider.get());
  }

  public static GiftRoomPresenter_Factory create(
      Provider<AllGiftUseCase> allGiftUseCaseProvider,
      Provider<SendGiftInLiveRoomUseCase> sendGiftInRecordingUseCaseProvider) {
    return new GiftRoomPresenter_Factory(allGiftUseCaseProvider, sendGiftInRecordingUseCaseProvider);
  }

  public static GiftRoomPresenter newGiftRoomPresenter(AllGiftUseCase allGiftUseCase,
      SendGiftInLiveRoomUseCase sendGiftInRecordingUseCase) {
    return new GiftRoomPresenter(allGiftUseCase, sendGiftInRecordingUseCase);
  }
}
